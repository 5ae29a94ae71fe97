/*
 * Lambda-friendly loader giving the value to use when a cache lookup misses.
 */
package com.github.velterio.vplus.data.cache;

/**
 * 缓存未命中时的加载
 */
@FunctionalInterface
public interface CacheNotFound<T> {

    T execute();
}
