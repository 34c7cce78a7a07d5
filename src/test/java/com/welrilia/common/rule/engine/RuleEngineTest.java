/*
 * Runs rules from engine-rules.xml against the Scores delegate, and the example rule through the
 * Spring context in example-context.xml. Each run sets the condition parameter score and passes a
 * fact that carries the name Tom. The tests cover the first true branch, params fed from value,
 * array and list entries, and a false if without an else.
 */
package com.welrilia.common.rule.engine;

import com.welrilia.common.rule.engine.annotation.Delegate;
import com.welrilia.example.RuleExample;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class RuleEngineTest {

    /**
     * Delegate marks the class whose methods the rules call; the engine keeps one instance of it,
     * so calls accumulates across runs.
     */
    @Delegate
    public static class Scores {

        int calls;

        public String top() {
            calls++;
            return "A";
        }

        public String pass(String name) {
            return name + " passed";
        }

        /**
         * Joins the three kinds of entries: kg, then a and b, then [x, y], giving kgab[x, y].
         */
        public String describe(String unit, String[] tags, List<String> items) {
            return unit + String.join("", tags) + items;
        }
    }

    private static RuleEngine engine;

    @BeforeClass
    public static void loadRules() throws Exception {
        engine = new RuleEngine();
        engine.setConfigClassPath("/engine-rules.xml");
        engine.setBasePackage("com.welrilia.common.rule.engine");
        // Called by hand, as Spring would call it, after both setters have been set.
        engine.afterPropertiesSet();
    }

    private Object run(String rule, String score) throws Exception {
        RuleTask task = engine.getRuleTask(rule);
        task.setCndParameter("score", score);
        Fact fact = new Fact();
        fact.setParam("name", "Tom");
        return task.run(fact);
    }

    @Test
    public void ruleFromSpringContextTakesIfOrElse() throws Exception {
        try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("example-context.xml")) {
            RuleEngine springEngine = context.getBean(RuleEngine.class);
            assertEquals("Welcome, Tom!", RuleExample.run(springEngine, "30", "Tom"));
            assertEquals("Sorry, Tom, adults only.", RuleExample.run(springEngine, "12", "Tom"));
        }
    }

    @Test
    public void firstTrueBranchRunsOnItsDelegate() throws Exception {
        // The count is read before the run, so the check below holds whichever earlier tests have
        // already called top.
        int calls = engine.getDelegate(Scores.class).calls;
        assertEquals("A", run("grade", "95"));
        assertEquals(calls + 1, engine.getDelegate(Scores.class).calls);
        assertEquals("Tom passed", run("grade", "70"));
        // The test expects null when a score of 10 meets no branch.
        assertNull(run("grade", "10"));
    }

    @Test
    public void paramsTakeValueArrayAndListEntries() throws Exception {
        assertEquals("kgab[x, y]", run("describe", "0"));
    }

    @Test
    public void falseIfWithoutElseFails() throws Exception {
        try {
            // In strict the if is false and there is no else, so the run must throw
            // IllegalArgumentException with the message about the missing run tag.
            run("strict", "0");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("<run></run>标签未定义", e.getMessage());
        }
    }

}
