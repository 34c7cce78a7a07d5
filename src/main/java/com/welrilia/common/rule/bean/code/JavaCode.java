/*
 * Empty class that declares no fields or methods.
 */
package com.welrilia.common.rule.bean.code;

public class JavaCode {
}
