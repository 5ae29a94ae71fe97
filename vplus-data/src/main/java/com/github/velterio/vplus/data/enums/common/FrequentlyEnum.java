/*
 * Frequencies from ALWAYS to NEVER, each with an integer code and a lowercase word label. An Opt
 * singleton hands out the list of all of them.
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.beans.ConstructorProperties;
import java.util.List;

/**
 * @description 推荐频率
 */
public enum FrequentlyEnum implements EnumType {

    /**
     * Codes 1 to 7 follow declaration order, e.g. DAILY is value 3, and the label is the lowercase
     * constant name.
     */
    ALWAYS(1, "always"),
    HOURLY(2, "hourly"),
    DAILY(3, "daily"),
    WEEKLY(4, "weekly"),
    MONTHLY(5, "monthly"),
    YEARLY(6, "yearly"),
    NEVER(7, "never");

    private int value;
    private String label;

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    @ConstructorProperties({"value", "label"})
    FrequentlyEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<FrequentlyEnum> {

        /**
         * Initialised on the first INSTANCE() call only, giving one shared Opt without explicit
         * locking.
         */
        private static class SingleHold {
            public static Opt opt = new Opt();
        }

        public static Opt INSTANCE() {
            return SingleHold.opt;
        }

        /**
         * Returns a new mutable list each time, ordered ALWAYS through NEVER.
         */
        public List<FrequentlyEnum> valueList() {
            return Lists.newArrayList(FrequentlyEnum.values());
        }
    }
}
