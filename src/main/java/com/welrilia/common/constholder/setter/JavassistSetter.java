/*
 * Reads constants by reflection: for an interface, Javassist generates an empty class implementing
 * it to get an instance, while a plain class is created through its no-argument constructor.
 */
package com.welrilia.common.constholder.setter;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javassist.ClassClassPath;
import javassist.ClassPool;
import javassist.CtClass;

public class JavassistSetter implements Setter {

    private static final String VIRTUAL_CLASSNAME = "$Virtual_";

    private AtomicInteger count = new AtomicInteger();

    private ClassPool pool;

    @SuppressWarnings("deprecation")
    @Override
    public void setValueByInterface(Class<?> clazz, Map<String, Object> var) throws Exception {

        if (pool == null) {
            pool = ClassPool.getDefault();
        }
        // Adds the class path of JavassistSetter's loader, so pool.get can find interfaces visible
        // to it; the path is inserted again on every call.
        pool.insertClassPath(new ClassClassPath(this.getClass()));
        CtClass iface = pool.get(clazz.getName());
        // The counter gives each generated class a new name, e.g. $Virtual_0 then $Virtual_1,
        // because a name can be defined only once.
        CtClass ctClass = pool.makeClass(VIRTUAL_CLASSNAME + count);
        ctClass.addInterface(iface);
        Object proxy = ctClass.toClass().newInstance();
        for (Field field : clazz.getDeclaredFields()) {
            field.setAccessible(true);
            var.put(field.getName(), field.get(proxy));
        }
        // defrost unfreezes the CtClass that toClass froze, allowing later changes to it.
        ctClass.defrost();
        count.incrementAndGet();

    }

    @Override
    public void setValueByClass(Class<?> clazz, Map<String, Object> var) throws Exception {

        Object instance = clazz.newInstance();
        for (Field field : clazz.getDeclaredFields()) {
            field.setAccessible(true);
            var.put(field.getName(), field.get(instance));
        }
    }

}
