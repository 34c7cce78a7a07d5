/*
 * Binds a value element: the id attribute names it, and the element's text content is what
 * getValue returns through Valuable.
 */
package com.welrilia.common.rule.bean.values;

import com.welrilia.common.rule.engine.api.Valuable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * <value id="unit">kg</value>: a text a param can refer to by id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "value")
public class Value implements Valuable {

    @XmlAttribute
    private String id;

    /**
     * Takes the character content between the tags; this class does no trimming or conversion of
     * it.
     */
    @XmlValue
    private String value;

    public String getId() {
        return id;
    }

    @Override
    public String getValue() {
        return value;
    }

}
