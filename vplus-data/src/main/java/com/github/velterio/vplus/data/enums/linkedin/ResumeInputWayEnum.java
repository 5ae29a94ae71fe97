/*
 * Records how a resume is supplied (online, as a file, or both) as int values with labels, with
 * the nested Opt singleton handing the three constants to EnumWrap.
 */
package com.github.velterio.vplus.data.enums.linkedin;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.util.List;

public enum ResumeInputWayEnum implements EnumType {

    /**
     * MIXUP, value 5, is its own constant rather than the sum of ONLINE 1 and ATTACH 3, which
     * would give 4, so combined input must be checked as MIXUP.
     */
    ONLINE(1, "在线简历"), ATTACH(3, "文件简历"), MIXUP(5, "在线简历+文件简历");

    private int value;
    private String label;

    ResumeInputWayEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue(){ return value; };
    public String getLabel(){ return label;};

    /**
     * 工具类接口
     */
    public static class Opt extends EnumWrap<ResumeInputWayEnum> {

        @Override
        public List<ResumeInputWayEnum> valueList() {
            return Lists.newArrayList(ResumeInputWayEnum.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }
}
