/*
 * Hash algorithm choices whose labels are the algorithm names, with a case-insensitive lookup from
 * name to constant.
 */
package com.github.velterio.vplus.data.enums.common;

import java.beans.ConstructorProperties;

public enum HashEnum {

    MD5("MD5"),
    SHA_1("SHA-1"),
    SHA_256("SHA-256"),
    MURMUR3_128("MURMUR3_128");

    private String label;

    /**
     * Compares name with each label ignoring case, e.g. "sha-256" gives SHA_256. A name without
     * the hyphen, such as "SHA256", or a null name matches nothing and returns null, so callers
     * must check.
     */
    public static HashEnum getHash(String name) {
        if (HashEnum.MD5.getLabel().equalsIgnoreCase(name)) {
            return HashEnum.MD5;
        } else if (HashEnum.SHA_1.getLabel().equalsIgnoreCase(name)) {
            return HashEnum.SHA_1;
        } else if (HashEnum.SHA_256.getLabel().equalsIgnoreCase(name)) {
            return HashEnum.SHA_256;
        } else if (HashEnum.MURMUR3_128.getLabel().equalsIgnoreCase(name)) {
            return HashEnum.MURMUR3_128;
        }
        return null;
    }

    public String getLabel() {
        return label;
    }

    @ConstructorProperties("label")
    HashEnum(String label) {
        this.label = label;
    }
}
