package com.welrilia.common.rule.utils;

/**
 * Assertions on rule configuration.
 */
public class AssertUtils {

    /**
     * @throws IllegalArgumentException with the message when object is null
     */
    public static void notNull(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

}
