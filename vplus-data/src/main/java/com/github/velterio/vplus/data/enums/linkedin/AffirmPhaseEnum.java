/*
 * Two background-check outcomes, stage experience present or absent, each mapped to an integer
 * code and a label and listed through an Opt singleton built on EnumWrap.
 */
package com.github.velterio.vplus.data.enums.linkedin;

import com.google.common.collect.Lists;
import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;

import java.util.List;

/**
 *
 * 背调阶段
 *
 */
public enum AffirmPhaseEnum implements EnumType {


    EXISTED(1, "有阶段经验"),

    NOTHING(3, "无阶段经验");

    private final int value;

    private final String label;

    public String getLabel() {
        return this.label;
    }

    /**
     * Returns the constant identifier, for example "NOTHING", while getLabel returns the display
     * text, so renaming a constant changes this value but leaves the stored code alone.
     */
    public String getName() {
        return this.name();
    }

    @Override
    public int getValue() {
        return this.value;
    }

    private AffirmPhaseEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }



    public static class Opt extends EnumWrap<AffirmPhaseEnum> {

        public List<AffirmPhaseEnum> valueList() {
            return Lists.newArrayList(AffirmPhaseEnum.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold{
            public static Opt opt = new Opt();
        }
    }

}
