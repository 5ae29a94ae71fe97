/*
 * Eight stages of a submitted resume, from awaiting review to signed and onboarded, each an odd
 * integer code plus a label, exposed through an Opt singleton for EnumWrap.
 */
package com.github.velterio.vplus.data.enums.linkedin;

import com.google.common.collect.Lists;
import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;

import java.util.List;

public enum ResumeInputState implements EnumType {

    /**
     * Constant names carry only their position, and the label holds the meaning; for example
     * PROCESS4 has code 7 and marks the interview stage, so tell stages apart by code or label,
     * not by name.
     */
    PROCESS1(1, "投递待查看"),
    PROCESS2(3, "阅览并驳回(不符合要求)"),
    PROCESS3(5, "阅览并传递"),
    PROCESS4(7, "进入面试环节"),
    PROCESS5(9, "面试不通过"),
    PROCESS6(11, "待沟通入职"),
    PROCESS7(13, "拒收Offer"),
    PROCESS8(15, "已签约入职");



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

    private ResumeInputState(int value, String label) {
        this.value = value;
        this.label = label;
    }



    public static class Opt extends EnumWrap<ResumeInputState> {

        public List<ResumeInputState> valueList() {
            return Lists.newArrayList(ResumeInputState.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold{
            public static Opt opt = new Opt();
        }
    }



}
