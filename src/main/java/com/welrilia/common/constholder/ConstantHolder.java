/*
 * Collects constants at startup: init builds a Setter, scans basePackage, and for every enum or
 * ConstSerializable-annotated type stores a map of field names to values under the type's key.
 * Callers then read or add entries through getConstJson and setConstJson. basePackage and
 * setterWay must be set before init.
 */
package com.welrilia.common.constholder;

import com.welrilia.common.constholder.setter.Setter;
import com.welrilia.common.ext.spring.WildcardPackageResourceResolver;
import com.welrilia.common.web.listener.api.Lifecycle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ClassUtils;
import org.springframework.util.StringUtils;

public class ConstantHolder implements Lifecycle {

    private static final Logger LOG = LoggerFactory.getLogger(ConstantHolder.class);

    private String basePackage;

    /**
     * 设值方式，默认Cglib，可扩展为Javassist，asm
     */
    private String setterWay = "Cglib";

    /**
     * Built once by initSetter; an existing setter is kept, so changing setterWay after init has
     * no effect.
     */
    private Setter setter;

    private Map<String, Object> constMap = new ConcurrentHashMap<>();

    @Override
    public void init() throws Exception {

        initSetter();
        WildcardPackageResourceResolver resolver = new WildcardPackageResourceResolver(basePackage);
        // 获取包下的class并加载常量
        toJvm(resolver.getResourceClass());

    }

    private void toJvm(List<Class<?>> resourceClass) throws Exception {

        for (Class<?> clazz : resourceClass) {

            ConstSerializable constSerializable = clazz.getAnnotation(ConstSerializable.class);
            // ConstSerializable注解类或枚举，本方法只处理这两者
            if (constSerializable != null || clazz.isEnum()) {
                Map<String, Object> var = new HashMap<>(16);
                // The key is the simple name unless the annotation gives a non-empty name, e.g.
                // class Colors gives "Colors"; two types with the same key overwrite each other,
                // the later one in scan order winning.
                String key = clazz.getSimpleName();
                if (constSerializable != null) {
                    String name = constSerializable.name();
                    if (!StringUtils.isEmpty(name)) {
                        key = name;
                    }
                }
                constMap.put(key, var);
                // Interface is tested first, so an annotated interface uses setValueByInterface;
                // enums use Setter's default setValueByEnum; any other type goes to
                // setValueByClass, which needs a no-argument constructor.
                if (clazz.isInterface()) {
                    setter.setValueByInterface(clazz, var);
                } else if (clazz.isEnum()) {
                    setter.setValueByEnum(clazz, var);
                } else {
                    setter.setValueByClass(clazz, var);
                }
                LOG.debug("加载常量类成功!--{}", clazz.getName());
            }
        }
    }

    private void initSetter() throws Exception {
        if (setter == null) {
            // With the default setterWay this is com.welrilia.common.constholder.setter.CglibSetter;
            // the class needs a public no-argument constructor.
            String setterClassName = ClassUtils.getPackageName(Setter.class) + "." + setterWay + "Setter";
            // setterWay "Javassist" selects JavassistSetter the same way; a name with no matching
            // class makes init fail with ClassNotFoundException.
            setter = (Setter) Class.forName(setterClassName).newInstance();
        }
    }

    /**
     * 返回jvm常量
     *
     * @return
     */
    public Map<String, Object> getConstJson() {
        // Returns the live map itself, so callers see later entries and can change it.
        return constMap;
    }

    /**
     * 获取jvm常量
     *
     * @param key
     * @return
     */
    public Object getConstJson(String key) {
        // Spring's StringUtils.isEmpty treats null and "" alike, so both return null without a
        // lookup.
        if (StringUtils.isEmpty(key)) {
            return null;
        }
        return constMap.get(key);
    }

    /**
     * 设置jvm常量
     *
     * @param key
     * @param value
     */
    public void setConstJson(String key, Object value) {
        if (StringUtils.isEmpty(key)) {
            return;
        }
        // ConcurrentHashMap rejects null values, so a null value here throws NullPointerException.
        constMap.put(key, value);
    }

    @Override
    public void destroy() throws Exception {
        // Afterwards getConstJson() returns null, and lookups or puts with a non-empty key throw
        // NullPointerException.
        constMap.clear();
        constMap = null;
    }

    public void setBasePackage(String basePackage) {
        this.basePackage = basePackage;
    }

    public void setSetterWay(String setterWay) {
        this.setterWay = setterWay;
    }

}
