/*
 * Spring converter that turns request strings into ActiveEnum constants by name, ignoring case.
 */
package com.github.velterio.vplus.data.spring.convert;

import com.github.velterio.vplus.data.enums.common.ActiveEnum;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.convert.converter.Converter;
import org.springframework.lang.Nullable;

/**
 * @desc   将字符串转为ActiveEnum
 */
public class StringToActiveEnumConverter implements Converter<String, ActiveEnum> {

    @Override
    @Nullable
    public ActiveEnum convert(String value) {
        // Null, empty or whitespace-only input gives null instead of failing.
        if (StringUtils.isBlank(value)) { return null; }
        // Input is upper-cased but not trimmed, so padded or unknown names make valueOf throw
        // IllegalArgumentException.
        return ActiveEnum.valueOf(value.toUpperCase());
    }
}
