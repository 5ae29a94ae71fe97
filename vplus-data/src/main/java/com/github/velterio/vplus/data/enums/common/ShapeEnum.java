/*
 * Maps shape choices to an int value and a label, and gives EnumWrap the full constant list
 * through the nested Opt singleton.
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * 样式
 */
public enum ShapeEnum implements EnumType {

    // 正方形
    SQUARE(1, "正方形"),
    CIRCULAR(3, "圆形");

    private int value;
    private String label;

    ShapeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue(){ return value; };
    public String getLabel(){ return label;};

    /**
     * 工具类接口
     */
    public static class Opt extends EnumWrap<ShapeEnum> {

        @Override
        public List<ShapeEnum> valueList() {
            // Lists.newArrayList copies values() into a fresh mutable ArrayList in declaration
            // order on each call, so a caller editing the list affects no one else.
            return Lists.newArrayList(ShapeEnum.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
