package com.welrilia.example;

import com.welrilia.common.rule.engine.Fact;
import com.welrilia.common.rule.engine.RuleEngine;
import com.welrilia.common.rule.engine.RuleTask;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Example: runs the rule "adult" on an age and a name given on the command line, with the
 * RuleEngine that example-context.xml declares.
 */
public class RuleExample {

    public static void main(String[] args) throws Exception {
        try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("example-context.xml")) {
            System.out.println(run(context.getBean(RuleEngine.class), args[0], args[1]));
        }
    }

    public static Object run(RuleEngine engine, String age, String name) throws Exception {
        RuleTask task = engine.getRuleTask("adult");
        task.setCndParameter("age", age);
        Fact fact = new Fact();
        fact.setParam("name", name);
        return task.run(fact);
    }

}
