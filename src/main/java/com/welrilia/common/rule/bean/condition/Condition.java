/*
 * JAXB-bound <condition> element holding either an <if>/<else> pair or a list of <branch>
 * children, plus a free-text note. RuleTask checks _if first: when it is present the branches are
 * ignored, and the if or else run decides the result. The branches are tried only when _if is
 * null.
 */
package com.welrilia.common.rule.bean.condition;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "condition")
public class Condition {

    @XmlAttribute
    private String note;

    /**
     * The underscore is needed because if and else are Java keywords; the XML names come from the
     * annotations.
     */
    @XmlElement(name = "if")
    private If _if;

    @XmlElement(name = "else")
    private Else _else;

    @XmlElement(name = "branch")
    private List<Branch> branches;

    public If get_if() {
        return _if;
    }

    public void set_if(If _if) {
        this._if = _if;
    }

    public Else get_else() {
        return _else;
    }

    public void set_else(Else _else) {
        this._else = _else;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<Branch> getBranches() {
        return branches;
    }

    public void setBranches(List<Branch> branches) {
        this.branches = branches;
    }

}
