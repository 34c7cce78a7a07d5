package com.welrilia.common.rule.utils;

import com.welrilia.common.rule.constant.PatternRules;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReplaceUtils {

        /**
         * 根据 pattern 进行值解析
         * @param pattern
         * @param value 需要 parse 的原 value 值
         * @param vars 需要替换的变量
         * @return 返回 parse 过后的结果
         */
        public static String replace(Pattern pattern, String value, Map<String, Object> vars) {

            // Replaces one match per call and recurses until none remain. Group 1, trimmed, is the
            // variable name.
            Matcher m = pattern.matcher(value);
            if (m.find()) {
                String name = m.group(1).trim();
                // A missing variable is inserted as the text "null"; a "$" or backslash in a
                // value stays literal. A substituted value that matches again is expanded on the
                // next pass.
                value = m.replaceFirst(Matcher.quoteReplacement(String.valueOf(vars.get(name))));
                return replace(pattern, value, vars);
            } else {
                return value;
            }
        }

        /**
         * 过滤出 value 中 ${} 包含的内容，进行动态替换
         *
         * @param value 目标字符串
         * @param vars  替换的动态变量
         * @return 替换后的字符串
         */
        public static String replace(String value, Map<String, Object> vars) {

            // Same loop as above, fixed to PatternRules.PATTERN_D.
            Matcher m = PatternRules.PATTERN_D.matcher(value);
            if (m.find()) {
                String name = m.group(1).trim();
                value = m.replaceFirst(Matcher.quoteReplacement(String.valueOf(vars.get(name))));
                return replace(value, vars);
            } else {
                return value;
            }
        }

}
