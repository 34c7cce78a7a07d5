/*
 * Root JAXB model of the rule configuration XML: a <rules> element whose repeated <rule>, <value>,
 * <array> and <list> children bind straight to the four list fields, because field access is used.
 * The engine unmarshals this, looks rules up by id, and builds its value repository from the other
 * three lists.
 */
package com.welrilia.common.rule.bean;

import com.welrilia.common.rule.bean.values.RArray;
import com.welrilia.common.rule.bean.values.RList;
import com.welrilia.common.rule.bean.values.Value;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "rules")
public class Rules {

    @XmlElement(name = "rule")
    private List<Rule> rules;

    /**
     * JAXB fills each list in the order its elements appear in the XML.
     */
    @XmlElement(name = "value")
    private List<Value> values;
    @XmlElement(name = "array")
    private List<RArray> arrays;
    @XmlElement(name = "list")
    private List<RList> lists;

    public List<Rule> getRules() {
        return rules;
    }

    public void setRules(List<Rule> rules) {
        this.rules = rules;
    }

    public List<Value> getValues() {
        return values;
    }

    public void setValues(List<Value> values) {
        this.values = values;
    }

    public List<RArray> getArrays() {
        return arrays;
    }

    public void setArrays(List<RArray> arrays) {
        this.arrays = arrays;
    }

    public List<RList> getLists() {
        return lists;
    }

    public void setLists(List<RList> lists) {
        this.lists = lists;
    }

}
