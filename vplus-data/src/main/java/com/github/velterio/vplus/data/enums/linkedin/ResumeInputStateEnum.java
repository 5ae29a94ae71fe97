/*
 * Tracks the stages of a submitted resume as int values with labels: awaiting review, rejection,
 * interview, offer and signed hire. The stages are listed for EnumWrap through the nested Opt
 * singleton.
 */
package com.github.velterio.vplus.data.enums.linkedin;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * 简历附件状态
 */
public enum ResumeInputStateEnum implements EnumType {

    // 以一个数字状态表示标识
    PROCESS1(1, "投递待查看"),
    /**
     * Stages are declared in process order with values 1 to 15, so PROCESS5, a failed interview,
     * is value 9; end states such as rejection sit between later stages rather than at the end.
     */
    PROCESS2(3, "阅览并驳回(不符合要求)"),
    PROCESS3(5, "阅览并传递"),
    PROCESS4(7, "进入面试环节"),
    PROCESS5(9, "面试不通过"),
    PROCESS6(11, "待沟通入职"),
    PROCESS7(13, "拒收Offer"),
    PROCESS8(15,"已签约入职");


    private int value;
    private String label;

    ResumeInputStateEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue(){ return value; };
    public String getLabel(){ return label;};

    /**
     * 工具类接口
     */
    public static class Opt extends EnumWrap<ResumeInputStateEnum> {

        @Override
        public List<ResumeInputStateEnum> valueList() {
            return Lists.newArrayList(ResumeInputStateEnum.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
