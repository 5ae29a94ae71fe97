/*
 * Records whether an item is frozen or active, pairing each state with an integer code and a
 * label. Opt passes every constant to EnumWrap through valueList and is used as one lazily built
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
 * <P>Description: 配置冻结或者启用 </P>
 *
 */
@Getter
@SuppressWarnings("unused")
public enum  FrozeEnum implements  EnumType{

    /** 冻结 */
    YES(1,"冻结"),
    /** 启用 */
    NO(3,"启用");

    /**
     * YES holds code 1 with the frozen label, and NO holds code 3 with the enabled label.
     */
    private int value;
    private String label;

    @ConstructorProperties(value = {"value","label"})
    FrozeEnum(int value, String label){
        this.value =  value;
        this.label =  label;
    }

    public static class Opt extends EnumWrap<FrozeEnum>{

        @Override
        public List<FrozeEnum> valueList() {
            return Lists.newArrayList(FrozeEnum.values());
        }

        public static Opt INSTANCE(){
            return Opt.SingleHold.opt;
        }
        private static class SingleHold{
            /**
             * Built only when SingleHold is first touched, through INSTANCE(), so later calls
             * share it.
             */
            public static Opt opt = new Opt();
        }
    }

}
