/*
 * Classifies user accounts into three kinds, each with an int value and a label, and makes them
 * available as a list to EnumWrap via the nested Opt singleton.
 */
package com.github.velterio.vplus.data.enums.linkedin;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * 用户类型
 */
public enum HunterTypeEnum implements EnumType {

    /**
     * ADMIN is 1, HUNTER 3 and ACCREDIT 5, so they relate to ordinals 0, 1 and 2 only through
     * value = 2 * ordinal + 1.
     */
    ADMIN(1, "超级用户"), HUNTER(3, "招聘专员"), ACCREDIT(5, "授权许可用户");

    private int value;
    private String label;

    HunterTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue(){ return value; };
    public String getLabel(){ return label;};

    /**
     * 工具类接口
     */
    public static class Opt extends EnumWrap<HunterTypeEnum> {

        @Override
        public List<HunterTypeEnum> valueList() {
            return Lists.newArrayList(HunterTypeEnum.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
