/*
 * Spring converter that resolves request strings to EduTypeEnum constants by name, regardless of
 * letter case.
 */
package com.github.velterio.vplus.data.spring.convert;

import com.github.velterio.vplus.data.enums.linkedin.EduTypeEnum;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.convert.converter.Converter;
import org.springframework.lang.Nullable;

/**
 * @desc   将字符串转为EduTypeEnum
 */
public class StringToEduTypeEnumConverter implements Converter<String, EduTypeEnum> {

    @Override
    @Nullable
    public EduTypeEnum convert(String value) {
        // Null or whitespace-only values yield null rather than an error.
        if (StringUtils.isBlank(value)) { return null; }
        // Upper-casing uses the default locale and there is no trimming; unmatched names throw
        // IllegalArgumentException.
        return EduTypeEnum.valueOf(value.toUpperCase());
    }
}
