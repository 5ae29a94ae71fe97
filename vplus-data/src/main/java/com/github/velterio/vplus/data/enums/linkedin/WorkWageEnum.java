/*
 * Wage-range dictionary whose constants pair a numeric value with a display label through
 * EnumType. A nested Opt lists every constant and is handed out as a single lazily created
 * instance.
 */
package com.github.velterio.vplus.data.enums.linkedin;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * 薪资区间
 */
public enum WorkWageEnum implements EnumType {

    /**
     * Values step by two from 1 to 11 in ascending wage order, so comparing values orders the
     * ranges; for example WAGE3 is 5, meaning 10K-20K.
     */
    WAGE1(1, "5K以下"), WAGE2(3, "5K-10K"), WAGE3(5, "10K-20K"), WAGE4(7, "20K-30K"), WAGE5(9, "30K-50K"), WAGE6(11, "50K以上");

    private int value;
    private String label;

    WorkWageEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue(){ return value; };
    public String getLabel(){ return label;};

    /**
     * 工具类接口
     */
    public static class Opt extends EnumWrap<WorkWageEnum> {

        @Override
        public List<WorkWageEnum> valueList() {
            // A new mutable list in declaration order is built on each call.
            return Lists.newArrayList(WorkWageEnum.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        /**
         * Loaded on the first INSTANCE() call, which makes creation of the shared Opt lazy and
         * one-time.
         */
        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
