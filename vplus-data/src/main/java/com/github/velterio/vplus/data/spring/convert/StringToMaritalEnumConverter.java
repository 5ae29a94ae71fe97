/*
 * Spring converter that turns request text into MaritalEnum constants by name, regardless of
 * letter case.
 */
package com.github.velterio.vplus.data.spring.convert;

import com.github.velterio.vplus.data.enums.common.MaritalEnum;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.convert.converter.Converter;
import org.springframework.lang.Nullable;

/**
 * @desc   将字符串转为MaritalEnum
 */
public class StringToMaritalEnumConverter implements Converter<String, MaritalEnum> {

    @Override
    @Nullable
    public MaritalEnum convert(String value) {
        // Null or whitespace-only strings convert to null instead of failing.
        if (StringUtils.isBlank(value)) { return null; }
        // Lookup uses the upper-cased but untrimmed text, so unknown or padded names throw
        // IllegalArgumentException.
        return MaritalEnum.valueOf(value.toUpperCase());
    }
}
