package com.github.velterio.vplus.data.cache;

/**
 * 缓存统一操作
 */
public interface CacheRepository {

    /**
     * 清除缓存
     */
    boolean clearCache(String cacheKey);

    /**
     * 读取缓存, 未命中时由cacheNotFound加载
     */
    <T> T getCache(String cacheKey, Class<T> clazz, CacheNotFound<T> cacheNotFound);

    /**
     * 写入缓存, 过期时间不为正时不过期
     */
    <T> T setCache(String cacheKey, T cacheValue, int millisExpireTime);
}
