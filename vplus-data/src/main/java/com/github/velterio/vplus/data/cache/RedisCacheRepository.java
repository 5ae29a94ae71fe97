/*
 * Implements CacheRepository on top of a RedisTemplate, with a cacheable switch that defaults to
 * true. When the switch is off, reads go straight to the supplied loader, writes return the value
 * without storing it, and clears report success. Callers therefore keep the same code path whether
 * caching is on or off.
 */
package com.github.velterio.vplus.data.cache;

import java.util.Optional;
import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.util.Assert;

/**
 * REDIS缓存的一些统一方法处理
 *
 * @see CacheRepository
 */
public class RedisCacheRepository implements CacheRepository {

    private RedisTemplate redisTemplate;
    private boolean cacheable;

    public RedisCacheRepository(RedisTemplate redisTemplate) {
        this(true, redisTemplate);
    }

    public RedisCacheRepository(boolean cacheable, RedisTemplate redisTemplate) {
        this.cacheable = cacheable;
        this.redisTemplate = redisTemplate;
    }

    @Override
    public boolean clearCache(final String cacheKey) {
        Assert.notNull(cacheKey, "found null cacheKey");
        if(!isCacheable()){
            return true;
        }
        // The result reports whether Redis actually removed the key.
        return this.redisTemplate.delete(cacheKey);
    }


    @Override
    public <T> T getCache(final String cacheKey, final Class<T> clazz, final CacheNotFound<T> cacheNotFound) {
        Assert.notNull(cacheKey, "found null cacheKey");
        // With caching off and a loader given, Redis is skipped entirely; with no loader,
        // execution continues to the Redis read below.
        if(!isCacheable() && null != cacheNotFound){ return cacheNotFound.execute(); }
        T value = (T) this.redisTemplate.opsForValue().get(cacheKey);
        if (null != value) {
            return value;
        }
        // On a miss the loader's result is returned but not written back to Redis; a null loader
        // yields null.
        return Optional.ofNullable(cacheNotFound).map(x -> x.execute()).orElse(null);
    }

    @Override
    public <T> T setCache(String cacheKey, T cacheValue, int millisExpireTime) {
        Assert.notNull(cacheKey, "found null cacheKey");
        if(!isCacheable()){
            return cacheValue;
        }
        // 过期时间不为正时不设置过期
        if (millisExpireTime > 0) {
            this.redisTemplate.opsForValue().set(cacheKey, cacheValue, millisExpireTime, TimeUnit.MILLISECONDS);
        } else {
            this.redisTemplate.opsForValue().set(cacheKey, cacheValue);
        }
        return cacheValue;
    }

    public boolean isCacheable() {
        return cacheable;
    }

}
