/*
 * Defines a fixed set of industry categories, each with an integer code and a display label,
 * exposed through the EnumType accessors. The nested Opt class is an EnumWrap over these
 * constants, reached as a single shared instance through INSTANCE().
 */
package com.github.velterio.vplus.data.enums.linkedin;

import com.google.common.collect.Lists;
import com.spring.boxes.dollar.support.EnumType;
import com.spring.boxes.dollar.support.EnumWrap;

import java.util.List;

public enum IndustryEnum implements EnumType {

    /**
     * Codes are not contiguous and differ from the ordinals (ITEM1 is ordinal 0 but code 3), so
     * lookups and storage must use getValue().
     */
    ITEM1(3, "网络/科技"),
    ITEM2(5, "金融/证券"),
    ITEM3(7, "消费/制造"),
    ITEM4(9, "教育/培训"),
    ITEM5(11, "地产/媒体"),
    ITEMO(100, "其它");

    private final int value;

    private final String label;

    public String getLabel() {
        return this.label;
    }

    public String getName() {
        return this.name();
    }

    @Override
    public Integer getValue() {
        return this.value;
    }

    private IndustryEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }


    public static class Opt extends EnumWrap<IndustryEnum> {

        /**
         * Builds a new mutable list on each call, so callers can change it without affecting the
         * enum.
         */
        public List<IndustryEnum> valueList() {
            return Lists.newArrayList(IndustryEnum.values());
        }

        /**
         * Holder idiom: Opt is created when SingleHold is first initialised, on the first call
         * here, and the JVM runs that initialisation once.
         */
        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold{
            public static Opt opt = new Opt();
        }
    }

}
