package com.github.velterio.vplus.data.elastic.action;

import com.github.velterio.vplus.data.elastic.enums.Condition;

import java.util.List;
import java.util.Map;

/**
 * Search bound to an index name and type given per call. The clazz argument sets the element type
 * of the returned list.
 */
public interface QueryAction {

    /**
     * 查询指定es的文档或者索引信息
     * @param indexName 索引名
     * @param indexType 索引类型
     * @param params 查询参数
     * @param pageNo  页码
     * @param pageSize 每页条数
     * @return
     * @throws Exception
     */
    <T> List<T> search(String indexName,String indexType,Map<String,Object> params,
                       Condition condition,int pageNo,int pageSize,Class<T> clazz) throws Exception;
}
