/*
 * Tracks a resume background check through six statuses, each with an odd integer code and a
 * label, and exposes them through an Opt singleton on EnumWrap.
 */
package com.github.velterio.vplus.data.enums.linkedin;

import com.google.common.collect.Lists;
import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;

import java.util.List;

/**
 * 简历背调状态
 *
 */
public enum AffirmStatusEnum implements EnumType {

    /**
     * Constants are declared in ascending code order from 1 to 11, and valueList keeps that order,
     * so a position in that list matches the ordinal, not the code; for example AFFIRM_FINISH sits
     * at index 5 but has code 11.
     */
    WAITING_ALLOW(1, "等待人选确认"),

    WAITING_INFO(3, "等待登记信息"),

    AFFIRM_HANDING(5, "背调进行中"),

    WAITING_REPORT(7, "等待报告生成"),

    AFFIRM_FAKED(9, "背景涉嫌造假"),

    AFFIRM_FINISH(11, "背调完成");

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

    private AffirmStatusEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }




    public static class Opt extends EnumWrap<AffirmStatusEnum> {

        public List<AffirmStatusEnum> valueList() {
            return Lists.newArrayList(AffirmStatusEnum.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold{
            public static Opt opt = new Opt();
        }
    }

}
