/*
 * Names how a resume was submitted, online, as an attached file, or both, mapping each way to an
 * integer code and a label, with an Opt singleton for EnumWrap.
 */
package com.github.velterio.vplus.data.enums.linkedin;

import com.google.common.collect.Lists;
import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;

import java.util.List;

/**
 *
 *  简历投递方式
 *
 */
public enum ResumeInputWay implements EnumType {

    ONLINE(1, "在线简历"),

    ATTACH(3, "文件简历"),

    /**
     * MIXUP is its own constant with code 5, not a combination of ONLINE's 1 and ATTACH's 3, so
     * the codes cannot be tested as bit flags.
     */
    MIXUP(5, "在线简历+文件简历");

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

    private ResumeInputWay(int value, String label) {
        this.value = value;
        this.label = label;
    }




    public static class Opt extends EnumWrap<ResumeInputWay> {

        public List<ResumeInputWay> valueList() {
            return Lists.newArrayList(ResumeInputWay.values());
        }

        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold{
            public static Opt opt = new Opt();
        }
    }


}
