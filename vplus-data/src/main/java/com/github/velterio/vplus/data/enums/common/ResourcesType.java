/*
 * Enumerates permission resource kinds, menu and button, as integer codes with labels, and offers
 * them through the Opt wrapper's shared instance.
 */
package com.github.velterio.vplus.data.enums.common;

import com.google.common.collect.Lists;
import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;

import java.util.List;

/**
 * 权限-枚举
 */
public enum ResourcesType implements EnumType {

    /**
     * getValue returns 1 and 3 here, not the ordinals 0 and 1.
     */
    MENU(1, "菜单"),
    BUTTON(3, "按钮");

    private final int value;
    private final String label;

    public String getLabel(){ return this.label;}

    public String getName() { return this.name();}

    @Override
    public int getValue() { return this.value;}
    ResourcesType(int value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * 枚举封装
     */
    public static class Opt extends EnumWrap<ResourcesType> {

        /**
         * Each call builds a fresh ArrayList from values(), so callers may modify the returned
         * list without affecting other callers.
         */
        public List<ResourcesType> valueList() {
            return Lists.newArrayList(ResourcesType.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
