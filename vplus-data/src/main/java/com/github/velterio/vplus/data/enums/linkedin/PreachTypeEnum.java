/*
 * Distinguishes campus and public presentation sessions, each carrying an integer code and a
 * label, with an Opt singleton that lists both for EnumWrap.
 */
package com.github.velterio.vplus.data.enums.linkedin;

import com.google.common.collect.Lists;
import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;

import java.util.List;

/**
 *
 * 宣讲类型
 *
 */
public enum PreachTypeEnum implements EnumType {

    CAMPUS(1, "校园专场"),

    SOCIETY(3, "社会专场");

    private final int value;

    private final String label;

    public String getLabel() {
        return this.label;
    }

    public String getName() {
        return this.name();
    }

    @Override
    public int getValue() {
        return this.value;
    }

    private  PreachTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }





    public static class Opt extends EnumWrap<PreachTypeEnum> {

        /**
         * Guava copies values() into a new ArrayList on each call, so a caller may sort or remove
         * entries without affecting other callers or the enum itself.
         */
        public List<PreachTypeEnum> valueList() {
            return Lists.newArrayList(PreachTypeEnum.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold{
            public static Opt opt = new Opt();
        }
    }

}
