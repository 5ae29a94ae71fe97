/*
 * Four verification states, from not started to accurate, each holding an odd integer code and a
 * label, listed for EnumWrap through a lazily built Opt singleton.
 */
package com.github.velterio.vplus.data.enums.linkedin;

import com.google.common.collect.Lists;
import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;

import java.util.List;

public enum ProveStateEnum implements EnumType {

    /**
     * Codes run 1, 3, 5, 7 in declaration order, so ordinal n maps to code 2n+1; inserting a
     * constant in the middle shifts ordinals but not the codes of the others.
     */
    NOT_STARTED(1, "未开始"),
    UNDERWAY(3, "进行中"),
    CHEATED(5, "有虚假信息"),
    ACCURATE(7, "准确无误");


    private final int value;

    private final String label;

    public String getLabel() {
        return this.label;
    }

    public String getName() {
        return this.name();
    }

    @Override
    public int getValue() {
        return this.value;
    }

    private ProveStateEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }






    public static class Opt extends EnumWrap<ProveStateEnum> {

        public List<ProveStateEnum> valueList() {
            return Lists.newArrayList(ProveStateEnum.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold{
            public static Opt opt = new Opt();
        }
    }

}
