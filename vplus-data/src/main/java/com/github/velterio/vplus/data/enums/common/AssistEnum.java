/*
 * Marks content as either an agreement or a help entry, each with an integer code and a label. The
 * nested Opt subclass of EnumWrap lists every constant through valueList and is shared through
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
 * <P>Description: 协议或者帮助 </P>
 *
 */
@Getter
@SuppressWarnings("unused")
public enum  AssistEnum implements  EnumType{

    /** 协议 */
    TREATY(1,"协议"),
    /** 帮助 */
    HELPER(3,"帮助");

    private int value;
    private String label;

    @ConstructorProperties(value = {"value","label"})
    AssistEnum(int value, String label){
        this.value =  value;
        this.label =  label;
    }

    public static class Opt extends EnumWrap<AssistEnum>{

        @Override
        public List<AssistEnum> valueList() {
            return Lists.newArrayList(AssistEnum.values());
        }

        /**
         * SingleHold is initialized only on the first INSTANCE() call, so the single Opt is
         * created lazily and the same object is returned afterwards.
         */
        public static Opt INSTANCE(){
            return Opt.SingleHold.opt;
        }
        private static class SingleHold{
            public static Opt opt = new Opt();
        }
    }
}
