/*
 * Spring converter that turns request strings into EnableEnum constants by name, ignoring case.
 */
package com.github.velterio.vplus.data.spring.convert;

import com.github.velterio.vplus.data.enums.common.EnableEnum;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.convert.converter.Converter;
import org.springframework.lang.Nullable;

/**
 * @desc   将字符串转为EnableEnum
 */
public class StringToEnableEnumConverter implements Converter<String, EnableEnum> {

    @Override
    @Nullable
    public EnableEnum convert(String value) {
        // Empty, null or all-whitespace text maps to null.
        if (StringUtils.isBlank(value)) { return null; }
        // The upper-cased text is looked up as a constant name; any mismatch, including
        // surrounding spaces, throws IllegalArgumentException.
        return EnableEnum.valueOf(value.toUpperCase());
    }
}
