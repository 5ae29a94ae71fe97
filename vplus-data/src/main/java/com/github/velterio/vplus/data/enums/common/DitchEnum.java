/*
 * Names the available sort orders, by date or by popularity, each with a code and a label exposed
 * by Lombok getters. Opt extends EnumWrap, supplies all constants from valueList, and is obtained
 * as a lazily created shared instance.
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;
import lombok.Getter;

import java.beans.ConstructorProperties;
import java.util.List;

/**
 * <P>Description:排序方式枚举 </P>
 *
 */
@Getter
@SuppressWarnings("unused")
public enum DitchEnum implements EnumType {

    /** 日期 */
    DATE(1,"按日期"),
    /** 热度 */
    STAR(3,"按热度");

    private int value;
    private String label;

    DitchEnum() { }

    /**
     * Both constants are declared with arguments, so this constructor sets DATE to 1 and STAR to
     * 3.
     */
    @ConstructorProperties(value = {"value", "label"})
    DitchEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<DitchEnum> {

        @Override
        public List<DitchEnum> valueList() {
            return Lists.newArrayList(DitchEnum.values());
        }

        public static Opt INSTANCE() {
            return Opt.SingleHold.opt;
        }

        /**
         * Created when SingleHold is first loaded, which happens the first time INSTANCE() runs.
         */
        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
