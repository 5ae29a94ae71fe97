/*
 * Spring converter turning request strings into SortEnum constants by name, ignoring case.
 */
package com.github.velterio.vplus.data.spring.convert;

import com.github.velterio.vplus.data.enums.common.SortEnum;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.convert.converter.Converter;
import org.springframework.lang.Nullable;

/**
 * @desc   将字符串转为SortEnum
 */
public class StringToSortEnumConverter implements Converter<String, SortEnum> {

    @Override
    @Nullable
    public SortEnum convert(String value) {
        // Blank input, including null, gives null.
        if (StringUtils.isBlank(value)) { return null; }
        // Only the letter case is normalised; padded or unknown names make valueOf throw
        // IllegalArgumentException.
        return SortEnum.valueOf(value.toUpperCase());
    }
}
