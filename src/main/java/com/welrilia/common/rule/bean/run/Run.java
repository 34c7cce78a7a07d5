/*
 * JAXB-bound <run> element describing the call a rule makes. The class attribute, bound to _class
 * because class is a keyword, gives the fully qualified class name. The nested <method> gives the
 * signature and parameters. RuleTask looks the method up by reflection and invokes it on the
 * instance the repository holds for that class name.
 */
package com.welrilia.common.rule.bean.run;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "run")
public class Run {

    @XmlElement(name = "method")
    private RMethod method;

    @XmlAttribute(name = "class")
    private String _class;

    @XmlAttribute
    private String id;

    @XmlAttribute
    private String note;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public RMethod getMethod() {
        return method;
    }

    public void setMethod(RMethod method) {
        this.method = method;
    }

    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

}
