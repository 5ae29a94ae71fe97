/*
 * Encodes sign-in and sign-up as int values with labels, and exposes them as a list through the
 * nested Opt helper built on EnumWrap.
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * 登录注册
 */
public enum SignEnum implements EnumType {

    /**
     * Values step by two, so SIGN_UP stores 3 while its ordinal is 1; compare getValue(), not
     * ordinal().
     */
    SIGN_IN(1,"登录"),
    SIGN_UP(3, "注册");

    private int value;
    private String label;

    SignEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue(){ return value; };
    public String getLabel(){ return label;};

    /**
     * 工具类接口
     */
    public static class Opt extends EnumWrap<SignEnum> {

        @Override
        public List<SignEnum> valueList() {
            return Lists.newArrayList(SignEnum.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
