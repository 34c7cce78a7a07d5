/*
 * Placeholder patterns for @{name}, #{name} and ${name}; group 1 captures the name, made of
 * letters, digits, underscore or hyphen.
 */
package com.welrilia.common.rule.constant;

import java.util.regex.Pattern;

public interface PatternRules {

    Pattern PATTERN_AT = Pattern.compile("\\@\\{([a-zA-Z0-9_-]+)\\}");

    Pattern PATTERN_S = Pattern.compile("\\#\\{([a-zA-Z0-9_-]+)\\}");

    Pattern PATTERN_D = Pattern.compile("\\$\\{([a-zA-Z0-9_-]+)\\}");


}
