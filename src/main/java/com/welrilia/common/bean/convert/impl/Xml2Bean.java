/*
 * Unmarshals XML text into the requested class through JaxbUtils; null or empty input instead
 * yields a new instance from the class's no-argument constructor, which must be accessible.
 */
package com.welrilia.common.bean.convert.impl;

import com.welrilia.common.bean.convert.AbstractConverter;
import com.welrilia.common.rule.utils.JaxbUtils;

import org.apache.commons.lang3.StringUtils;

public class Xml2Bean extends AbstractConverter {

    @Override
    protected <T> T handle(Object data, Class<?> clazz) throws Exception {

        String tempData = data == null ? "" : String.valueOf(data);
        if (!StringUtils.isEmpty(tempData)) {
            return (T) JaxbUtils.xml2Obj(clazz, tempData);
        }
        return (T) clazz.newInstance();
    }

}
