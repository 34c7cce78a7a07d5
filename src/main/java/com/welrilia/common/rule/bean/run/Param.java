package com.welrilia.common.rule.bean.run;

import com.welrilia.common.rule.constant.Prefix;
import com.welrilia.common.rule.constant.Suffix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * <param name="age" type="java.lang.Integer"/> takes its value from the fact by name;
 * <param ref="tags" type="java.lang.String[]"/> from the value, array or list with that id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "param")
public class Param {

    @XmlAttribute
    private String name;

    @XmlAttribute
    private String ref;

    @XmlAttribute
    private String type;

    public String getName() {
        return name;
    }

    public String getRef() {
        return ref;
    }

    /**
     * The class named by type; "java.lang.String[]" becomes the class "[Ljava.lang.String;".
     */
    public Class<?> getFormParam() throws ClassNotFoundException {
        if (type.endsWith(Suffix.ARRAY)) {
            String component = type.substring(0, type.length() - Suffix.ARRAY.length());
            return Class.forName(Prefix.INTERNAL_ARRAY_PREFIX + component + ";");
        }
        return Class.forName(type);
    }

}
