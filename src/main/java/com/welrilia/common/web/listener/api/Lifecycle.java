/*
 * Contract for beans that StartupListenerExecutor initializes and destroys by bean name.
 */
package com.welrilia.common.web.listener.api;

public interface Lifecycle {
    /**
     * 初始化方法
     */
    void init() throws Exception;

    /**
     * 销毁方法
     */
    void destroy() throws Exception;
}
