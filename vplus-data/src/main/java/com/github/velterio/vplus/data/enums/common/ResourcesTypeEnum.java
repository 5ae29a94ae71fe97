/*
 * Pairs each resource type with a stored int value and a display label. The nested Opt helper
 * plugs the enum into EnumWrap by supplying valueList(), which holds all constants.
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * 资源类型 亦称为权限
 */
public enum ResourcesTypeEnum implements EnumType {

    /**
     * 资源类型
     */
    MENU(1, "菜单"),
    BUTTON(3, "按钮");

    /**
     * The stored value is not the ordinal: BUTTON has ordinal 1 but value 3, so anything matching
     * on numbers must use getValue().
     */
    private int value;
    private String label;

    ResourcesTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue(){ return value; };
    public String getLabel(){ return label;};

    /**
     * 工具类接口
     */
    public static class Opt extends EnumWrap<ResourcesTypeEnum> {

        @Override
        public List<ResourcesTypeEnum> valueList() {
            return Lists.newArrayList(ResourcesTypeEnum.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
