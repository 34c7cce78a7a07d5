/*
 * Marks a method with the converter class and result class that ConvertSupport.resolve uses when
 * called from it; runtime retention lets reflection read it, and result defaults to Object.
 */
package com.welrilia.common.bean.convert.annotation;

import com.welrilia.common.bean.convert.AbstractConverter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Converter {
    /**
     * 逻辑实现类
     *
     * @return
     */
    Class<? extends AbstractConverter> type();

    /**
     * 结果类型
     *
     * @return
     */
    Class<?> result() default Object.class;

}
