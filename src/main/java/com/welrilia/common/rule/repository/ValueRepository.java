/*
 * Holds three configured collections of id-keyed entries: arrays, lists and single values. It
 * returns an entry's content by id, either from one collection by type or by searching all three
 * through the Valuable interface. A null collection counts as empty, and every lookup returns null
 * when no id matches.
 */
package com.welrilia.common.rule.repository;

import com.welrilia.common.rule.bean.values.RArray;
import com.welrilia.common.rule.bean.values.RList;
import com.welrilia.common.rule.bean.values.Value;
import com.welrilia.common.rule.engine.api.Valuable;

import java.util.List;

public class ValueRepository {

    private List<RList> lists;
    private List<Value> values;
    private List<RArray> arrays;

    public ValueRepository( List<RArray> arrays, List<RList> lists, List<Value> values) {
        this.arrays = arrays;
        this.lists = lists;
        this.values = values;
    }

    public String[] getArray(String id){
        RArray array = findRArray(id);
        if (array != null) {
            return array.getValue();
        }
        return null;
    }

    public List<String> getList(String id){
        RList list = findRList(id);
        if (list != null) {
            return list.getValue();
        }
        return null;
    }

    public String getValue(String id){
        Value value = findValue(id);
        if (value != null) {
            return value.getValue();
        }
        return null;
    }

    /**
     * The search order is list, then array, then single value, so an id shared by several
     * collections resolves to the earlier one. For example, an id present as both an RArray and a
     * Value returns the array's content.
     */
    public Object get(String id){
        Valuable valuable = findRList(id);
        if (valuable == null) {
            valuable = findRArray(id);
            if (valuable == null) {
                valuable = findValue(id);
            }
        }
        if (valuable != null) {
            return valuable.getValue();
        }
        return null;
    }

    private RList findRList(String id) {
        if (lists == null) {
            return null;
        }
        // This is a linear scan in which the first entry whose id equals the argument wins, and a
        // null id matches nothing.
        return lists.stream().filter(ele -> ele.getId().equals(id)).findFirst().orElse(null);
    }
    private RArray findRArray(String id) {
        if (arrays == null) {
            return null;
        }
        return arrays.stream().filter(ele -> ele.getId().equals(id)).findFirst().orElse(null);
    }
    private Value findValue(String id){
        if (values == null) {
            return null;
        }
        return values.stream().filter(ele -> ele.getId().equals(id)).findFirst().orElse(null);
    }
}
