/*
 * Integration tests against a local Redis, using database 1 through a single
 * LettuceConnectionFactory that is shared by both tests and closed after all of them. One test
 * drives RedisCacheRepository through set, get with a loader on a miss, clear, expiry and a
 * disabled instance. The other drives RedisCacheTemplate through create, pattern paging, delete
 * and flushDb, and checks that flushDb leaves no extra client connections open.
 */
package com.github.velterio.vplus.data.cache;

import com.github.velterio.vplus.data.model.view.KvView;
import com.github.velterio.vplus.data.page.Pagination;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.data.redis.connection.RedisStandaloneConfiguration;
import org.springframework.data.redis.connection.lettuce.LettuceConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Needs the Redis that .ci/services starts (VPLUS_REDIS_PORT); uses database 1.
 */
class RedisCacheTest {

    static LettuceConnectionFactory factory;

    @BeforeAll
    static void connect() {
        // A system property wins over the environment variable, which wins over the default port
        // 6379.
        String port = System.getProperty("VPLUS_REDIS_PORT", System.getenv().getOrDefault("VPLUS_REDIS_PORT", "6379"));
        RedisStandaloneConfiguration config = new RedisStandaloneConfiguration("127.0.0.1", Integer.parseInt(port));
        config.setDatabase(1);
        factory = new LettuceConnectionFactory(config);
        // afterPropertiesSet initialises the factory; connections can only be obtained after it
        // has run.
        factory.afterPropertiesSet();
    }

    @AfterAll
    static void disconnect() {
        factory.destroy();
    }

    @Test
    void repositoryCachesLoadsOnMissAndExpires() throws Exception {
        RedisTemplate<Object, Object> template = new RedisTemplate<>();
        template.setConnectionFactory(factory);
        template.afterPropertiesSet();
        RedisCacheRepository cache = new RedisCacheRepository(template);
        AtomicInteger loads = new AtomicInteger();
        // The counter makes each loader result unique (loaded-1, loaded-2, ...), so the test can
        // tell which reads went to the loader.
        CacheNotFound<String> loader = () -> "loaded-" + loads.incrementAndGet();

        // An expire time of 0 means the key never expires.
        cache.setCache("user:1", "Tom", 0);
        assertEquals("Tom", cache.getCache("user:1", String.class, loader));
        assertEquals(0, loads.get());
        assertTrue(cache.clearCache("user:1"));
        // After the clear, the read misses and calls the loader once, which gives loaded-1.
        assertEquals("loaded-1", cache.getCache("user:1", String.class, loader));
        // A null loader now returns null, which shows the loader's value was not written back into
        // Redis.
        assertNull(cache.getCache("user:1", String.class, null));

        cache.setCache("user:2", "Amy", 300);
        assertEquals("Amy", cache.getCache("user:2", String.class, loader));
        // Sleeping 600 ms, twice the 300 ms expiry, gives margin before the key is read again.
        Thread.sleep(600);
        assertEquals("loaded-2", cache.getCache("user:2", String.class, loader));

        // A repository built with false neither stores values (the enabled read below finds
        // nothing) nor reads them (it goes to the loader even though Bob is stored).
        RedisCacheRepository off = new RedisCacheRepository(false, template);
        off.setCache("user:3", "Bob", 0);
        assertNull(cache.getCache("user:3", String.class, null));
        cache.setCache("user:3", "Bob", 0);
        assertEquals("loaded-3", off.getCache("user:3", String.class, loader));
        // Removes user:3 so it does not survive into the next run.
        cache.clearCache("user:3");
    }

    @Test
    void templateCreatesSearchesPagesAndFlushes() throws Exception {
        RedisCacheTemplate redis = new RedisCacheTemplate(new StringRedisTemplate(factory));
        // Flushing first keeps keys from earlier runs out of the row counts.
        redis.flushDb();
        for (int i = 1; i <= 5; i++) {
            redis.create(new KvView<>("city:" + i, "v" + i));
        }
        redis.create(new KvView<>("other", "x"));

        // Five city keys with page size 2 give 3 pages (2 + 2 + 1), and the key "other" is not
        // counted.
        Pagination<KvView> cities = redis.selectPagination("city", 1, 2);
        assertEquals(5, cities.getRowTotal());
        assertEquals(3, cities.getPageTotal());
        // Each value must equal "v" plus the key text after "city:" (five characters), which shows
        // each value was fetched for its own key.
        assertTrue(cities.getItems().stream().allMatch(kv -> ("v" + kv.getKey().toString().substring(5)).equals(kv.getVal())));
        assertEquals(6, redis.selectPagination("*", 1, 10).getRowTotal());
        redis.delete("other");
        assertEquals(5, redis.selectPagination("*", 1, 10).getRowTotal());
        redis.flushDb();
        assertEquals(0, redis.selectPagination("*", 1, 10).getRowTotal());

        // With shareNativeConnection off, each operation opens its own connection, so a connection
        // left open by flushDb would show up in connected_clients.
        LettuceConnectionFactory dedicated = new LettuceConnectionFactory(factory.getStandaloneConfiguration());
        dedicated.setShareNativeConnection(false);
        dedicated.afterPropertiesSet();
        long clients = clients();
        for (int i = 0; i < 3; i++) {
            new RedisCacheTemplate(new StringRedisTemplate(dedicated)).flushDb();
        }
        // Polls for up to 50 × 20 ms while the server's client count is still above the baseline,
        // because the server sees closed connections only after a short delay.
        for (int i = 0; i < 50 && clients() > clients; i++) {
            Thread.sleep(20);
        }
        assertEquals(clients, clients());
        dedicated.destroy();
    }

    static long clients() {
        // Reads connected_clients from the INFO clients section through the shared factory.
        return Long.parseLong(factory.getConnection().info("clients").getProperty("connected_clients"));
    }
}
