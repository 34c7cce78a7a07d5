package com.welrilia.common.bean.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date helpers working with the Java patterns of DateFormat.
 */
public class DateUtils {

    /**
     * Longest first, so a text is parsed by the pattern that covers all of it.
     */
    private static final String[] PATTERNS = {DateFormat.TIMESTAMP_FORMAT, DateFormat.DATE24_FORMAT,
            DateFormat.DATE_FORMAT, DateFormat.TIME24_FORMAT, DateFormat.YEAR_FORMAT};

    /**
     * 将时间文本转为Date，使用与文本相符的格式
     *
     * @throws ParseException when no pattern fits the whole text
     */
    public static Date converToDate(String date) throws ParseException {
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date result = format.parse(date, position);
            if (result != null && position.getIndex() == date.length()) {
                return result;
            }
        }
        throw new ParseException("无法解析的时间: " + date, 0);
    }

}
