/*
 * Log entry levels, each with an integer code and a label equal to its name. An Opt singleton
 * returns every level as a list.
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.beans.ConstructorProperties;
import java.util.List;

/**
 * @description操作日志类型
 */
public enum LogTypeEnum implements EnumType {

    INFO(1, "INFO"),

    /**
     * Codes are contiguous here: INFO is 1 and ERROR is 2, each its ordinal plus one.
     */
    ERROR(2, "ERROR");

    private int value;
    private String label;

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    @ConstructorProperties({"value", "label"})
    LogTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<LogTypeEnum> {

        /**
         * Lazy holder: Opt is built when INSTANCE() first touches this class, once per class
         * loader.
         */
        private static class SingleHold {
            public static Opt opt = new Opt();
        }

        public static Opt INSTANCE() {
            return SingleHold.opt;
        }

        public List<LogTypeEnum> valueList() {
            return Lists.newArrayList(LogTypeEnum.values());
        }
    }
}
