/*
 * Classifies works into five kinds, movie, series, book, music and original, each with an integer
 * code and a label. Unlike the odd codes used in the other enums here, these step by ten. Opt
 * gives the full set to EnumWrap through valueList.
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;
import lombok.Getter;

import java.beans.ConstructorProperties;
import java.util.List;

/**
 * <P>Description: 作品枚举 </P>
 *
 */
@Getter
@SuppressWarnings("unused")
public enum OpusEnum implements EnumType {

    /** 电影 */
    MOVIE(10,"电影"),
    /** 番剧 */
    TELEPLAY(20,"番剧"),
    /** 图书 */
    BOOK(30,"图书"),
    /** 音乐 */
    MUSIC(40,"音乐"),
    /** 原创 */
    ORIGINAL(50,"原创");

    /**
     * Each code is ten times the constant's position, so MOVIE holds 10 and ORIGINAL, the fifth,
     * holds 50.
     */
    private int value;
    private String label;

    @ConstructorProperties(value = {"value","label"})
    OpusEnum(int value, String label){
        this.value =  value;
        this.label =  label;
    }

    public static class Opt extends EnumWrap<OpusEnum>{

        @Override
        public List<OpusEnum> valueList() {
            return Lists.newArrayList(OpusEnum.values());
        }

        public static Opt INSTANCE(){
            return Opt.SingleHold.opt;
        }
        private static class SingleHold{
            /**
             * Created once, the first time INSTANCE() reads it, and returned to every later
             * caller.
             */
            public static Opt opt = new Opt();
        }
    }
}
