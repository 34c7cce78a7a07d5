/*
 * Parses text into a Date through DateUtils.converToDate; null or empty input yields a new Date
 * holding the current time, and the requested class is never used.
 */
package com.welrilia.common.bean.convert.impl;

import com.welrilia.common.bean.convert.AbstractConverter;
import com.welrilia.common.bean.utils.DateUtils;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class String2Date extends AbstractConverter {

    @Override
    protected <T> T handle(Object data, Class<?> clazz) throws Exception {

        String date = data == null ? "" : String.valueOf(data);
        if (!StringUtils.isEmpty(date)) {
            return (T) DateUtils.converToDate(date);
        }
        return (T) new Date();
    }

}
