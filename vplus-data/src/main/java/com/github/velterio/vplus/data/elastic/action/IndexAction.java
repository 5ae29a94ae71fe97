package com.github.velterio.vplus.data.elastic.action;

import java.util.List;

import org.elasticsearch.action.bulk.BulkResponse;
import org.elasticsearch.action.delete.DeleteResponse;
import org.elasticsearch.action.get.GetResponse;
import org.elasticsearch.action.index.IndexResponse;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.action.update.UpdateResponse;

/**
 * <P>Description: es索引文档原生操作接口 </P>
 *
 */
public interface IndexAction {


    //=========================文档批量操作接口==========================================

    /**
     * 多条数据全量新增同步到es
     * @param indexBuilders
     * @throws Exception
     */
    boolean index(List<IndexBuilder> indexBuilders) throws Exception;

    /**
     * 多条数据全量删除同步到es
     * @param indexBuilders
     * @throws Exception
     */
    boolean delete(List<IndexBuilder> indexBuilders) throws Exception;

    /**
     * 多条数据全量跟新同步到es
     * @param indexBuilders
     * @throws Exception
     */
    boolean update(List<IndexBuilder> indexBuilders) throws Exception;

    /**
     * 多条数据全量插入更新同步到es
     * @param indexBuilders
     * @throws Exception
     */
    boolean upsert(List<IndexBuilder> indexBuilders) throws Exception;

    /**
     * 批量查询es中的文档
     * @param indexBuilders
     * @param clazz
     * @throws Exception
     */
    <T> List<T> select(List<IndexBuilder> indexBuilders,Class<T> clazz) throws Exception;


    //=======================索引文档信息获取操作============================================

    /**
     * 多条索引全量新增数据同步到es
     * @param indexBuilders
     * @throws Exception
     */
    BulkResponse createIndex(List<IndexBuilder> indexBuilders) throws Exception;

    /**
     * 多条索引全量删除同步到es
     * @param indexBuilders
     * @throws Exception
     */
    BulkResponse deleteIndex(List<IndexBuilder> indexBuilders) throws Exception;

    /**
     * 多条索引全量更新同步到es
     * @param indexBuilders
     * @throws Exception
     */
    BulkResponse updateIndex(List<IndexBuilder> indexBuilders) throws Exception;

    /**
     * 多条索引全量插入更新同步到es
     * @param indexBuilders
     * @throws Exception
     */
    BulkResponse upsertIndex(List<IndexBuilder> indexBuilders) throws Exception;

    /**
     * 批量查询索引元数据信息
     * @param indexBuilders
     * @throws Exception
     */
    SearchResponse selectIndex(List<IndexBuilder> indexBuilders) throws Exception;


    //========================文档增删改操作接口===========================================

    /**
     * 全量新增同步到es
     * @param indexBuilder
     * @throws Exception
     */
    boolean index(IndexBuilder indexBuilder) throws Exception;

    /**
     * 全量删除同步到es
     * @param indexBuilder
     * @throws Exception
     */
    boolean delete(IndexBuilder indexBuilder)throws Exception;

    /**
     * 全量更新同步到es
     * @param indexBuilder
     * @throws Exception
     */
    boolean update(IndexBuilder indexBuilder)throws Exception;

    /**
     * 全量插入或更新同步到es
     * @param indexBuilder
     * @throws Exception
     */
    boolean upsert(IndexBuilder indexBuilder)throws Exception;

    /**
     * 查询指定es的文档信息
     * @param indexBuilder
     * @param t
     * @throws Exception
     */
    <T> T  select(IndexBuilder indexBuilder,Class<T> t)throws Exception;


    //=======================索引文档信息获取操作============================================

    /**
     * 按照指定索引属性新增索引值
     * @param indexName
     * @param indexType
     * @param index --> 索引标识
     * @return
     * @throws Exception
     */
    boolean index(String indexName,String indexType,String  index,Object source) throws Exception;

    /**
     * 按照指定索引属性删除值
     * @param indexName
     * @param indexType
     * @param index --> 索引标识
     * @return
     * @throws Exception
     */
    boolean delete(String indexName,String indexType,String index) throws Exception;

    /**
     * 按照指定索引属性更新索引值
     * @param indexName
     * @param indexType
     * @param index --> 索引标识
     * @return
     * @throws Exception
     */
    boolean update(String indexName,String indexType,String index,Object source) throws Exception;

    /**
     * 按照指定索引属性插入更新索引值
     * @param indexName
     * @param indexType
     * @param index -->索引标识
     * @return
     * @throws Exception
     */
    boolean upsert(String indexName, String indexType, String index,Object source) throws Exception;

    /**
     * 获取指定名称索引，索引类型，索引id的字符串索引信息
     * @param indexName
     * @param indexType
     * @param index -->索引标识
     * @return
     * @throws Exception
     */
    <T> T select(String indexName,String indexType,String index,Class<T> t) throws Exception;

    /**
     * 按照指定索引属性新增索引值
     * @param indexName
     * @param indexType
     * @param index --> 索引标识
     * @return
     * @throws Exception
     */
    IndexResponse createIndex(String indexName,String indexType,String  index,Object source) throws Exception;

    /**
     * 按照指定索引属性删除值
     * @param indexName
     * @param indexType
     * @param index --> 索引标识
     * @return
     * @throws Exception
     */
    DeleteResponse deleteIndex(String indexName, String indexType, String index) throws Exception;

    /**
     * 按照指定索引属性更新索引值
     * @param indexName
     * @param indexType
     * @param index --> 索引标识
     * @return
     * @throws Exception
     */
    UpdateResponse updateIndex(String indexName,String indexType,String index,Object source) throws Exception;

    /**
     * 按照指定索引属性插入更新索引值
     * @param indexName
     * @param indexType
     * @param index -->索引标识
     * @return
     * @throws Exception
     */
    UpdateResponse upsertIndex(String indexName, String indexType, String index,Object source) throws Exception;

    /**
     * 获取指定名称索引，索引类型，索引id的字符串索引信息
     * @param indexName
     * @param indexType
     * @param index -->索引标识
     * @return
     * @throws Exception
     */
    GetResponse selectIndex(String indexName,String indexType,String index) throws Exception;

    /**
     * 按照指定索引属性新增索引值
     * @param indexBuilder
     * @return
     * @throws Exception
     */
    IndexResponse createIndex(IndexBuilder indexBuilder) throws Exception;

    /**
     * 按照指定索引属性删除值
     * @param indexBuilder
     * @return
     * @throws Exception
     */
    DeleteResponse deleteIndex(IndexBuilder indexBuilder) throws Exception;

    /**
     * 按照指定索引属性更新索引值
     * @param indexBuilder
     * @return
     * @throws Exception
     */
    UpdateResponse updateIndex(IndexBuilder indexBuilder) throws Exception;

    /**
     * 按照指定索引属性插入更新索引值
     * @param indexBuilder
     * @return
     * @throws Exception
     */
    UpdateResponse upsertIndex(IndexBuilder indexBuilder) throws Exception;

    /**
     * 获取指定名称索引，索引类型，索引id的字符串索引信息
     * @param indexBuilder
     * @return
     * @throws Exception
     */
    GetResponse  selectIndex(IndexBuilder indexBuilder) throws Exception;
}
