/*
 * Binds a list element: its id attribute names it, and its value texts, in document order, are
 * handed out as a List through Valuable.
 */
package com.welrilia.common.rule.bean.values;

import com.welrilia.common.rule.engine.api.Valuable;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * <list id="items"><value>x</value></list>: handed to a java.util.List param.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "list")
public class RList implements Valuable {

    @XmlAttribute
    private String id;

    @XmlElement(name = "value")
    private List<String> values;

    public String getId() {
        return id;
    }

    @Override
    public List<String> getValue() {
        // This is the bound list itself, not a copy, so any change made through the returned list
        // changes this object's values.
        return values;
    }

}
