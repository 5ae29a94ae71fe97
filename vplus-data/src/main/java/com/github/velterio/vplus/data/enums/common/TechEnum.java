/*
 * Lists technology categories, each with an int value and a display label, and hands them to
 * EnumWrap through the nested Opt singleton.
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * 科技板块
 */
public enum TechEnum implements EnumType {

    /**
     * Values run 1, 3, 5 up to 13 in declaration order, so TYPE4 has ordinal 3 but value 7; code
     * that reads numbers must use getValue().
     */
    TYPE1(1, "人工智能"),
    TYPE2(3, "系统架构"),
    TYPE3(5, "运维实施"),
    TYPE4(7, "后端开发"),
    TYPE5(9, "前端开发"),
    TYPE6(11, "终端开发"),
    TYPE7(13, "开源项目");


    private int value;
    private String label;

    TechEnum() {}

    TechEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue(){ return value; };
    public String getLabel(){ return label;};

    /**
     * 工具类接口
     */
    public static class Opt extends EnumWrap<TechEnum> {

        @Override
        public List<TechEnum> valueList() {
            return Lists.newArrayList(TechEnum.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
