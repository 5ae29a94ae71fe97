/*
 * Scans every class file under a package across the whole classpath and returns the fully
 * qualified names of the classes annotated with VTable. It reads bytecode metadata through
 * Spring's metadata readers and does not load the classes. An IOException during the scan is
 * rethrown unchecked with the package in its message.
 */
package com.github.velterio.vplus.core.apis.impl;

import com.github.velterio.vplus.core.anno.table.VTable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.type.classreading.CachingMetadataReaderFactory;
import org.springframework.core.type.classreading.MetadataReader;
import org.springframework.util.ClassUtils;

/**
 * 扫描包下带VTable注解的类
 */
public class VanoBeanLoadApiImpl {

    /**
     * 扫描包下带VTable注解的类名
     *
     * @param scanPackage 扫描的包
     */
    public List<String> scanAnnoBeanName(String scanPackage) {
        PathMatchingResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
        CachingMetadataReaderFactory readerFactory = new CachingMetadataReaderFactory(resolver);
        // A null package becomes the empty string; dots turn into slashes and leading or trailing
        // slashes are stripped, so com.example.app gives com/example/app.
        String path = StringUtils.strip(ClassUtils.convertClassNameToResourcePath(StringUtils.defaultString(scanPackage)), "/");
        String pattern = "classpath*:" + (path.isEmpty() ? "" : path + "/") + "**/*.class";
        List<String> names = new ArrayList<>();
        try {
            for (Resource resource : resolver.getResources(pattern)) {
                MetadataReader reader = readerFactory.getMetadataReader(resource);
                // hasAnnotation matches only an annotation directly present on the class, by name,
                // so a class that carries VTable only through a meta-annotation is not listed.
                if (reader.getAnnotationMetadata().hasAnnotation(VTable.class.getName())) {
                    names.add(reader.getClassMetadata().getClassName());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("scan package failed: " + scanPackage, e);
        }
        return names;
    }
}
