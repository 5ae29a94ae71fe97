/*
 * Lists the virtual product kinds, coupon and points currency, as code and label pairs usable
 * through EnumType and through the nested Opt wrapper.
 */
package com.github.velterio.vplus.data.enums.virtual;

import com.google.common.collect.Lists;
import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 金融产品
 */
@Getter
@AllArgsConstructor
public enum VirtualType implements EnumType {

    /**优惠券*/
    COUPON(1, "优惠券"),

    /**积分币*/
    INTEGRAL(3, "积分币"),
    ;


    private final int value;

    /**
     * Display text in Chinese, distinct from getName(), which returns the identifier, such as
     * COUPON.
     */
    private final String label;


    public String getName() {
        return this.name();
    }

    @Override
    public int getValue() {
        return this.value;
    }


    public static class Opt extends EnumWrap<VirtualType> {
        public List<VirtualType> valueList(){
            return Lists.newArrayList(VirtualType.values());
        }

        private static class SingleHold{
            public static Opt opt = new Opt();
        }

        /**
         * Returns the shared Opt built lazily by the holder class, so every caller gets the same
         * object.
         */
        public static Opt INSTANCE(){
            return Opt.SingleHold.opt;
        }
    }


}
