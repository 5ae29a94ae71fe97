/*
 * Spring converter that turns request strings into WorkTypeEnum constants by their names,
 * case-insensitively.
 */
package com.github.velterio.vplus.data.spring.convert;

import com.github.velterio.vplus.data.enums.linkedin.WorkTypeEnum;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.convert.converter.Converter;
import org.springframework.lang.Nullable;

/**
 * @desc   将字符串转为WorkTypeEnum
 */
public class StringToWorkTypeEnumConverter implements Converter<String, WorkTypeEnum> {

    @Override
    @Nullable
    public WorkTypeEnum convert(String value) {
        // Any blank value, null included, comes back as null.
        if (StringUtils.isBlank(value)) { return null; }
        // Names are upper-cased but not trimmed before lookup, so unmatched or padded input throws
        // IllegalArgumentException.
        return WorkTypeEnum.valueOf(value.toUpperCase());
    }
}
