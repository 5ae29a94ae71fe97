/*
 * File storage backends, each with an integer code and a display label, plus an Opt singleton that
 * lists both constants.
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.beans.ConstructorProperties;
import java.util.List;

/**
 * @description文件存储类型
 */
public enum FsStoreEnum implements EnumType {

    LOCATION(1, "本机OS"),

    /**
     * Values are 1 and 3, not consecutive, so ALI_YUN's code (3) differs from its ordinal (1);
     * persist getValue().
     */
    ALI_YUN(3, "阿里云");

    private int value;
    private String label;

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    @ConstructorProperties({"value", "label"})
    FsStoreEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<FsStoreEnum> {

        /**
         * The holder defers creating Opt until INSTANCE() is first called, and class
         * initialisation makes that happen once.
         */
        private static class SingleHold {
            public static Opt opt = new Opt();
        }

        public static Opt INSTANCE() {
            return SingleHold.opt;
        }

        public List<FsStoreEnum> valueList() {
            return Lists.newArrayList(FsStoreEnum.values());
        }
    }
}
