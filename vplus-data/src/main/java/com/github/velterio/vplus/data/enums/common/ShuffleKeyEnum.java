/*
 * Parameter key names, each giving its key string through getKey(), e.g. SHUFFLE_USER_ID yields
 * "user_id".
 */
package com.github.velterio.vplus.data.enums.common;

import java.beans.ConstructorProperties;

/**
 * @description传参中KEY
 */
public enum ShuffleKeyEnum {

    SHUFFLE_UUID("uuid"),

    SHUFFLE_USER_ID("user_id");

    private String key;

    public String getKey() {
        return key;
    }

    @ConstructorProperties("key")
    ShuffleKeyEnum(String key) {
        this.key = key;
    }

}
