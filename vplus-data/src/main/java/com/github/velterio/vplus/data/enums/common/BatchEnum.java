/*
 * Chooses between handling items one at a time in a loop and handling them as a batch, each choice
 * carrying an integer code and a label. Its Opt class feeds the constants to EnumWrap and is
 * reached through INSTANCE().
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;
import lombok.Getter;

import java.beans.ConstructorProperties;
import java.util.List;

/**
 * <P>Description: 循环处理或者批量处理 </P>
 *
 */
@Getter
@SuppressWarnings("unused")
public enum  BatchEnum implements  EnumType{

    /** 循环 */
    FOREACH(1,"循环处理"),
    /** 批量 */
    BATCH(3,"批量处理");

    private int value;
    private String label;

    /**
     * Lists the parameter names so that java.beans-aware tools can match value and label to this
     * constructor.
     */
    @ConstructorProperties(value = {"value","label"})
    BatchEnum(int value, String label){
        this.value =  value;
        this.label =  label;
    }

    public static class Opt extends EnumWrap<BatchEnum>{

        @Override
        public List<BatchEnum> valueList() {
            // Returns FOREACH and then BATCH, in a new list on each call.
            return Lists.newArrayList(BatchEnum.values());
        }

        public static Opt INSTANCE(){
            return Opt.SingleHold.opt;
        }
        private static class SingleHold{
            public static Opt opt = new Opt();
        }
    }

}
