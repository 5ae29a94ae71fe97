/*
 * Lists the two operators, AND and OR, for joining search terms, and DEFAULT() returns AND.
 */
package com.github.velterio.vplus.data.elastic.enums;

/**
 * <P>Description: 设置es检索的operator的and和or  </P>
 *
 */
public enum  Condition {

    /**
     * and
     *
     */
    AND,

    /**
     * or
     *
     */
    OR;

    public static Condition DEFAULT(){
        return AND;
    }
}
