/*
 * Defines the paused and running states as integer code and label pairs, with an Opt singleton
 * that supplies the full constant list to EnumWrap.
 */
package com.github.velterio.vplus.data.enums.common;

import com.google.common.collect.Lists;
import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;

import java.util.List;

/**
 *
 * 暂停状态枚举
 *
 */
public enum PauseState implements  EnumType{

    STOP(1, "暂停"), RUNNING(3, "执行");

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

    private PauseState(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static class Opt extends EnumWrap<PauseState> {

        public List<PauseState> valueList() {
            return Lists.newArrayList(PauseState.values());
        }

        /**
         * The nested holder class is initialized only on first use, so the single Opt instance is
         * created lazily, and JVM class initialization ensures that creation happens once.
         */
        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold{
            public static Opt opt = new Opt();
        }
    }

}
