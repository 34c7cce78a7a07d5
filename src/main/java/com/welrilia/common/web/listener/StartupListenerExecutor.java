/*
 * Calls init on a configured set of Spring beans when contextInitialized runs, and destroy when
 * contextDestroyed runs. Each bean is looked up by name in the injected ApplicationContext and
 * cast to Lifecycle. Both the context and the name set must be set before either method is called.
 */
package com.welrilia.common.web.listener;

import com.welrilia.common.web.listener.api.Lifecycle;

import java.util.HashSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * @Description：启动监听器执行器（依次初始化和销毁配置的生命周期Bean）
 */
public class StartupListenerExecutor implements ApplicationContextAware {

    private static final Logger LOG = LoggerFactory
            .getLogger(StartupListenerExecutor.class);

    private ApplicationContext applicationContext;

    /**
     * Because this is a HashSet, beans are visited in its iteration order, which need not match
     * the order they were configured in.
     */
    private HashSet<String> lifecycleBeanNameSet;

    /**
     * 容器初始化
     */
    public void contextInitialized() {
        try {
            for (String lifecycleBeanName :lifecycleBeanNameSet){
                LOG.info("初始化" + lifecycleBeanName + "...");
                // The bean is fetched at call time, so a missing bean or one that does not
                // implement Lifecycle is caught below like any init failure.
                Lifecycle lc = (Lifecycle)applicationContext.getBean(lifecycleBeanName);
                lc.init();
            }
        } catch (Exception e) {
            LOG.error("系统启动错误:", e);
            // The first failure stops the loop, so later beans are never initialized, and the JVM
            // exits with status -1.
            System.exit(-1);
        }
    }

    /**
     * 容器销毁
     */
    public void contextDestroyed() {
        // Uses the same iteration order as init. The first failure is logged and exits the JVM.
        try {
            for (String lifecycleBeanName :lifecycleBeanNameSet){
                LOG.info("销毁" + lifecycleBeanName + "...");
                Lifecycle lc = (Lifecycle)applicationContext.getBean(lifecycleBeanName);
                lc.destroy();
            }
        } catch (Exception e) {
            LOG.error("系统销毁错误:", e);
            System.exit(-1);
        }
    }

    public HashSet<String> getLifecycleBeanNameSet() {
        return lifecycleBeanNameSet;
    }

    public void setLifecycleBeanNameSet(HashSet<String> lifecycleBeanNameSet) {
        this.lifecycleBeanNameSet = lifecycleBeanNameSet;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext)
            throws BeansException {
        this.applicationContext = applicationContext;
    }

}
