/*
 * Spring converter mapping request strings to LevelEnum constants by name, ignoring case.
 */
package com.github.velterio.vplus.data.spring.convert;

import com.github.velterio.vplus.data.enums.common.LevelEnum;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.convert.converter.Converter;
import org.springframework.lang.Nullable;

/**
 * @desc   将字符串转为LevelEnum
 */
public class StringToLevelEnumConverter implements Converter<String, LevelEnum> {

    @Override
    @Nullable
    public LevelEnum convert(String value) {
        // Any blank input, null included, yields null.
        if (StringUtils.isBlank(value)) { return null; }
        // The text is upper-cased, not trimmed, and must equal a constant name, or valueOf throws
        // IllegalArgumentException.
        return LevelEnum.valueOf(value.toUpperCase());
    }
}
