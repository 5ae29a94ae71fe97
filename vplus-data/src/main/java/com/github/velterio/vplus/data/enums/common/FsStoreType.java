/*
 * Lists file storage backends as integer code and label pairs, and exposes them through Opt, an
 * EnumWrap subclass with one lazily created shared instance.
 */
package com.github.velterio.vplus.data.enums.common;

import com.google.common.collect.Lists;
import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;

import java.util.List;

/**
 * 存储类型 数据字典
 */
public enum FsStoreType implements EnumType {

    /**
     * Codes come from the value field rather than ordinal(), so reordering these constants leaves
     * stored codes unchanged.
     */
    LOCATION(1, "本机OS"),
    ALI_YUN(3, "阿里云"),
    BAI_DU(5, "百度云"),
    QI_NIU(7, "七牛云"),
    TENCENT(9, "腾讯云");


    private final int value;
    private final String label;

    public String getLabel(){ return this.label;}

    public String getName() { return this.name();}

    @Override
    public int getValue() { return this.value;}
    FsStoreType(int value, String label) {
        this.value = value;
        this.label = label;
    }


    /**
     * 枚举封装
     */
    public static class Opt extends EnumWrap<FsStoreType> {

        public List<FsStoreType> valueList() {
            return Lists.newArrayList(FsStoreType.values());
        }

        /**
         * SingleHold is initialised only on the first call, so JVM class-initialisation rules
         * build exactly one Opt without explicit locking.
         */
        public static Opt INSTANCE(){
            return SingleHold.opt;
        }

        private static class SingleHold {
            public static Opt opt = new Opt();
        }
    }

}
