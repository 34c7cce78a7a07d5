/*
 * Parses JSON text into an instance of the given class through fastjson's JSON.parseObject.
 */
package com.welrilia.common.bean.utils;

import com.alibaba.fastjson.JSON;

/**
 * fastjson helpers.
 */
public class FastJsonUtils {

    /**
     * 将json文本解析为clazz对象
     */
    public static <T> T toObject(Class<T> clazz, String json) {
        return JSON.parseObject(json, clazz);
    }

}
