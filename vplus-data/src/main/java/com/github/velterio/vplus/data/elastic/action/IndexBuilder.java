package com.github.velterio.vplus.data.elastic.action;

import java.io.Serializable;

/**
 * es索引文档描述
 */
public class IndexBuilder implements Serializable {
}
