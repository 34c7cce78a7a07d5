/*
 * JAXB-bound <if> element whose expression attribute RuleTask fills in from placeholders and
 * evaluates as a boolean. When it is true, its nested <run> is invoked. Its result ends the whole
 * task, so conditions after this one are not reached.
 */
package com.welrilia.common.rule.bean.condition;

import com.welrilia.common.rule.bean.run.Run;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "if")
public class If {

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
