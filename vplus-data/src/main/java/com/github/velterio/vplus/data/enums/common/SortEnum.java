/*
 * Represents ascending and descending sort order as int values with labels. The constants are
 * offered as a list through the nested Opt singleton, which extends EnumWrap.
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * 排序
 */
public enum SortEnum implements EnumType {

    ASC(1, "升序"),
    DESC(3, "降序");


    private int value;
    private String label;

    SortEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue(){ return value; };
    public String getLabel(){ return label;};

    /**
     * 工具类接口
     */
    public static class Opt extends EnumWrap<SortEnum> {

        @Override
        public List<SortEnum> valueList() {
            return Lists.newArrayList(SortEnum.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        /**
         * Holder class: its static field is created once, when INSTANCE() first loads the class,
         * so every call shares one Opt.
         */
        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
