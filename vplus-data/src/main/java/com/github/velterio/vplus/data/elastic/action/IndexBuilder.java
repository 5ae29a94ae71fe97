package com.github.velterio.vplus.data.elastic.action;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * es索引文档描述
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class IndexBuilder implements Serializable {

    /** 索引名称 */
    private String indexName;

    /** 索引类型 */
    private String indexType;

    /** 索引标识 */
    private String index;

    /** 文档内容 */
    private Object source;
}
