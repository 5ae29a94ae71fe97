/*
 * Defines ten ranked levels, each with an odd integer code and a label showing its rank. Opt gives
 * the full ordered list to EnumWrap through valueList and is shared through INSTANCE().
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;
import lombok.Getter;

import java.beans.ConstructorProperties;
import java.util.List;

/**
 * <P>Description: 级别封装 </P>
 *
 */
@Getter
@SuppressWarnings("unused")
public enum LevelEnum implements EnumType {

    /** 一级 */
    LEVEL1(1,"1级"),
    /** 二级 */
    LEVEL2(3,"2级"),
    /** 三级 */
    LEVEL3(5,"3级"),
    /** 四级 */
    LEVEL4(7,"4级"),
    /** 五级 */
    LEVEL5(9,"5级"),
    /** 六级 */
    LEVEL6(11,"6级"),
    /** 七级 */
    LEVEL7(13,"7级"),
    /** 八级 */
    LEVEL8(15,"8级"),
    /** 九级 */
    LEVEL9(17,"9级"),
    /** 十级 */
    LEVEL10(19,"10级");

    /**
     * LEVELn stores 2n − 1, so LEVEL4 holds 7 and LEVEL10 holds 19. Only the label carries the
     * rank number itself.
     */
    private int value;
    private String label;

    @ConstructorProperties(value = {"value","label"})
    LevelEnum(int value, String label){
        this.value =  value;
        this.label =  label;
    }

    public static class Opt extends EnumWrap<LevelEnum>{

        @Override
        public List<LevelEnum> valueList() {
            // Keeps declaration order, so the list runs from LEVEL1 to LEVEL10 and its index i
            // holds the level with code 2i + 1.
            return Lists.newArrayList(LevelEnum.values());
        }

        public static Opt INSTANCE(){
            return Opt.SingleHold.opt;
        }
        private static class SingleHold{
            public static Opt opt = new Opt();
        }
    }

}
