/*
 * Describes company headcount bands as int values with labels, with an unlimited option first. The
 * bands are exposed as a list through the nested Opt singleton for EnumWrap.
 */
package com.github.velterio.vplus.data.enums.linkedin;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * 企业规模
 */
public enum FirmScaleEnum implements EnumType {

    /**
     * After USER_OTHER at 1, values rise with band size from 3 to 13, so a larger value means a
     * larger band; for example, USER_500_999 is ordinal 4 and value 9.
     */
    USER_OTHER(1, "不限制"),
    USER_0_20(3, "0-20人"),
    USER_20_99(5, "20-99人"),
    USER_100_499(7, "100-499人"),
    USER_500_999(9, "500-999人"),
    USER_1000_9999(11, "1000-9999人"),
    USER_MORE_10000(13, "10000人以上");

    private int value;
    private String label;

    FirmScaleEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue(){ return value; };
    public String getLabel(){ return label;};

    /**
     * 工具类接口
     */
    public static class Opt extends EnumWrap<FirmScaleEnum> {

        @Override
        public List<FirmScaleEnum> valueList() {
            return Lists.newArrayList(FirmScaleEnum.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
