/*
 * Contract for dictionary enums that expose a stored integer value and a display label.
 */
package com.github.velterio.vplus.data.enums.support;

/**
 * 字典枚举: 数值和标签
 */
public interface EnumType {

    int getValue();

    String getLabel();
}
