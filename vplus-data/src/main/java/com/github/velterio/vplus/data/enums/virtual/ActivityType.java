/*
 * Defines the two activity kinds as pairs of a numeric code and a display label, exposed through
 * EnumType and through a nested Opt wrapper whose single shared instance lists every constant.
 */
package com.github.velterio.vplus.data.enums.virtual;

import com.google.common.collect.Lists;
import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 活动类型
 */
@Getter
@AllArgsConstructor
public enum ActivityType implements EnumType {

    /**互动游戏活动*/
    INTERACT(1, "互动游戏活动"),

    /**奖励营销活动*/
    MARKET(3, "奖励营销活动"),
    ;


    private final int value;

    private final String label;


    /**
     * Returns the constant identifier, such as INTERACT, not the Chinese label.
     */
    public String getName() {
        return this.name();
    }

    @Override
    public int getValue() {
        return this.value;
    }


    public static class Opt extends EnumWrap<ActivityType> {
        /**
         * Builds a new mutable list on each call, so a caller can change it without affecting the
         * enum.
         */
        public List<ActivityType> valueList(){
            return Lists.newArrayList(ActivityType.values());
        }

        private static class SingleHold{
            public static Opt opt = new Opt();
        }

        public static Opt INSTANCE(){
            return Opt.SingleHold.opt;
        }
    }


}
