/*
 * Gives each activation state an integer code and a display label, both read through the getters
 * Lombok generates. The nested Opt class supplies the full constant list through valueList, and
 * callers reach one shared Opt through INSTANCE().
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
public enum  ActiveEnum implements  EnumType{

    /** 启用 */
    ACTIVATED(1,"激活"),
    /** 禁用 */
    UN_ACTIVE(3,"锁定");

    /**
     * The codes are 1 for ACTIVATED and 3 for UN_ACTIVE, so getValue() on UN_ACTIVE returns 3.
     */
    private int value;
    private String label;

    @ConstructorProperties(value = {"value","label"})
    ActiveEnum(int value, String label){
        this.value =  value;
        this.label =  label;
    }

    public static class Opt extends EnumWrap<ActiveEnum>{

        @Override
        public List<ActiveEnum> valueList() {
            // Builds a new list from values() on each call, so a caller may change its copy
            // without affecting other callers.
            return Lists.newArrayList(ActiveEnum.values());
        }

        public static Opt INSTANCE(){
            return Opt.SingleHold.opt;
        }
        private static class SingleHold{
            public static Opt opt = new Opt();
        }
    }

}
