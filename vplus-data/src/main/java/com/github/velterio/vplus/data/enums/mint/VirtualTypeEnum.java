/*
 * Virtual asset kinds, each with an integer code and display label exposed by Lombok getters.
 */
package com.github.velterio.vplus.data.enums.mint;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 虚拟资产类型枚举
 */
@Getter
@AllArgsConstructor
public enum VirtualTypeEnum {
    COUPON(1, "优惠券"),
    /**
     * Codes skip 2, so ordinal() does not match value.
     */
    INTEGRAL(3, "积分币");

    private int value;
    private String label;
}
