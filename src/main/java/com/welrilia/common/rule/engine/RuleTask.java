/*
 * Runs one rule. Its conditions are evaluated in order against the parameters set through
 * setCndParameter. The first matching run is carried out by reflection, with arguments drawn from
 * the caller's fact or from the value repository. The engine creates each task and injects both
 * repositories before handing it out. Parameters must be set before run so the expressions can see
 * them.
 */
package com.welrilia.common.rule.engine;

import com.welrilia.common.rule.bean.condition.Branch;
import com.welrilia.common.rule.bean.condition.Condition;
import com.welrilia.common.rule.bean.condition.Else;
import com.welrilia.common.rule.bean.condition.If;
import com.welrilia.common.rule.bean.run.Param;
import com.welrilia.common.rule.bean.run.RMethod;
import com.welrilia.common.rule.bean.run.Run;
import com.welrilia.common.rule.constant.Suffix;
import com.welrilia.common.rule.repository.InstanceRepository;
import com.welrilia.common.rule.repository.ValueRepository;
import com.welrilia.common.rule.utils.AssertUtils;
import com.welrilia.common.rule.utils.ExpressionResolver;
import com.welrilia.common.rule.utils.ReplaceUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class RuleTask {

    private ValueRepository valueRepository;

    private InstanceRepository instanceRepository;

    /**
     * Supplies the values substituted into expression placeholders and also acts as the
     * evaluator's variables; setCndParameter only puts in Strings.
     */
    private Map<String, Object> cndParams = new HashMap<String, Object>();

    private List<Condition> conditions;

    public RuleTask(List<Condition> conditions) {
        this.conditions = conditions;
    }

    public void setCndParameter(String name, String value) {
        cndParams.put(name, value);
    }

    /**
     * Returns the first decision reached. A condition with an <if> always decides, so later
     * conditions are skipped. A condition with branches decides only if one matches; otherwise the
     * loop moves on. For example, a branch condition with no true branch followed by an if that is
     * false but has an else returns the else run's result. Null comes back when no condition
     * decides or the list is empty.
     */
    public Object run(Fact fact) throws ClassNotFoundException, NoSuchMethodException,
            InvocationTargetException, InstantiationException, IllegalAccessException {

        for (Condition condition : conditions) {
            If anIf = condition.get_if();
            if (anIf == null) {
                List<Branch> branches = condition.getBranches();
                if (branches != null) {
                    for (Branch branch : branches) {
                        if (judge(branch.getExpression())) {
                            return analysisAndInvoke(branch.getRun(), fact);
                        }
                    }
                }
            } else {
                Run run = null;
                if (judge(anIf.getExpression())) {
                    run = anIf.getRun();
                } else {
                    Else anElse = condition.get_else();
                    if (anElse != null) {
                        run = anElse.getRun();
                    }
                }
                return analysisAndInvoke(run, fact);
            }

        }

        return null;
    }

    /**
     * Placeholders are first replaced from cndParams; the same map is then handed to the evaluator
     * as its variables.
     */
    private Boolean judge(String expressionStr) {
        String expression = ReplaceUtils.replace(expressionStr, cndParams);
        return ExpressionResolver.getBoolean(cndParams, expression);
    }

    /**
     * Builds the reflective call from the run. The signature with "()" removed is the method name.
     * Each param gives its declared type. Its value comes from the fact by name when ref is null
     * or empty, and from the value repository by ref otherwise. getDeclaredMethod finds only
     * methods declared on that exact class, not inherited ones. Exceptions thrown by the target
     * arrive wrapped in InvocationTargetException.
     */
    private Object analysisAndInvoke(Run run, Fact fact) throws
            ClassNotFoundException, IllegalAccessException,
            InstantiationException, NoSuchMethodException, InvocationTargetException {
        AssertUtils.notNull(run, "<run></run>标签未定义");
        String className = run.get_class();
        AssertUtils.notNull(className, "<run class></run>中class为空");
        RMethod rMethod = run.getMethod();
        AssertUtils.notNull(rMethod, "<method></method>标签未定义");
        String methodSignature = rMethod.getSignature();
        AssertUtils.notNull(methodSignature, "<method signature></method>中signature为空");
        // Only the literal "()" is removed: "check()" becomes "check", but "check(int)" stays as
        // is and will not match a method name, so parameters belong in <param> elements.
        String signature = methodSignature.replace(Suffix.BRACKETS, "").trim();
        //params
        List<Param> params = rMethod.getParams();
        // A null params list throws NullPointerException here; an empty one gives zero-length
        // arrays and a no-argument lookup and call.
        int size = params.size();
        Class<?>[] formParams = new Class[size];
        Object[] actualParams = new Object[size];

        for (int i = 0; i < size; i++) {
            Param param = params.get(i);
            //form params
            formParams[i] = param.getFormParam();
            //actual params
            String name = param.getName();
            String ref = param.getRef();
            Object value;
            if (StringUtils.isEmpty(ref)) {
                value = fact.getParam(name);
            } else {
                value = valueRepository.get(ref);
            }
            actualParams[i] = value;
        }

        // The class is loaded by name while the target object comes from the repository; a static
        // method ignores the instance, but for an instance method a null one makes invoke throw
        // NullPointerException.
        Method declaredMethod = Class.forName(className).getDeclaredMethod(signature, formParams);
        Object instance = instanceRepository.findInstance(className);
        return declaredMethod.invoke(instance, actualParams);
    }

    public void setValueRepository(ValueRepository valueRepository) {
        this.valueRepository = valueRepository;
    }

    public void setInstanceRepository(InstanceRepository instanceRepository) {
        this.instanceRepository = instanceRepository;
    }

}
