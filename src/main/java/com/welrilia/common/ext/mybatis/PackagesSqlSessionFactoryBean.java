/*
 * Overrides the MyBatis factory bean's type-alias package setter so that a package pattern is
 * first expanded into concrete packages. The resolver scans the classpath for classes under the
 * pattern, their distinct package names are joined with commas, and that list goes to the parent
 * setter.
 */
package com.welrilia.common.ext.mybatis;

import com.welrilia.common.ext.spring.WildcardPackageResourceResolver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.mybatis.spring.SqlSessionFactoryBean;

public class PackagesSqlSessionFactoryBean extends SqlSessionFactoryBean {


    /**
     * Fails with a message-less RuntimeException when the scan finds no classes, so an empty match
     * stops configuration at once.
     */
    public void setTypeAliasesPackage(String typeAliasesPackage) {

        WildcardPackageResourceResolver resolver = null;
        try {
            resolver = new WildcardPackageResourceResolver(typeAliasesPackage);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        List<String> result = new ArrayList<>();
        try {

            List<Class<?>> resourceClass = resolver.getResourceClass();
            for (Class<?> clazz : resourceClass) {
                String name = clazz.getPackage().getName();
                // The contains check drops repeats while keeping first-seen order: classes a.b.X,
                // a.b.Y and a.c.Z give "a.b,a.c".
                if (result.contains(name)){
                    continue;
                }
                result.add(name);
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        if (result.size() > 0) {
            super.setTypeAliasesPackage(StringUtils.join(result.toArray(), ","));
        }else{
            throw new RuntimeException();
        }

    }

}
