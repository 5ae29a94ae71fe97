/*
 * Delegates to Commons Lang: isBlank is true for null, empty or whitespace-only text, and trim
 * returns null for null.
 */
package com.github.velterio.vplus.data.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isBlank(CharSequence cs) {
        return org.apache.commons.lang3.StringUtils.isBlank(cs);
    }

    public static boolean isNotBlank(CharSequence cs) {
        return org.apache.commons.lang3.StringUtils.isNotBlank(cs);
    }

    public static String trim(String str) {
        return org.apache.commons.lang3.StringUtils.trim(str);
    }
}
