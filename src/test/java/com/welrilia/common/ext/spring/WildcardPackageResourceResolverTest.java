/*
 * Checks that the resolver lists the classes of the given package and of its subpackages, such as
 * If in condition.
 */
package com.welrilia.common.ext.spring;

import com.welrilia.common.rule.bean.Rules;
import com.welrilia.common.rule.bean.condition.If;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class WildcardPackageResourceResolverTest {

    @Test
    public void findsClassesOfPackageAndSubPackages() throws Exception {
        List<Class<?>> classes = new WildcardPackageResourceResolver("com.welrilia.common.rule.bean").getResourceClass();
        assertTrue(classes.contains(Rules.class));
        assertTrue(classes.contains(If.class));
    }

}
