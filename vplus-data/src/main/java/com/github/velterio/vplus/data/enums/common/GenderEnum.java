/*
 * Lists three gender options, male, female and undisclosed, each with an odd integer code and a
 * label. Opt hands all three to EnumWrap through valueList and is reached through INSTANCE() as
 * one shared object.
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;
import lombok.Getter;

import java.beans.ConstructorProperties;
import java.util.List;

/**
 * <P>Description: 性别枚举 </P>
 *
 */
@Getter
@SuppressWarnings("unused")
public enum GenderEnum implements EnumType {

    /** 男 */
    BOY(1,"男"),
    /** 女 */
    GIRL(3,"女"),
    /** 保密 */
    SECRET(5,"保密");

    /**
     * The codes are 1, 3 and 5 in declaration order, so SECRET.getValue() returns 5.
     */
    private int value;
    private String label;

    @ConstructorProperties(value = {"value","label"})
    GenderEnum(int value, String label){
        this.value =  value;
        this.label =  label;
    }

    public static class Opt extends EnumWrap<GenderEnum>{

        @Override
        public List<GenderEnum> valueList() {
            // Returns BOY, GIRL and SECRET in a new list each time it is called.
            return Lists.newArrayList(GenderEnum.values());
        }

        public static Opt INSTANCE(){
            return Opt.SingleHold.opt;
        }
        private static class SingleHold{
            public static Opt opt = new Opt();
        }
    }
}
