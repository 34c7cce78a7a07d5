package com.welrilia.common.rule.bean.run;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * <method signature="calc()"> with its <param> elements in the order of the method's parameters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "method")
public class RMethod {

    @XmlAttribute
    private String signature;

    @XmlElement(name = "param")
    private List<Param> params;

    public String getSignature() {
        return signature;
    }

    /**
     * An empty list when the method has no <param>.
     */
    public List<Param> getParams() {
        return params == null ? new ArrayList<>() : params;
    }

}
