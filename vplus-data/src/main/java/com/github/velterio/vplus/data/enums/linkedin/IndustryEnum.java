/*
 * Sorts companies into industry groups, each with an int value and a label, and exposes the groups
 * as a list through the nested Opt singleton for EnumWrap.
 */
package com.github.velterio.vplus.data.enums.linkedin;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * 行业分布
 */
public enum IndustryEnum implements EnumType {

    // 互联网IT,金融证券，消费制造，教育培训， 地产媒体
    ITEM1(3,"网络/科技"),ITEM2(5, "金融/证券"),ITEM3(7, "消费/制造"),
    /**
     * ITEMO breaks the step-of-two pattern with value 100 and comes last in declaration order, so
     * valueList() ends with it; the other groups run 3 to 11.
     */
    ITEM4(9, "教育/培训"), ITEM5(11,"地产/媒体"), ITEMO(100,"其它");

    private int value;
    private String label;

    IndustryEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue(){ return value; };
    public String getLabel(){ return label;};

    /**
     * 工具类接口
     */
    public static class Opt extends EnumWrap<IndustryEnum> {

        @Override
        public List<IndustryEnum> valueList() {
            return Lists.newArrayList(IndustryEnum.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
