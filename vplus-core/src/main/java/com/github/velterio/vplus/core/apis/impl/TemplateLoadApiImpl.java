/*
 * Finds readable resources matching a base location pattern joined with each accepted sub-pattern
 * through Spring's PathMatchingResourcePatternResolver, and returns their URLs in first-found
 * order with duplicates dropped.
 */
package com.github.velterio.vplus.core.apis.impl;

import com.github.velterio.vplus.core.apis.TemplateLoadApi;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

/**
 * 基于Spring资源匹配加载模板
 */
public class TemplateLoadApiImpl implements TemplateLoadApi {

    @Override
    public List<URL> scanResourceUrls(String locationPattern, List<String> accepts) {
        PathMatchingResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
        List<URL> urls = new ArrayList<>();
        try {
            for (String accept : accepts) {
                for (Resource resource : resolver.getResources(locationPattern + "/" + accept)) {
                    // A URL matched by two accept patterns is added only once, because contains
                    // compares it against everything found so far.
                    if (resource.isReadable() && !urls.contains(resource.getURL())) {
                        urls.add(resource.getURL());
                    }
                }
            }
        } catch (IOException e) {
            // Any IOException aborts the whole scan, so nothing found so far is returned.
            throw new IllegalStateException("scan templates failed: " + locationPattern, e);
        }
        return urls;
    }
}
