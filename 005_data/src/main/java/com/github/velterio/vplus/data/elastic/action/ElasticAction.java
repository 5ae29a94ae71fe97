package com.github.velterio.vplus.data.elastic.action;

import com.github.velterio.vplus.data.elastic.enums.Condition;
import com.github.velterio.vplus.data.page.Pagination;

import java.util.List;
import java.util.Map;

/**
 * @descriptionElasticSearch相关接口
 */
@Deprecated
public interface ElasticAction<T, ID> {

    //批量创建新索引
    boolean batchIndex(List<T> entities) throws Exception;

    //批量删除索引
    boolean batchDelete(List<ID> ids) throws Exception;

    //批量更新索引
    boolean batchUpdate(List<T> entities) throws Exception;

    //批量增量更新索引
    boolean batchUpsert(List<T> entities) throws Exception;

    //批量查询索引
    List<T> batchSelect(List<ID> ids) throws Exception;

    //创建索引
    boolean index(T entity) throws Exception;

    //删除索引
    boolean delete(ID id) throws Exception;

    //更新索引
    boolean update(T entity) throws Exception;

    //增量更新索引
    boolean upsert(T entity) throws Exception;

    //按ID查询索引
    T select(ID id) throws Exception;

    //依据关键字查询索引
    List<T> searchList(Map<String, Object> params, Condition condition, int offset, int limit) throws Exception;

    //依据关键字查询索引
    Pagination<T> searchPage(Map<String, Object> params, Condition condition, int offset, int limit) throws Exception;

}
