/*
 * Defines version strings as constants on an interface. Interface fields are implicitly public
 * static final, so each is a compile-time constant that any class reads as
 * VersionEnum.VERSION_1_0_0 and so on.
 */
package com.github.velterio.vplus.data.enums.common;

/**
 * 版本号
 */
public interface VersionEnum {

    /**
     * 版本号列表
     */
    String VERSION_1_0_0 = "1.0.0";
    String VERSION_2_0_0 = "2.0.0";
    String VERSION_3_0_0 = "3.0.0";
    String VERSION_4_0_0 = "4.0.0";
    String VERSION_5_0_0 = "5.0.0";
    String VERSION_6_0_0 = "6.0.0";
    String VERSION_7_0_0 = "7.0.0";
    String VERSION_8_0_0 = "8.0.0";
    String VERSION_9_0_0 = "9.0.0";
}
