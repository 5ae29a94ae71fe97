/*
 * Work-experience dictionary whose constants pair a numeric value with a display label through
 * EnumType. A nested Opt lists every constant through one lazily created shared instance.
 */
package com.github.velterio.vplus.data.enums.linkedin;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * 工作年限
 */
public enum WorkYearEnum implements EnumType {

    /**
     * The constant name gives the upper bound of the range, not the stored value: YEAR3 means 1-3
     * years and getValue() returns 5.
     */
    GRADUATE(1, "应届生"), YEAR1(3, "1年以内"), YEAR3(5, "1-3年"), YEAR5(7, "3-5年"), YEAR10(9, "5-10年"), OVER10(11, "10年以上");

    private int value;
    private String label;

    WorkYearEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue(){ return value; };
    public String getLabel(){ return label;};

    /**
     * 工具类接口
     */
    public static class Opt extends EnumWrap<WorkYearEnum> {

        @Override
        public List<WorkYearEnum> valueList() {
            // Returns a fresh mutable list in declaration order each time.
            return Lists.newArrayList(WorkYearEnum.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        /**
         * JVM class initialisation on the first INSTANCE() call creates the shared Opt lazily and
         * once.
         */
        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
