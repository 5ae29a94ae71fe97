/*
 * Spring converter resolving request strings to WorkWageEnum constants by name, ignoring case.
 */
package com.github.velterio.vplus.data.spring.convert;

import com.github.velterio.vplus.data.enums.linkedin.WorkWageEnum;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.convert.converter.Converter;
import org.springframework.lang.Nullable;

/**
 * @desc   将字符串转为WorkWageEnum
 */
public class StringToWorkWageEnumConverter implements Converter<String, WorkWageEnum> {

    @Override
    @Nullable
    public WorkWageEnum convert(String value) {
        // Null or whitespace-only text yields null rather than an error.
        if (StringUtils.isBlank(value)) { return null; }
        // Upper-casing uses the default locale; a string with no exactly matching constant name
        // makes valueOf throw IllegalArgumentException.
        return WorkWageEnum.valueOf(value.toUpperCase());
    }
}
