/*
 * Lists the stages a resume moves through, from delivery waiting to be read up to a signed hire,
 * each with an odd int code and a label. An Opt wrapper returns every stage as a list through a
 * lazily created shared instance.
 */
package com.github.velterio.vplus.data.enums.linkedin;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.beans.ConstructorProperties;
import java.util.List;

/**
 *  简历处理环节
 */
public enum ResumeProcessEnum implements EnumType {


    /**
     * Codes rise by two in declaration order, from 1 for PROCESS1 to 15 for PROCESS8.
     */
    PROCESS1(1, "投递待查看"),

    PROCESS2(3, "阅览并驳回(不符合要求)"),

    PROCESS3(5, "阅览并传递"),

    PROCESS4(7, "进入面试环节"),

    PROCESS5(9, "面试不通过"),

    PROCESS6(11, "待沟通入职"),

    PROCESS7(13, "拒收Offer"),

    PROCESS8(15, "已签约入职");


    private int value;
    private String label;


    @Override
    public int getValue() {
        return this.value;
    }

    @Override
    public String getLabel() {
        return this.label;
    }


    @ConstructorProperties(value = { "value", "label" })
    ResumeProcessEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }


    public static class Opt extends EnumWrap<ResumeProcessEnum>{

        @Override
        public List<ResumeProcessEnum> valueList() {
            // The list follows declaration order, PROCESS1 through PROCESS8, and is rebuilt on
            // every call.
            return Lists.newArrayList(ResumeProcessEnum.values());
        }

        public Opt(){}

        public static Opt INSTANCE() {
            return SingleHold.opt;
        }


        /**
         * opt is built on the first INSTANCE call, when the JVM initialises this holder class.
         */
        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }

}
