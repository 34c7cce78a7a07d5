/*
 * "[L" begins the JVM name of an object array class, as in [Ljava.lang.String;.
 */
package com.welrilia.common.rule.constant;

public interface Prefix {

    String INTERNAL_ARRAY_PREFIX = "[L";

}
