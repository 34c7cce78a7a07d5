/*
 * Checks that a class built at runtime with Javassist gets a working getter and setter for its
 * field, and that an annotation added to that field reaches fastjson, which then writes userName
 * under the key user_name.
 */
package com.welrilia.common.bean.dynamic;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;

import javassist.CtClass;
import javassist.CtField;
import javassist.bytecode.ConstPool;
import javassist.bytecode.annotation.StringMemberValue;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AbstractDynamicClassMakerTest {

    /**
     * The caller's part: a class with userName, its accessors and @JSONField(name = "user_name").
     */
    static class UserClassMaker extends AbstractDynamicClassMaker {

        private Class<?> clazz;

        @Override
        public Class<?> getClazz() throws Exception {
            // The class is built once and cached, because defining a class of the same name twice
            // in one class loader fails.
            if (clazz == null) {
                CtClass ctClass = classPool.makeClass("com.welrilia.common.bean.dynamic.MadeUser");
                createFieldAndGetterSettter(ctClass, "private String userName;", "userName");
                CtField field = ctClass.getField("userName");
                // The annotation's member value must live in the constant pool of the class file
                // it is written into.
                ConstPool constPool = ctClass.getClassFile().getConstPool();
                AnnotationAttr attr = new AnnotationAttr();
                attr.setKey("name");
                attr.setValue(new StringMemberValue("user_name", constPool));
                field.getFieldInfo().addAttribute(createAnnotation(constPool, JSONField.class,
                        Collections.singletonList(attr)));
                // toClass with a neighbour class defines the new class in that class's package and
                // loader, which is why its name is in com.welrilia.common.bean.dynamic.
                clazz = ctClass.toClass(UserClassMaker.class);
            }
            return clazz;
        }

        @Override
        public Object getInstance() throws Exception {
            return getClazz().getDeclaredConstructor().newInstance();
        }
    }

    @Test
    public void madeClassHasAccessorsAndAnnotationMembers() throws Exception {
        UserClassMaker maker = new UserClassMaker();
        Object user = maker.getInstance();
        maker.getClazz().getMethod("setUserName", String.class).invoke(user, "Tom");
        assertEquals("Tom", maker.getClazz().getMethod("getUserName").invoke(user));
        // fastjson reads through the getter and honours the JSONField name, so the key is
        // user_name, not userName.
        assertEquals("{\"user_name\":\"Tom\"}", JSON.toJSONString(user));
    }

}
