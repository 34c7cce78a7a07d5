/*
 * Loads a rule configuration and hands out rule tasks. As a Spring InitializingBean it calls init
 * once its properties are set. init unmarshals the classpath XML into Rules, builds a
 * ValueRepository from the value lists, and builds an InstanceRepository from the classes scanned
 * under basePackage. getRuleTask looks a rule up by id and wires both repositories into a new
 * RuleTask. Both setters must run before init, since init reads basePackage from its field.
 */
package com.welrilia.common.rule.engine;

import com.welrilia.common.ext.spring.WildcardPackageResourceResolver;
import com.welrilia.common.rule.bean.Rule;
import com.welrilia.common.rule.bean.Rules;
import com.welrilia.common.rule.bean.values.RArray;
import com.welrilia.common.rule.bean.values.RList;
import com.welrilia.common.rule.bean.values.Value;
import com.welrilia.common.rule.repository.InstanceRepository;
import com.welrilia.common.rule.repository.ValueRepository;
import com.welrilia.common.rule.utils.AssertUtils;
import com.welrilia.common.rule.utils.JaxbUtils;

import java.io.InputStream;
import java.util.List;

import org.springframework.beans.factory.InitializingBean;

public class RuleEngine implements InitializingBean {

    private Rules fullRules;

    private ValueRepository valueRepository;
    private InstanceRepository instanceRepository;


    private String configClassPath;
    private String basePackage;

    public void afterPropertiesSet() throws Exception {
        init(configClassPath);
    }

    /**
     * Synchronized so concurrent init calls do not interleave; each call replaces the rules and
     * both repositories. Class.getResourceAsStream resolves a path without a leading slash
     * relative to this class's package, so an absolute path such as /rules.xml is the usual form.
     */
    public synchronized Rules init(String configClassPath) {
        InputStream resourceAsStream = RuleEngine.class.getResourceAsStream(configClassPath);
        try {
            this.fullRules = JaxbUtils.xml2Obj(Rules.class, resourceAsStream);
        } catch (Exception e) {
            throw new RuntimeException(configClassPath + "解析规则配置文件错误!", e);
        }
        List<RArray> arrays = fullRules.getArrays();
        List<RList> lists = fullRules.getLists();
        List<Value> values = fullRules.getValues();
        valueRepository = new ValueRepository(arrays, lists, values);


        try {
            WildcardPackageResourceResolver resolver = new WildcardPackageResourceResolver(basePackage);
            List<Class<?>> resourceClass = resolver.getResourceClass();
            instanceRepository = new InstanceRepository(resourceClass);
        } catch (Exception e) {
            throw new RuntimeException("解析包下classes错误", e);
        }

        return this.fullRules;
    }

    public RuleTask getRuleTask(String id) {
        Rule rule = findRule(id);
        AssertUtils.notNull(rule, "规则" + id + "未定义");
        RuleTask ruleTask = new RuleTask(rule.getConditions());

        ruleTask.setInstanceRepository(instanceRepository);
        ruleTask.setValueRepository(valueRepository);

        return ruleTask;
    }

    /**
     * Unchecked cast of whatever the instance repository holds for that class.
     */
    public <T> T getDelegate(Class<T> clazz) {
        return (T) instanceRepository.findInstance(clazz);
    }

    /**
     * Linear scan returning the first rule whose id matches, or null; a rule with a null id throws
     * NullPointerException here.
     */
    private Rule findRule(String id) {

        List<Rule> rules = this.fullRules.getRules();
        for (Rule rule : rules) {
            if (rule.getId().equals(id)) {
                return rule;
            }
        }
        return null;

    }


    public void setConfigClassPath(String configClassPath) {
        this.configClassPath = configClassPath;
    }

    public void setBasePackage(String basePackage) {
        this.basePackage = basePackage;
    }
}
