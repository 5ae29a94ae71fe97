/*
 * Defines how uniquely a coupon may be claimed: without limit, once within a time window, or once
 * globally; each constant maps a numeric code to a label, and the nested Opt singleton lists them
 * all.
 */
package com.github.velterio.vplus.data.enums.virtual;

import com.google.common.collect.Lists;
import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 卡券唯一性枚举
 */
@Getter
@AllArgsConstructor
public enum UniqueEnum implements EnumType {

    /**无限制---可以重复领取*/
    NONE(-1, "不限制唯一性"),

    /**时间段内不可重复领取*/
    ACTION_UNIQ(3, "时间段唯一"),

    /**全局唯一*/
    GLOBAL_UNIQ(5, "全局唯一"),
    ;


    /**
     * The codes -1, 3 and 5 do not match the ordinals 0, 1 and 2, so lookups by code must compare
     * this field.
     */
    private final int value;

    private final String label;


    public String getName() {
        return this.name();
    }

    @Override
    public int getValue() {
        return this.value;
    }


    public static class Opt extends EnumWrap<UniqueEnum> {
        public List<UniqueEnum> valueList(){
            return Lists.newArrayList(UniqueEnum.values());
        }

        private static class SingleHold{
            public static Opt opt = new Opt();
        }

        public static Opt INSTANCE(){
            return Opt.SingleHold.opt;
        }
    }


}
