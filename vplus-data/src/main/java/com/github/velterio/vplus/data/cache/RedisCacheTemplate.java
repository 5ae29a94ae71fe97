/*
 * Wraps a String-keyed RedisTemplate for direct key-value maintenance. It can flush the current
 * database, delete or set a single key, and list matching keys as KvView pairs. The list is
 * wrapped in a Pagination together with the requested page and size.
 */
package com.github.velterio.vplus.data.cache;

import com.github.velterio.vplus.data.model.view.KvView;
import com.github.velterio.vplus.data.page.Pagination;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.connection.RedisConnection;
import org.springframework.data.redis.core.RedisTemplate;

/**
 * <p>Redis 操作工具类</p>
 */
public class RedisCacheTemplate {

    private static final Logger log = LoggerFactory.getLogger(RedisCacheTemplate.class);

    private RedisTemplate<String,String> redisTemplate;
    public RedisCacheTemplate(RedisTemplate<String,String> redisTemplate){
        this.redisTemplate = redisTemplate;
    }
    /** 删除数据库 */
    public void flushDb(){
        // Try-with-resources closes the connection taken straight from the factory, and flushDb
        // removes every key in the currently selected database.
        try (RedisConnection connection = this.redisTemplate.getConnectionFactory().getConnection()) {
            connection.flushDb();
        }
    }


    /** 删除数据项 */
    public void delete(String key){
        this.redisTemplate.delete(key);
    }

    /** 新增数据 */
    public void create(KvView<String,String> kvView){
        this.redisTemplate.opsForValue().set(kvView.getKey(),kvView.getVal());
    }

    /** 查询列表 */
    public Pagination<KvView> selectPagination(String key, int page, int size){

        List<KvView> kvViews = new ArrayList();
        // Any pattern other than "*" becomes a substring match; for example, "user" becomes
        // "*user*". A null key throws NullPointerException.
        if(!key.equals("*")){
            key = "*"+key+"*";
        }
        // All matching keys are read first, then each value is fetched one call at a time. The
        // full list and its size go to Pagination along with page and size.
        for (String s : this.redisTemplate.keys(key)) {
            kvViews.add(new KvView<>(s,this.redisTemplate.opsForValue().get(s)));
        }

        return new Pagination<>(kvViews,kvViews.size(),page,size);
    }
}
