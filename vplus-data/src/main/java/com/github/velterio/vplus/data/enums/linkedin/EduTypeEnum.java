/*
 * Encodes education levels as int values with labels, from the lowest band up to doctorate plus an
 * other option. The levels are exposed through the nested Opt singleton for EnumWrap.
 */
package com.github.velterio.vplus.data.enums.linkedin;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.util.List;

public enum EduTypeEnum implements EnumType {

    /**
     * Declaration order matches rising level, so valueList() returns COLLEGE first and OTHER last;
     * values run 1 to 9 in steps of two.
     */
    COLLEGE(1, "大专及以下"), BACHELOR(3, "本科"), MASTER(5, "硕士"), DOCTOR(7, "博士"), OTHER(9, "其它");

    private int value;
    private String label;

    EduTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue(){ return value; };
    public String getLabel(){ return label;};

    /**
     * 工具类接口
     */
    public static class Opt extends EnumWrap<EduTypeEnum> {

        @Override
        public List<EduTypeEnum> valueList() {
            return Lists.newArrayList(EduTypeEnum.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
