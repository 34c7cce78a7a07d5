/*
 * Finds every .class file under a base package on the classpath and loads each one as a Class. The
 * constructor turns the package into a classpath*: pattern and fetches the matching resources
 * immediately. getResourceClass then reads each readable resource's class name through Spring's
 * metadata reader and loads it with Class.forName. The loaded list is kept for later calls.
 */
package com.welrilia.common.ext.spring;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.type.classreading.CachingMetadataReaderFactory;
import org.springframework.core.type.classreading.MetadataReader;
import org.springframework.util.ClassUtils;

public class WildcardPackageResourceResolver extends PathMatchingResourcePatternResolver {

    // all class files below the package path
    private static final String RESOURCE_PATTERN = "**/*.class";

    private String resourcePath;
    // classpath*:xx/xx/**/*.class
    private String prefixResourcePath;

    /**
     * Filled once in the constructor, while classes are loaded only when getResourceClass is first
     * called.
     */
    private Resource[] resources;

    private List<Class<?>> classes;

    /**
     * @param basePackage com.xx.xx
     */
    public WildcardPackageResourceResolver(String basePackage) throws IOException {
        init(basePackage);
    }

    private void init(String basePackage) throws IOException {
        // Dots become slashes, so com.a.b gives com/a/b; the classpath*: prefix makes the search
        // cover every classpath root.
        resourcePath = ClassUtils.convertClassNameToResourcePath(basePackage);
        //classpath*:com/welrilia/common/xxx/**/*.class
        prefixResourcePath = "classpath*:" + resourcePath + "/" + RESOURCE_PATTERN;
        this.resources = super.getResources(prefixResourcePath);
        this.classes = new ArrayList<Class<?>>();
    }

    public List<Class<?>> getResourceClass() throws Exception {
        // An empty list means toClass runs again, so a package with no classes has its resources
        // walked on every call; a filled list is returned as this same mutable instance.
        if (this.classes.isEmpty()) {
            toClass();
        }
        return this.classes;
    }

    private void toClass() throws IOException, ClassNotFoundException {
        if (this.resources != null && this.resources.length > 0) {
            CachingMetadataReaderFactory factory = new CachingMetadataReaderFactory(this);
            MetadataReader reader = null;
            for (Resource resource : resources) {
                // Unreadable resources are skipped; Class.forName loads each class with the
                // caller's class loader and initializes it.
                if (resource.isReadable()) {
                    //获取类的数据
                    reader = factory.getMetadataReader(resource);
                    //获取类名
                    classes.add(Class.forName(reader.getClassMetadata().getClassName()));
                }
            }
        }
    }

}
