/*
 * Encodes a candidate's work status (new graduate, employed or left) as int values with labels,
 * and lists them for EnumWrap through the nested Opt singleton.
 */
package com.github.velterio.vplus.data.enums.linkedin;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.util.List;

public enum WorkStateEnum implements EnumType {

    GRAD(1, "应届生"), WORK(3, "在职"), QUIT(5, "离职");

    private int value;
    private String label;

    WorkStateEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue(){ return value; };
    public String getLabel(){ return label;};

    /**
     * 工具类接口
     */
    public static class Opt extends EnumWrap<WorkStateEnum> {

        @Override
        public List<WorkStateEnum> valueList() {
            // Returns a new ArrayList on each call, holding GRAD, WORK and QUIT in declaration
            // order, so callers may sort or edit it without affecting other callers.
            return Lists.newArrayList(WorkStateEnum.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
