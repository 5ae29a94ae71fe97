package com.github.velterio.vplus.data.elastic.action;

import com.github.velterio.vplus.data.elastic.enums.Condition;
import com.github.velterio.vplus.data.page.Pagination;

import java.util.List;
import java.util.Map;

/**
 * <P>Description: es文档全量操作接口 </P>
 *
 */
public interface ElasticAction<T,ID> {

    //=========================文档批量操作接口==========================================

    /**
     * 多条数据全量新增同步到es
     * @param document
     * @throws Exception
     */
    boolean batchIndex(List<T> document) throws Exception;

    /**
     * 多条数据全量删除同步到es
     * @param document
     * @throws Exception
     */
    boolean batchDelete(List<ID> document) throws Exception;

    /**
     * 多条数据全量更新同步到es
     * @param document
     * @throws Exception
     */
    boolean batchUpdate(List<T> document) throws Exception;

    /**
     * 多条数据全量插入更新同步到es
     * @param document
     * @throws Exception
     */
    boolean batchUpsert(List<T> document) throws Exception;

    /**
     * 批量查询指定对象
     * @param documentId
     * @return
     * @throws Exception
     */
    List<T> batchSelect(List<ID> documentId) throws Exception;


    //========================文档增删改操作接口===========================================

    /**
     * 全量新增同步到es
     * @param document
     * @throws Exception
     */
    boolean index(T document)throws Exception;

    /**
     * 全量删除同步到es
     * @param documentId
     * @throws Exception
     */
    boolean delete(ID documentId)throws Exception;

    /**
     * 全量更新同步到es
     * @param document
     * @throws Exception
     */
    boolean update(T document)throws Exception;

    /**
     * 全量插入或更新同步到es
     * @param document
     * @throws Exception
     */
    boolean upsert(T document)throws Exception;

    /**
     * 查询指定对象
     * @param documentId
     * @return
     * @throws Exception
     */
    T select(ID documentId)throws Exception;


    //========================文档分页搜索接口===========================================

    /**
     * 查询指定es的文档或者索引信息
     * @param params 查询参数
     * @param pageNo  页码
     * @param pageSize 每页条数
     * @return
     * @throws Exception
     */
    List<T> searchList(Map<String,Object> params,Condition condition,int pageNo,int pageSize) throws Exception;


    /**
     * 查询指定es的文档或者索引信息
     * @param params 查询参数
     * @param pageNo  页码
     * @param pageSize 每页条数
     * @return
     * @throws Exception
     */
    Pagination<T> searchPage(Map<String,Object> params,Condition condition,int pageNo,int pageSize) throws Exception;


}
