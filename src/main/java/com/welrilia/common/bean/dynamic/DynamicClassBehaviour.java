package com.welrilia.common.bean.dynamic;

/**
 * Contract for classes that build a class at runtime and hand out the class or an instance of it.
 */
public interface DynamicClassBehaviour {

    /**
     * 获取动态类实例对象
     *
     * @return
     * @throws Exception
     */
    Object getInstance() throws Exception;

    /**
     * 获取动态类clazz
     *
     * @return
     * @throws Exception
     */
    Class<?> getClazz() throws Exception;
}
