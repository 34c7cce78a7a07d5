package com.welrilia.common.bean.utils;

/**
 * Reflection helpers.
 */
public class ReflectUtils {

    /**
     * Creates an instance through the class's no-argument constructor.
     */
    public static <T> T getInstance(Class<T> clazz) throws Exception {
        return clazz.getDeclaredConstructor().newInstance();
    }

}
