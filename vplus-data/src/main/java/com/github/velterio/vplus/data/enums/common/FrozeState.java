/*
 * Defines the two freeze states, frozen and enabled, each pairing an integer code with a display
 * label, plus a shared Opt helper that gives the EnumWrap base type every state.
 */
package com.github.velterio.vplus.data.enums.common;

import com.google.common.collect.Lists;
import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;

import java.util.List;

/**
 * 冻结状态枚举
 *
 */
public enum FrozeState implements EnumType {

    /**
     * Codes are set explicitly, so NO has ordinal 1 but getValue() returns 3; store and compare
     * the code, not the ordinal.
     */
    YES(1, "冻结"), NO(3, "启用");

    private final int value;

    private final String label;

    public String getLabel() {
        return this.label;
    }

    public String getName() {
        return this.name();
    }

    @Override
    public int getValue() {
        return this.value;
    }

    private FrozeState(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<FrozeState> {

        public List<FrozeState> valueList() {
            return Lists.newArrayList(FrozeState.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold{
            public static Opt opt = new Opt();
        }
    }

}
