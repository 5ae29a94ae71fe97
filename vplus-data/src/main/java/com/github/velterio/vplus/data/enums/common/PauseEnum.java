/*
 * Job pause states, each with an integer code and a display label, plus an Opt singleton listing
 * both states.
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.beans.ConstructorProperties;
import java.util.List;

/**
 * @descriptionJOB暂停状态
 */
public enum PauseEnum implements EnumType {

    STOP(1, "暂停"),

    /**
     * RUNNING is value 3 but ordinal 1, so persisted codes must come from getValue(), not
     * position.
     */
    RUNNING(3, "执行");

    private int value;
    private String label;

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    @ConstructorProperties({"value", "label"})
    PauseEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<PauseEnum> {

        private static class SingleHold {
            public static Opt opt = new Opt();
        }

        /**
         * Returns the one shared Opt; the first call triggers its creation through the nested
         * holder class.
         */
        public static Opt INSTANCE() {
            return SingleHold.opt;
        }

        public List<PauseEnum> valueList() {
            return Lists.newArrayList(PauseEnum.values());
        }
    }
}
