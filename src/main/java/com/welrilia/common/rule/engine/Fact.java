package com.welrilia.common.rule.engine;

import java.util.HashMap;
import java.util.Map;

/**
 * The input of a rule run: the method's arguments by param name.
 */
public class Fact {

    private Map<String, Object> params = new HashMap<>();

    public Object getParam(String name) {
        return params.get(name);
    }

    public void setParam(String name, Object value) {
        params.put(name, value);
    }

}
