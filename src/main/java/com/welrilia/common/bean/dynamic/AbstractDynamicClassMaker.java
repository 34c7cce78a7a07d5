/*
 * Base for building classes at runtime with Javassist: subclasses compile field source into a
 * CtClass, add accessors named after each field, and build runtime-visible annotation attributes
 * for fields or methods. Everything goes through the default ClassPool, whose imports the
 * constructor prepares.
 */
package com.welrilia.common.bean.dynamic;

import java.util.List;

import javassist.CannotCompileException;
import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtField;
import javassist.CtMethod;
import javassist.CtNewMethod;
import javassist.bytecode.AnnotationsAttribute;
import javassist.bytecode.ConstPool;
import javassist.bytecode.annotation.Annotation;
import javassist.bytecode.annotation.MemberValue;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractDynamicClassMaker implements DynamicClassBehaviour {

    protected static final Logger LOGGER = LoggerFactory.getLogger(AbstractDynamicClassMaker.class);

    /**
     * ClassPool.getDefault returns one JVM-wide pool, so imports added here and classes made
     * through it are shared by every maker.
     */
    protected ClassPool classPool = ClassPool.getDefault();

    /**
     * These imports let field source such as "private Date created;" or a JSONField annotation
     * compile without package names.
     */
    public AbstractDynamicClassMaker() {
        imported("java.sql.*");
        imported("java.util.*");
        imported("java.lang.*");
        imported("com.alibaba.fastjson.annotation.JSONField");
    }

    protected void imported(String packageName) {
        classPool.importPackage(packageName);
    }

    /**
     * fieldSource is full field source, for example "private String userName;", and fieldName should
     * match it so the accessors get names like getUserName and setUserName.
     */
    protected void createFieldAndGetterSettter(CtClass ctClass, String fieldSource, String fieldName) throws CannotCompileException {

        CtField ctField = createField(ctClass, fieldSource);
        // getter
        CtMethod getter = CtNewMethod.getter("get" + classNameFirstUpper(fieldName), ctField);
        ctClass.addMethod(getter);
        // setter
        CtMethod setter = CtNewMethod.setter("set" + classNameFirstUpper(fieldName), ctField);
        ctClass.addMethod(setter);
    }

    protected CtField createField(CtClass ctClass, String fieldSource) throws CannotCompileException {

        // CtField.make compiles the source against ctClass and the pool's imports; a syntax error
        // or an unknown type throws CannotCompileException.
        CtField ctField = CtField.make(fieldSource, ctClass);
        ctClass.addField(ctField);
        return ctField;
    }

    /**
     * Returns one annotation of annotationClass inside a RuntimeVisibleAnnotations attribute bound
     * to constPool; null or empty attrs give an annotation with no members. The caller still has
     * to attach the attribute to a field or method info.
     */
    protected AnnotationsAttribute createAnnotation(ConstPool constPool, Class<?> annotationClass, List<AnnotationAttr> attrs) {

        // 创建运行时注解
        AnnotationsAttribute aAttr = new AnnotationsAttribute(constPool, "RuntimeVisibleAnnotations");
        Annotation ann = new Annotation(annotationClass.getName(), constPool);
        if (!CollectionUtils.isEmpty(attrs)) {
            for (AnnotationAttr attr : attrs) {
                MemberValue value = attr.getValue();
                // Each value is added under its key as the member name.
                ann.addMemberValue(attr.getKey(), value);
            }
        }
        aAttr.addAnnotation(ann);
        return aAttr;
    }

    /**
     * Same as the list form without attributes, giving a marker annotation.
     */
    protected AnnotationsAttribute createAnnotation(ConstPool constPool, Class<?> annotationClass) {

        // 创建运行时注解
        AnnotationsAttribute aAttr = new AnnotationsAttribute(constPool, "RuntimeVisibleAnnotations");
        Annotation ann = new Annotation(annotationClass.getName(), constPool);
        aAttr.addAnnotation(ann);
        return aAttr;
    }

    /**
     * Upper-cases only the first character, e.g. "userName" becomes "UserName"; an empty string
     * throws StringIndexOutOfBoundsException from charAt(0).
     */
    protected String classNameFirstUpper(String className) {
        return String.valueOf(className.charAt(0)).toUpperCase() + className.substring(1);
    }

}
