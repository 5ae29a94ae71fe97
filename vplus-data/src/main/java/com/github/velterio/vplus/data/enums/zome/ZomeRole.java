/*
 * Defines the two user roles, ordinary user and administrator, with codes 0 and 1 that equal their
 * ordinals; the nested Opt singleton exposes the full constant list.
 */
package com.github.velterio.vplus.data.enums.zome;

import com.google.common.collect.Lists;
import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * "普通用户"
 * "管理员"
 */
@Getter
@AllArgsConstructor
public enum ZomeRole implements EnumType {

    /**普通用户*/
    COMMON(0, "普通用户"),

    /**管理员 */
    ADMIN(1, "管理员"),
    ;


    private final int value;

    private final String label;


    /**
     * 枚举字段名称
     */
    public String getName() {
        return this.name();
    }

    /**
     * 枚举值
     */
    @Override
    public int getValue() {
        return this.value;
    }


    /**
     * EnumWrap subclass bound to ZomeRole, whose valueList supplies the constants in declaration
     * order, COMMON then ADMIN.
     */
    public static class Opt extends EnumWrap<ZomeRole> {
        public List<ZomeRole> valueList(){
            return Lists.newArrayList(ZomeRole.values());
        }

        private static class SingleHold{
            public static Opt opt = new Opt();
        }

        public static Opt INSTANCE(){
            return Opt.SingleHold.opt;
        }
    }


}
