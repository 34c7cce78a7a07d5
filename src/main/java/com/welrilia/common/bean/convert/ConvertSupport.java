/*
 * Converts data for the calling method: the caller's Converter annotation selects the converter
 * class and the result class, and resolve hands data to that converter.
 */
package com.welrilia.common.bean.convert;

import com.welrilia.common.bean.convert.annotation.Converter;
import com.welrilia.common.bean.utils.ReflectUtils;

import java.lang.reflect.Method;

public interface ConvertSupport {

    /**
     * 利用反射获取调用者的注解，解析完成后直接返回给调用者
     *
     * @param data
     * @param <T>
     * @return
     */
    default <T> T resolve(Object data) throws Exception {
        // Index 2 skips getStackTrace and resolve itself, so it names the caller; that caller must
        // take no parameters, because getDeclaredMethod is given only its name.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[2];
        if (caller != null) {
            Class<?> clazz = Class.forName(caller.getClassName());
            Method declaredMethod = clazz.getDeclaredMethod(caller.getMethodName());
            Converter annotation = declaredMethod.getAnnotation(Converter.class);
            Class<? extends AbstractConverter> type = annotation.type();
            Class<?> result = annotation.result();
            return ReflectUtils.getInstance(type).handle(data, result);
        }else{
            throw new RuntimeException("解析器调用者为空！");
        }
    }

}
