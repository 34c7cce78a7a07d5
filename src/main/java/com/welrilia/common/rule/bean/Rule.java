/*
 * Binds one rule element of the rules XML by field access: the id attribute, and every condition
 * child in document order.
 */
package com.welrilia.common.rule.bean;

import com.welrilia.common.rule.bean.condition.Condition;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One <rule id="..."> of the rules XML; RuleEngine builds a RuleTask from its conditions.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "rule")
public class Rule {

    @XmlAttribute
    private String id;

    /**
     * Unlike RMethod.getParams, getConditions below hands this list back as it is, with no
     * empty-list default, so callers must allow for null.
     */
    @XmlElement(name = "condition")
    private List<Condition> conditions;

    public String getId() {
        return id;
    }

    public List<Condition> getConditions() {
        return conditions;
    }

}
