/*
 * Shared date pattern strings; ORACLE_DATE_FORMAT uses Oracle's HH24 and mi syntax, so it is not a
 * Java SimpleDateFormat pattern.
 */
package com.welrilia.common.bean.utils;

public interface DateFormat {

    /**
     * oracle 时间格式
     */
    String ORACLE_DATE_FORMAT = "yyyy-MM-dd HH24:mi:ss";
    String YEAR_FORMAT = "yyyy";
    String DATE24_FORMAT = "yyyy-MM-dd HH:mm:ss";
    String DATE_FORMAT = "yyyy-MM-dd";
    String TIME24_FORMAT = "HH:mm:ss";
    String TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

}
