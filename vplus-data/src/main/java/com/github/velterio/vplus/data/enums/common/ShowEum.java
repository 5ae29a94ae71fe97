/*
 * Encodes show or hide as an int value with a label, with a nested Opt that hands all constants to
 * EnumWrap.
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * 是否藏匿
 */
public enum ShowEum implements EnumType {

    SHOW(1, "展示"),
    HIDDEN(3, "隐藏");

    private int value;
    private String label;

    ShowEum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue(){ return value; };
    public String getLabel(){ return label;};

    /**
     * 工具类接口
     */
    public static class Opt extends EnumWrap<ShowEum> {

        @Override
        public List<ShowEum> valueList() {
            return Lists.newArrayList(ShowEum.values());
        }

        /**
         * Returns the one Opt held by SingleHold; the JVM initializes that holder class only on
         * the first call, which makes creation lazy and thread-safe without locking.
         */
        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
