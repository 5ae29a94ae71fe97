/*
 * Lists marital states, unmarried, married and divorced, each with a code and a label read through
 * Lombok getters. Opt passes the constants to EnumWrap and is obtained as one lazily created
 * instance.
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;
import lombok.Getter;

import java.beans.ConstructorProperties;
import java.util.List;

/**
 * <P>Description: 婚姻状态枚举 </P>
 *
 */
@Getter
@SuppressWarnings("unused")
public enum MaritalEnum implements EnumType {

    /** 未婚 */
    NO(1,"未婚"),
    /** 已婚 */
    YES(3,"已婚"),
    /** 离异 */
    SPLIT(5,"离异");

    /**
     * NO holds 1 for unmarried, YES holds 3 for married and SPLIT holds 5 for divorced.
     */
    private int value;
    private String label;

    @ConstructorProperties(value = {"value","label"})
    MaritalEnum(int value, String label){
        this.value =  value;
        this.label =  label;
    }

    public static class Opt extends EnumWrap<MaritalEnum>{

        @Override
        public List<MaritalEnum> valueList() {
            return Lists.newArrayList(MaritalEnum.values());
        }

        public static Opt INSTANCE(){
            return Opt.SingleHold.opt;
        }
        private static class SingleHold{
            /**
             * Initialized on the first INSTANCE() call, because SingleHold loads only then.
             */
            public static Opt opt = new Opt();
        }
    }
}
