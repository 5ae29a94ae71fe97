/*
 * Lists the three resume input forms (online, attached file, or both), each holding an int code
 * and a label, and pairs the enum with an Opt wrapper whose shared instance supplies all the
 * constants as a list.
 */
package com.github.velterio.vplus.data.enums.linkedin;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;

import java.beans.ConstructorProperties;
import java.util.List;

/*
记录表纬度
 1.自建渠道:
    [1].在线简历
    -------------
    [2].文件简历[单独一个状态]
    -------------
    [3].在线简历+文件简历

 2.内推渠道:
    [1].仅在线简历

 3.投递渠道
    [1].仅在线简历

*/

public enum ResumeInputEnum implements EnumType {

    /**
     * Codes step by two (1, 3, 5), and getValue hands back exactly this number, so renumbering a
     * constant changes what every caller receives for it.
     */
    ONLINE(1, "在线简历"),

    ATTACH(3, "文件简历"),

    MIXUP(5, "在线简历+文件简历");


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
    ResumeInputEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }


    public static class Opt extends EnumWrap<ResumeInputEnum>{

        @Override
        public List<ResumeInputEnum> valueList() {
            // values() keeps declaration order, so the list always reads ONLINE, ATTACH, MIXUP,
            // and each call builds a new list.
            return Lists.newArrayList(ResumeInputEnum.values());
        }

        public Opt(){}

        public static Opt INSTANCE() {
            return SingleHold.opt;
        }

        /**
         * Holder idiom: the JVM creates opt only when INSTANCE first touches SingleHold, and class
         * initialisation runs once.
         */
        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }

}
