/*
 * Static helpers that convert identifiers between camel case and lower underscore form and change
 * the case of a first letter. The two converters return "" for blank input; the first-letter
 * helpers return null or empty input unchanged.
 */
package com.github.velterio.vplus.core.utils;

import org.apache.commons.lang3.StringUtils;

/**
 * 驼峰与下划线命名转换
 */
public class CamelNameUtils {

    /**
     * 驼峰转下划线: UserInfo -> user_info
     */
    public static String camelToUnderline(String name) {
        if (StringUtils.isBlank(name)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Requiring i > 0 keeps a leading capital from producing a leading underscore;
            // consecutive capitals each get one, so URLPath gives u_r_l_path.
            if (Character.isUpperCase(c) && i > 0) {
                sb.append('_');
            }
            sb.append(Character.toLowerCase(c));
        }
        return sb.toString();
    }

    /**
     * 下划线转驼峰: user_info -> userInfo
     */
    public static String underlineToCamel(String name) {
        if (StringUtils.isBlank(name)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // The whole name is lower-cased first, so userInfo_id gives userinfoId. Empty parts pass
        // through unchanged, so user__info gives userInfo.
        for (String part : name.toLowerCase().split("_")) {
            // Parts are appended unchanged while sb is still empty, so for _user_id the empty
            // first part is followed by user kept lower case, giving userId.
            sb.append(sb.length() == 0 ? part : firstToUpper(part));
        }
        return sb.toString();
    }

    /**
     * 首字母大写
     */
    public static String firstToUpper(String name) {
        return StringUtils.isEmpty(name) ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    /**
     * 首字母小写
     */
    public static String firstToLower(String name) {
        return StringUtils.isEmpty(name) ? name : Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
