/*
 * JAXB-bound <branch> element pairing an expression attribute with a nested <run>. A condition
 * with no <if> tries its branches in order. The first branch whose expression is true has its run
 * invoked, and later branches are not checked.
 */
package com.welrilia.common.rule.bean.condition;

import com.welrilia.common.rule.bean.run.Run;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "branch")
public class Branch {

    @XmlAttribute(name = "expression")
    private String expression;

    @XmlElement(name = "run")
    private Run run;

    public Run getRun() {
        return run;
    }

    public void setRun(Run run) {
        this.run = run;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

}
