package com.welrilia.common.constholder.setter;

import java.util.Map;

/**
 * Both methods leave the map empty; enums use the default method from Setter.
 */
public class AsmSetter implements Setter{

    @Override
    public void setValueByInterface(Class<?> clazz, Map<String, Object> var) throws Exception {

    }

    @Override
    public void setValueByClass(Class<?> clazz, Map<String, Object> var) throws Exception {
    }
}
