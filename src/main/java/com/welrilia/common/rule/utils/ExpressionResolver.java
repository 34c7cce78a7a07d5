/*
 * Evaluates JEXL expressions against a map of variables and casts the result to Boolean or Number.
 * main shows placeholder substitution through ReplaceUtils followed by evaluation.
 */
package com.welrilia.common.rule.utils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.jexl2.Expression;
import org.apache.commons.jexl2.JexlContext;
import org.apache.commons.jexl2.JexlEngine;
import org.apache.commons.jexl2.MapContext;

public class ExpressionResolver {

    /**
     * 过滤表达式
     */
    public static Boolean getBoolean(Map<String,Object> vars,String elExpression){
        Object result = parse(vars,elExpression);
        // Throws ClassCastException if the expression yields something other than a Boolean, and a
        // null result is returned as null.
        return (Boolean)result;
    }

    /**
     * 获取计算结果
     */
    public static Number getNumber(Map<String,Object> vars,String elExpression){
        Object result = parse(vars,elExpression);
        return (Number)result;
    }

    private static Object parse(Map<String,Object> vars,String elExpression){
        // A new engine is built on every call, so nothing is cached between evaluations. Names in
        // the expression resolve against vars through the MapContext.
        JexlEngine jexl = new JexlEngine();
        Expression e = jexl.createExpression(elExpression);
        JexlContext jc = new MapContext(vars);
        return e.evaluate(jc);
    }

    public static void main(String[] args) {

        Map<String,Object> vars = new HashMap<>();
        vars.put("gh","3333");
        vars.put("currentGh","3333");

        String expression = "${gh}=="+"${currentGh}";
        String replace = ReplaceUtils.replace(expression, vars);
        System.out.println(replace);

        Boolean result = ExpressionResolver.getBoolean(vars, replace); // 或getNumber
        System.out.println(result);

    }

}
