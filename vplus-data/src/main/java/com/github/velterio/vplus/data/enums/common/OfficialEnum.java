/*
 * Separates official items from ordinary ones, each with an integer code and a label. The nested
 * Opt subclass of EnumWrap returns both constants from valueList and is reached through
 * INSTANCE().
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;
import lombok.Getter;

import java.beans.ConstructorProperties;
import java.util.List;

/**
 * <P>Description: 官方 </P>
 *
 */
@Getter
@SuppressWarnings("unused")
public enum OfficialEnum implements EnumType {

    /** 官方 */
    OFFICIAL(1,"官方"),
    /** 普通 */
    COMMON(3,"普通");

    /**
     * OFFICIAL stores 1 and COMMON stores 3; getValue() and getLabel() are generated by Lombok.
     */
    private int value;
    private String label;

    @ConstructorProperties(value = {"value","label"})
    OfficialEnum(int value, String label){
        this.value =  value;
        this.label =  label;
    }

    public static class Opt extends EnumWrap<OfficialEnum>{

        @Override
        public List<OfficialEnum> valueList() {
            // Copies values() into a new ArrayList, so a change to the returned list never reaches
            // the enum.
            return Lists.newArrayList(OfficialEnum.values());
        }

        public static Opt INSTANCE(){
            return Opt.SingleHold.opt;
        }
        private static class SingleHold{
            public static Opt opt = new Opt();
        }
    }
}
