/*
 * Job execution outcomes, each pairing a stored integer code with a display label, plus a lazily
 * created Opt singleton that lists every constant.
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.beans.ConstructorProperties;
import java.util.List;

/**
 * @descriptionJOB执行状态
 */
public enum ExecuteEnum implements EnumType {

    SUCCESS(1, "成功"),

    /**
     * Codes skip numbers: FAIL has ordinal 1 but value 3, so store and compare getValue(), not
     * ordinal().
     */
    FAIL(3, "失败");

    private int value;
    private String label;

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    @ConstructorProperties({"value", "label"})
    ExecuteEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<ExecuteEnum> {

        /**
         * Loaded only on the first INSTANCE() call, so JVM class initialisation creates exactly
         * one Opt, lazily and thread-safely.
         */
        private static class SingleHold {
            public static Opt opt = new Opt();
        }

        public static Opt INSTANCE() {
            return SingleHold.opt;
        }

        public List<ExecuteEnum> valueList() {
            return Lists.newArrayList(ExecuteEnum.values());
        }
    }
}
