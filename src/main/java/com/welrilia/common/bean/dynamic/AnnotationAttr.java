/*
 * One annotation member for AbstractDynamicClassMaker.createAnnotation: key is the member name and
 * value the Javassist MemberValue added under it.
 */
package com.welrilia.common.bean.dynamic;

import javassist.bytecode.annotation.MemberValue;

public class AnnotationAttr {

    /**
     * 键
     */
    private String key;

    /**
     * 值
     */
    private MemberValue value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public MemberValue getValue() {
        return value;
    }

    public void setValue(MemberValue value) {
        this.value = value;
    }
}
