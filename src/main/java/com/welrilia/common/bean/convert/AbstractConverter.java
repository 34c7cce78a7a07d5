/*
 * Base type: subclasses turn input data into a value of the requested class.
 */
package com.welrilia.common.bean.convert;

public abstract class AbstractConverter {

    protected abstract <T>T handle(Object data, Class<?> clazz) throws Exception;

}
