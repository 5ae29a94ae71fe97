/*
 * Encodes funding stages as int values with labels, running from unfunded through listed plus a
 * no-funding-needed option. The stages are listed through the nested Opt singleton for EnumWrap.
 */
package com.github.velterio.vplus.data.enums.linkedin;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.util.List;

public enum InvestTypeEnum implements EnumType {

    /**
     * Values follow value = 2 * ordinal + 1, from INVEST1 at 1 to INVEST8 at 15, so sorting by
     * value and sorting by declaration order agree.
     */
    INVEST1(1, "未融资"), INVEST2(3, "天使轮"), INVEST3(5, "A轮"), INVEST4(7, "B轮"),
    INVEST5(9, "C轮"), INVEST6(11, "D轮已以上"), INVEST7(13, "已上市"), INVEST8(15,"不需要融资");

    private int value;
    private String label;

    InvestTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue(){ return value; };
    public String getLabel(){ return label;};

    /**
     * 工具类接口
     */
    public static class Opt extends EnumWrap<InvestTypeEnum> {

        @Override
        public List<InvestTypeEnum> valueList() {
            return Lists.newArrayList(InvestTypeEnum.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
