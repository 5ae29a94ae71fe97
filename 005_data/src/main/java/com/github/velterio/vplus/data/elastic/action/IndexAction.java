/*
 * Declares Elasticsearch document operations (index, delete, update, upsert, select) in three
 * input forms: a list of IndexBuilder, a single IndexBuilder, or explicit index name, type name
 * and id. Each operation comes in two flavours, one returning a boolean or mapped object and one
 * returning the raw Elasticsearch response. The list forms use BulkResponse for writes and
 * SearchResponse for reads. The single forms use IndexResponse, DeleteResponse, UpdateResponse or
 * GetResponse.
 */
package com.github.velterio.vplus.data.elastic.action;

import java.util.List;

import org.elasticsearch.action.bulk.BulkResponse;
import org.elasticsearch.action.delete.DeleteResponse;
import org.elasticsearch.action.get.GetResponse;
import org.elasticsearch.action.index.IndexResponse;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.action.update.UpdateResponse;

/**
 * @descriptionElasticSearch相关接口
 */
@Deprecated
public interface IndexAction {

    /**
     * List forms that report the outcome of a batch write as one boolean rather than per item.
     */
    boolean index(List<IndexBuilder> builders) throws Exception;

    boolean delete(List<IndexBuilder> builders) throws Exception;

    boolean update(List<IndexBuilder> builders) throws Exception;

    boolean upsert(List<IndexBuilder> builders) throws Exception;

    <T> List<T> select(List<IndexBuilder> builders, Class<T> clazz) throws Exception;

    /**
     * Raw-response counterparts of the list writes, giving the caller the BulkResponse to inspect.
     */
    BulkResponse createIndex(List<IndexBuilder> builders) throws Exception;

    BulkResponse deleteIndex(List<IndexBuilder> builders) throws Exception;

    BulkResponse updateIndex(List<IndexBuilder> builders) throws Exception;

    BulkResponse upsertIndex(List<IndexBuilder> builders) throws Exception;

    /**
     * A batch read yields a SearchResponse, while a single read below yields a GetResponse.
     */
    SearchResponse selectIndex(List<IndexBuilder> builders) throws Exception;

    boolean index(IndexBuilder builder) throws Exception;

    boolean delete(IndexBuilder builder) throws Exception;

    boolean update(IndexBuilder builder) throws Exception;

    boolean upsert(IndexBuilder builder) throws Exception;

    <T> T select(IndexBuilder builder, Class<T> clazz) throws Exception;

    /**
     * Addresses a document directly by index, type and id, with source as the document body.
     */
    boolean index(String indexName, String typeName, String indexId, Object source) throws Exception;

    boolean delete(String indexName, String typeName, String indexId) throws Exception;

    boolean update(String indexName, String typeName, String indexId, Object source) throws Exception;

    boolean upsert(String indexName, String typeName, String indexId, Object source) throws Exception;

    <T> T select(String indexName, String typeName, String indexId, Class<T> clazz) throws Exception;

    IndexResponse createIndex(IndexBuilder builder) throws Exception;

    DeleteResponse deleteIndex(IndexBuilder builder) throws Exception;

    UpdateResponse updateIndex(IndexBuilder builder) throws Exception;

    /**
     * Upsert and update both return UpdateResponse, since both go through the update API.
     */
    UpdateResponse upsertIndex(IndexBuilder builder) throws Exception;

    GetResponse selectIndex(IndexBuilder builder) throws Exception;

    IndexResponse createIndex(String indexName, String typeName, String indexId, Object source) throws Exception;

    DeleteResponse deleteIndex(String indexName, String typeName, String indexId) throws Exception;

    UpdateResponse updateIndex(String indexName, String typeName, String indexId, Object source) throws Exception;

    UpdateResponse upsertIndex(String indexName, String typeName, String indexId, Object source) throws Exception;

    GetResponse selectIndex(String indexName, String typeName, String indexId) throws Exception;

}
