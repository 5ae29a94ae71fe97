/*
 * Records whether verification was authorized as a code and label pair, with an Opt singleton that
 * gives EnumWrap the full constant list.
 */
package com.github.velterio.vplus.data.enums.linkedin;

import com.google.common.collect.Lists;
import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;

import java.util.List;

/**
 *
 * 查证授权
 *
 */
public enum ProveAllowEnum implements EnumType {

    YES(1, "已授权"), NO(3, "未授权");

    private final int value;

    private final String label;

    public String getLabel() {
        return this.label;
    }

    public String getName() {
        return this.name();
    }

    /**
     * Returns the explicit code, 1 for YES and 3 for NO, which differs from ordinal(), so code 3
     * cannot be used as an index into values().
     */
    @Override
    public int getValue() {
        return this.value;
    }

    private ProveAllowEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }



    public static class Opt extends EnumWrap<ProveAllowEnum> {

        public List<ProveAllowEnum> valueList() {
            return Lists.newArrayList(ProveAllowEnum.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold{
            public static Opt opt = new Opt();
        }
    }

}
