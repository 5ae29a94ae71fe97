/*
 * Names recruitment platforms, each with an int value and its display label, and supplies them as
 * a list to EnumWrap through the nested Opt singleton.
 */
package com.github.velterio.vplus.data.enums.linkedin;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * 猎头公司
 */
public enum HuntFirmEnum implements EnumType {

    /**
     * The eight constants take odd values 1 to 15 in declaration order, so INDEED is ordinal 7 but
     * value 15; stored numbers must go through getValue().
     */
    HUNTS_WORK(1, "HuntsWork"),LIEPIN(3, "猎聘"), ZHILIAN(5,"智联"),
    LINKIN(7, "领英"), BOSS(9, "BOSS直聘"), LAGOU(11, "拉钩"),
    DAJIE(13, "大街"), INDEED(15, "Indeed");

    private int value;
    private String label;

    HuntFirmEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue(){ return value; };
    public String getLabel(){ return label;};

    /**
     * 工具类接口
     */
    public static class Opt extends EnumWrap<HuntFirmEnum> {

        @Override
        public List<HuntFirmEnum> valueList() {
            return Lists.newArrayList(HuntFirmEnum.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
