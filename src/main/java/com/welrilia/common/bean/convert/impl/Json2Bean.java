package com.welrilia.common.bean.convert.impl;

import com.welrilia.common.bean.convert.AbstractConverter;
import com.welrilia.common.bean.utils.FastJsonUtils;

import org.apache.commons.lang3.StringUtils;

public class Json2Bean extends AbstractConverter {

    @Override
    protected <T> T handle(Object data, Class<?> clazz) throws Exception {

        // A null input becomes empty text, so it takes the empty-input branch below.
        String tempData = data == null ? "" : String.valueOf(data);
        if (!StringUtils.isEmpty(tempData)) {
            return (T) FastJsonUtils.toObject(clazz, tempData);
        }
        // Empty input yields a fresh instance, so clazz needs a public no-argument constructor.
        return (T) clazz.newInstance();
    }

}
