/*
 * Reads constant values by reflection from an instance: a cglib proxy stands in for an interface,
 * which cannot be instantiated, while a class is created through its no-argument constructor.
 */
package com.welrilia.common.constholder.setter;

import java.lang.reflect.Field;
import java.util.Map;

import org.logicalcobwebs.cglib.proxy.Enhancer;
import org.logicalcobwebs.cglib.proxy.MethodInterceptor;

public class CglibSetter implements Setter {

    @Override
    public void setValueByInterface(Class<?> clazz, Map<String, Object> var) throws Exception {

        Enhancer enhancer = new Enhancer();
        enhancer.setInterfaces(new Class[]{clazz});
        enhancer.setCallback((MethodInterceptor) (obj, method, args, methodProxy) -> methodProxy.invokeSuper(obj, args));
        Object proxy = enhancer.create();
        for (Field field : clazz.getDeclaredFields()) {
            field.setAccessible(true);
            // Interface fields are static, so the proxy only satisfies field.get; the values come
            // from the interface.
            var.put(field.getName(), field.get(proxy));
        }
    }

    @Override
    public void setValueByClass(Class<?> clazz, Map<String, Object> var) throws Exception {

        Object instance = clazz.newInstance();
        // Only fields declared on this class are read, private and static included; inherited ones
        // are not.
        for (Field field : clazz.getDeclaredFields()) {
            field.setAccessible(true);
            var.put(field.getName(), field.get(instance));
        }
    }
}
