/*
 * Binds an array element: its id attribute names it, and the texts of its value children, in
 * document order, are handed out as a String array through Valuable.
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
 * <array id="tags"><value>a</value><value>b</value></array>: handed to a String[] param.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "array")
public class RArray implements Valuable {

    @XmlAttribute
    private String id;

    @XmlElement(name = "value")
    private List<String> values;

    public String getId() {
        return id;
    }

    @Override
    public String[] getValue() {
        // toArray makes a fresh array on each call, so a callee that changes its String[] argument
        // leaves the bound list untouched.
        return values.toArray(new String[0]);
    }

}
