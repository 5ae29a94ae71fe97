/*
 * Defines the budget limit modes as code and label pairs, where NONE carries -1 for no limit; the
 * nested Opt singleton lists all three constants in declaration order.
 */
package com.github.velterio.vplus.data.enums.virtual;

import com.google.common.collect.Lists;
import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 预算
 */
@Getter
@AllArgsConstructor
public enum BudgetEnum implements EnumType {

    /**无限制*/
    NONE(-1, "不限制"),

    /**数量*/
    NUMBER(3, "数量"),

    /**金额*/
    MONEY(5, "金额"),
    ;


    private final int value;

    private final String label;


    public String getName() {
        return this.name();
    }

    /**
     * The code differs from the ordinal: MONEY returns 5 while its ordinal is 2.
     */
    @Override
    public int getValue() {
        return this.value;
    }


    public static class Opt extends EnumWrap<BudgetEnum> {
        public List<BudgetEnum> valueList(){
            return Lists.newArrayList(BudgetEnum.values());
        }

        /**
         * The holder class delays creating Opt until INSTANCE() first touches it, and JVM class
         * initialization creates it only once across threads.
         */
        private static class SingleHold{
            public static Opt opt = new Opt();
        }

        public static Opt INSTANCE(){
            return Opt.SingleHold.opt;
        }
    }


}
