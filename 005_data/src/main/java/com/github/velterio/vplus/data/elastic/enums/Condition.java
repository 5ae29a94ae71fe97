/*
 * Combines query terms with AND or OR; DEFAULT() returns AND.
 */
package com.github.velterio.vplus.data.elastic.enums;

/**
 * @description 查询条件
 */
@Deprecated
public enum Condition {

    AND,
    OR;

    public static Condition DEFAULT() {
        return AND;
    }


}
