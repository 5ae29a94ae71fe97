/*
 * Defines a single-constant enum whose fixed code and label mark a field as ignored or covering
 * all values, exposed through EnumType's getValue.
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;

/**
 * 默认空
 */
public enum DefaultEnum implements EnumType {
    /**
     * The code -1 sits outside the positive codes the other enums here use.
     */
    IGNORE(-1, "忽略/全部");

    private final int value;
    private final String label;

    public String getLabel(){ return this.label;}

    public String getName() { return this.name();}

    @Override
    public int getValue() { return this.value;}
    DefaultEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }
}
