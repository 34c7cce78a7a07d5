/*
 * RuleTask strips BRACKETS from a method signature, so "run()" becomes "run".
 */
package com.welrilia.common.rule.constant;

public interface Suffix {

    String ARRAY = "[]";

    String BRACKETS = "()";

}
