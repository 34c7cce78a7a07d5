/*
 * Checks that placeholders are replaced by variable texts before an expression is evaluated, and
 * that each PatternRules pattern replaces only its own mark.
 */
package com.welrilia.common.rule.utils;

import com.welrilia.common.rule.constant.PatternRules;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ExpressionResolverTest {

    @Test
    public void placeholdersReplacedThenEvaluated() {
        Map<String, Object> vars = new HashMap<>();
        vars.put("a", "6");
        vars.put("b", "7");
        String expression = ReplaceUtils.replace("${a}*${b}", vars);
        assertEquals("6*7", expression);
        assertEquals(42, ExpressionResolver.getNumber(vars, expression).intValue());
        assertTrue(ExpressionResolver.getBoolean(vars, ReplaceUtils.replace("${a} < ${b}", vars)));
        // Dollar signs and backslashes in a value must be inserted literally, not read as regex
        // group references or escapes.
        vars.put("price", "$5 C:\\dir");
        assertEquals("'$5 C:\\dir'", ReplaceUtils.replace("'${price}'", vars));
    }

    @Test
    public void otherPatternsReplaceOnlyTheirOwnMarks() {
        Map<String, Object> vars = new HashMap<>();
        vars.put("a", "6");
        // PATTERN_AT replaces only @{a}, leaving #{a}, and the next line checks the opposite for
        // PATTERN_S.
        assertEquals("6-#{a}", ReplaceUtils.replace(PatternRules.PATTERN_AT, "@{a}-#{a}", vars));
        assertEquals("@{a}-6", ReplaceUtils.replace(PatternRules.PATTERN_S, "@{a}-#{a}", vars));
        // As above, $1 and a trailing backslash must come out literally.
        vars.put("a", "$1\\");
        assertEquals("$1\\-#{a}", ReplaceUtils.replace(PatternRules.PATTERN_AT, "@{a}-#{a}", vars));
    }

}
