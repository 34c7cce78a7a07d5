package com.welrilia.example;

import com.welrilia.common.rule.engine.annotation.Delegate;

/**
 * The example's delegate: the rule "adult" of example-rules.xml calls one of these.
 */
@Delegate
public class Greeter {

    public String welcome(String name) {
        return "Welcome, " + name + "!";
    }

    public String refuse(String name) {
        return "Sorry, " + name + ", adults only.";
    }

}
