/*
 * Adds a shared PathMatchingResourcePatternResolver to Spring's ResourceUtils so that locations
 * such as "classpath:..." can be resolved. getResource returns a handle without checking that the
 * resource exists.
 */
package com.tormeria.patient.utils;

import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.io.support.ResourcePatternResolver;
import org.springframework.util.ResourceUtils;

/**
 * 读取jar包中的资源文件（在resouces目录下）
 */
public class ResourceUtil extends ResourceUtils {

    private final static ResourcePatternResolver RESOLVER = new PathMatchingResourcePatternResolver();

    public static Resource getResource(String location) {
        return RESOLVER.getResource(location);
    }

}
