/*
 * Marks a link as inside or outside the site with an int value and a label; the nested Opt
 * singleton gives EnumWrap the constants as a list.
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * 站内外
 */
public enum SiteLinkEnum implements EnumType {

    INSIDE(1, "站内"),
    OUTSIDE(3, "站外");

    private int value;
    private String label;

    SiteLinkEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue(){ return value; };
    public String getLabel(){ return label;};

    /**
     * 工具类接口
     */
    public static class Opt extends EnumWrap<SiteLinkEnum> {

        @Override
        public List<SiteLinkEnum> valueList() {
            // Each call builds a new mutable list in declaration order, INSIDE then OUTSIDE, so
            // callers may change it freely.
            return Lists.newArrayList(SiteLinkEnum.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
