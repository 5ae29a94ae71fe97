/*
 * Records whether an item is valid or invalid as an integer code with a label, read through
 * getters that Lombok generates. The nested Opt gives EnumWrap the full constant list and is
 * shared through INSTANCE().
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;
import lombok.Getter;

import java.beans.ConstructorProperties;
import java.util.List;

/**
 * <P>Description: 配置启用或者禁用 </P>
 *
 */
@Getter
@SuppressWarnings("unused")
public enum EnableEnum implements EnumType {

    /** 启用 */
    ENABLED(1,"有效"),
    /** 禁用 */
    DISABLE(3,"无效");

    /**
     * ENABLED stores 1 and DISABLE stores 3; the labels are the display text for each state.
     */
    private int value;
    private String label;

    @ConstructorProperties(value = {"value","label"})
    EnableEnum(int value, String label){
        this.value =  value;
        this.label =  label;
    }

    public static class Opt extends EnumWrap<EnableEnum>{

        @Override
        public List<EnableEnum> valueList() {
            return Lists.newArrayList(EnableEnum.values());
        }

        public static Opt INSTANCE(){
            // Each call returns this same Opt, built once when SingleHold is initialized.
            return Opt.SingleHold.opt;
        }
        private static class SingleHold{
            public static Opt opt = new Opt();
        }
    }
}
