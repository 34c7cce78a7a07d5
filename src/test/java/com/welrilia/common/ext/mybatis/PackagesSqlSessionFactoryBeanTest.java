/*
 * Checks that the factory bean registers MyBatis type aliases for the classes of a package and of
 * its subpackages, and that a package with no classes is rejected.
 */
package com.welrilia.common.ext.mybatis;

import com.welrilia.common.rule.bean.Rules;
import com.welrilia.common.rule.bean.condition.Branch;

import org.apache.ibatis.type.TypeAliasRegistry;
import org.junit.Test;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

import static org.junit.Assert.assertEquals;

public class PackagesSqlSessionFactoryBeanTest {

    @Test
    public void aliasesClassesOfBasePackageAndBelow() throws Exception {
        PackagesSqlSessionFactoryBean factoryBean = new PackagesSqlSessionFactoryBean();
        // An in-memory H2 data source only lets getObject build a session factory; no query is
        // run.
        factoryBean.setDataSource(new DriverManagerDataSource("jdbc:h2:mem:aliases"));
        factoryBean.setTypeAliasesPackage("com.welrilia.common.rule.bean");
        TypeAliasRegistry aliases = factoryBean.getObject().getConfiguration().getTypeAliasRegistry();
        // Aliases are the lowercase simple class names, since MyBatis stores and resolves aliases
        // in lower case.
        assertEquals(Rules.class, aliases.resolveAlias("rules"));
        // Branch sits in the condition subpackage, so this shows that subpackages are scanned.
        assertEquals(Branch.class, aliases.resolveAlias("branch"));
    }

    @Test(expected = RuntimeException.class)
    public void packageWithoutClassesFails() {
        // The failure must come from the setter itself, before any data source is set or getObject
        // is called.
        new PackagesSqlSessionFactoryBean().setTypeAliasesPackage("com.welrilia.common.nothing");
    }

}
