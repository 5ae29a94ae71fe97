package com.github.velterio.vplus.data.criteria;

/**
 * 唯一标识
 *
 * @param <ID> 标识类型
 */
public interface UniqCriteria<ID> {

    ID getUniqueId();
}
