/*
 * Comparison operators, each with an integer code and a math symbol as its label. An Opt singleton
 * exposes the full list of constants.
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.beans.ConstructorProperties;
import java.util.List;

public enum ExpressionEnum implements EnumType {

    /**
     * 操作符
     */
    EQUAL(1, "="),

    /**
     * Codes run 1 to 8 in declaration order, so each value is its ordinal plus one, e.g. NOT_EQUAL
     * is ordinal 1 and value 2.
     */
    NOT_EQUAL(2, "≠"),

    LESS_THAN(3, "<"),

    LESS_THAN_WITH_EQUAL(4, "≤"),

    MORE_THAN(5, ">"),

    MORE_THAN_WITH_EQUAL(6, "≥"),

    BELONG(7, "∈"),

    NOT_BELONG(8, "∉");

    private int value;
    private String label;

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    @ConstructorProperties({"value", "label"})
    ExpressionEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<ExpressionEnum> {

        private static class SingleHold {
            public static Opt opt = new Opt();
        }

        public static Opt INSTANCE() {
            return SingleHold.opt;
        }

        /**
         * Builds a fresh ArrayList in declaration order on each call, so callers may modify it
         * without affecting the enum or other callers.
         */
        public List<ExpressionEnum> valueList() {
            return Lists.newArrayList(ExpressionEnum.values());
        }
    }
}
