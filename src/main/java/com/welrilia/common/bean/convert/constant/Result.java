/*
 * Shorthand class constants for the result member of Converter.
 */
package com.welrilia.common.bean.convert.constant;

public interface Result {

    Class<?> STRING = String.class;
    Class<?> OBJECT = Object.class;
    Class<?> INTEGER = Integer.class;
    Class<?> LONG = Long.class;
}
