/*
 * Builds a registry from a class list, creating one instance of each Delegate-annotated class up
 * front, then returns instances by Class object or by fully qualified class name.
 */
package com.welrilia.common.rule.repository;

import com.welrilia.common.rule.engine.annotation.Delegate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description：对应类的实例类
 */
public class InstanceRepository  {

    private Map<Class<?>, Object> instanceMapping = new HashMap<>();

    public InstanceRepository(List<Class<?>> resourceClass) throws InstantiationException, IllegalAccessException {
        filter(resourceClass);
    }

    /**
     * Classes without Delegate are skipped. Each marked class needs an accessible no-arg
     * constructor, or the reflective exception escapes the constructor. A class listed twice gets
     * a fresh instance that replaces the first.
     */
    private void filter(List<Class<?>> resourceClass) throws IllegalAccessException, InstantiationException {
        for (Class<?> clazz : resourceClass ){
            Delegate annotation = clazz.getAnnotation(Delegate.class);
            if (annotation != null){
                instanceMapping.put(clazz, clazz.newInstance());
            }
        }
    }

    /**
     * 根据类型查找Class的实例
     */
    public Object findInstance(Class<?> clazz){
        return instanceMapping.get(clazz);
    }

    /**
     * 根据类名全路径查找Class的实例
     */
    public Object findInstance(String className) throws ClassNotFoundException {
        // An unknown name throws ClassNotFoundException, while a loadable class that was never
        // registered yields null.
        return instanceMapping.get(Class.forName(className));
    }

}
