/*
 * Flags a company as a headhunting firm or an individual firm with an int value and a label; the
 * nested Opt gives EnumWrap both constants as a list.
 */
package com.github.velterio.vplus.data.enums.linkedin;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.util.List;

public enum FirmHuntEnum implements EnumType {

    /**
     * YES stores 1 and NO stores 3, not 0 and 1, so this is no boolean and must be compared by
     * getValue().
     */
    YES(1, "猎头企业"),NO(3, "个体企业");


    private int value;
    private String label;

    FirmHuntEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue(){ return value; };
    public String getLabel(){ return label;};

    /**
     * 工具类接口
     */
    public static class Opt extends EnumWrap<FirmHuntEnum> {

        @Override
        public List<FirmHuntEnum> valueList() {
            return Lists.newArrayList(FirmHuntEnum.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
