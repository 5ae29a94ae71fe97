package com.github.velterio.vplus.data.elastic.action;

import com.github.velterio.vplus.data.elastic.enums.Condition;

import java.util.List;
import java.util.Map;

/**
 * @descriptionElasticSearch相关接口
 */
@Deprecated
public interface QueryAction {

    <T> List<T> search(String indexName, String typeName, Map<String, Object> attrs, Condition condition, int offset, int limit, Class<T> clazz) throws Exception;

}
