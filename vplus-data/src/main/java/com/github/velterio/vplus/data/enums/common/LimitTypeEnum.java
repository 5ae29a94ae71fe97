/*
 * Request limiting modes, each with an integer code and a display label. An Opt singleton exposes
 * the list of all modes.
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.beans.ConstructorProperties;
import java.util.List;

/**
 * @descriptionLimit请求的type
 */
public enum LimitTypeEnum implements EnumType {

    NONE(1, "不限制"),

    TIME_ZONE_UNIQUE(3, "时间段内唯一"),

    /**
     * Codes are 1, 3 and 5, so DATA_ROWS_UNIQUE has ordinal 2 but value 5; compare codes with
     * getValue().
     */
    DATA_ROWS_UNIQUE(5, "全局记录唯一");

    private int value;
    private String label;

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    @ConstructorProperties({"value", "label"})
    LimitTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<LimitTypeEnum> {

        /**
         * Created on the first INSTANCE() call through JVM class initialisation, so one Opt exists
         * lazily.
         */
        private static class SingleHold {
            public static Opt opt = new Opt();
        }

        public static Opt INSTANCE() {
            return SingleHold.opt;
        }

        /**
         * Returns a new mutable list per call, in order NONE, TIME_ZONE_UNIQUE, DATA_ROWS_UNIQUE.
         */
        public List<LimitTypeEnum> valueList() {
            return Lists.newArrayList(LimitTypeEnum.values());
        }
    }
}
