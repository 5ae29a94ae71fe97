/*
 * Work-type dictionary whose constants pair a numeric value with a display label through EnumType.
 * A nested Opt lists every constant and is handed out as one lazily created shared instance.
 */
package com.github.velterio.vplus.data.enums.linkedin;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * 工作类型
 */
public enum WorkTypeEnum implements EnumType {

    /**
     * Values are explicit and odd (1, 3, 5, 7) rather than ordinals, so reordering the constants
     * leaves getValue unchanged.
     */
    FULL_TIME(1, "全职"), PART_TIME(3, "兼职"), INTERN(5, "实习"), REMOTE(7, "远程");

    private int value;
    private String label;

    WorkTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue(){ return value; };
    public String getLabel(){ return label;};

    /**
     * 工具类接口
     */
    public static class Opt extends EnumWrap<WorkTypeEnum> {

        @Override
        public List<WorkTypeEnum> valueList() {
            // Builds a new mutable list in declaration order on each call.
            return Lists.newArrayList(WorkTypeEnum.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        /**
         * The holder is initialised on the first INSTANCE() call, so JVM class initialisation
         * creates Opt lazily and only once.
         */
        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
