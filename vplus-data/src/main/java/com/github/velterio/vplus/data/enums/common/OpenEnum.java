/*
 * Marks an item as open or private, using an integer code and a display label. Opt gives every
 * constant to EnumWrap through valueList and is reached through INSTANCE() as a single shared
 * object.
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;
import lombok.Getter;

import java.beans.ConstructorProperties;
import java.util.List;

/**
 * <P>Description: 配置开放或者私有 </P>
 *
 */
@Getter
@SuppressWarnings("unused")
public enum OpenEnum implements EnumType {

    /** 开放 */
    OPEN(1,"开放"),
    /** 私有 */
    SECRET(3,"私有");

    /**
     * OPEN stores 1 and SECRET stores 3, and the label holds the text shown for each.
     */
    private int value;
    private String label;

    @ConstructorProperties(value = {"value","label"})
    OpenEnum(int value, String label){
        this.value =  value;
        this.label =  label;
    }

    public static class Opt extends EnumWrap<OpenEnum>{

        @Override
        public List<OpenEnum> valueList() {
            // Returns OPEN and then SECRET, in a new list on each call.
            return Lists.newArrayList(OpenEnum.values());
        }

        public static Opt INSTANCE(){
            return Opt.SingleHold.opt;
        }
        private static class SingleHold{
            public static Opt opt = new Opt();
        }
    }
}
