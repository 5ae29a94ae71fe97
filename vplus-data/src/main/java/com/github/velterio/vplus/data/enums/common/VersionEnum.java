/*
 * Client platform kinds, each with an integer code and a label, and an Opt singleton that lists
 * both constants in declaration order.
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.beans.ConstructorProperties;
import java.util.List;

/**
 * @description版本
 */
public enum VersionEnum implements EnumType {

    IPHONE(1, "iphone"),

    /**
     * Android has ordinal 1 but value 3, so lookups by code must use getValue().
     */
    Android(3, "Android");

    private int value;
    private String label;

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    VersionEnum() {
    }

    @ConstructorProperties({"value", "label"})
    VersionEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<VersionEnum> {

        private static class SingleHold {
            public static Opt opt = new Opt();
        }

        /**
         * Returns the single Opt held by the nested class, which is initialised lazily on this
         * first access.
         */
        public static Opt INSTANCE() {
            return VersionEnum.Opt.SingleHold.opt;
        }

        /**
         * Each call builds a fresh mutable list [IPHONE, Android], independent of other callers'
         * copies.
         */
        public List<VersionEnum> valueList() {
            return Lists.newArrayList(VersionEnum.values());
        }
    }
}
