/*
 * Strategy for turning a constant type into a map of field names to values; implementations cover
 * interfaces and classes, and the default method covers enums.
 */
package com.welrilia.common.constholder.setter;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public interface Setter {

    /**
     * 得到Map<String,Object>的value，确保属性名值都对应
     *
     * @param c
     * @param var
     * @throws Exception
     */
    void setValueByInterface(Class<?> c, Map<String, Object> var) throws Exception;

    default void setValueByEnum(Class<?> c, Map<String, Object> var
    ) throws Exception {

        // Each constant becomes a key from its toString, mapped to its own field values: enum
        // Color { RED("r"); String code; } gives "RED" → {code=r}. Enum constants and the
        // synthetic $VALUES array are skipped, but other static fields are copied into every
        // constant's map.
        for (Object obj : c.getEnumConstants()) {
            Map<String, Object> tempMap = new HashMap<>();
            var.put(obj.toString(), tempMap);
            Field[] declaredFields = c.getDeclaredFields();
            for (Field field : declaredFields) {
                field.setAccessible(true);
                String fieldName = field.getName();
                if (!field.isEnumConstant() && !"$VALUES".equals(fieldName)) {
                    tempMap.put(fieldName, field.get(obj));
                }
            }
        }
    }

    void setValueByClass(Class<?> c, Map<String, Object> var) throws Exception;

}
