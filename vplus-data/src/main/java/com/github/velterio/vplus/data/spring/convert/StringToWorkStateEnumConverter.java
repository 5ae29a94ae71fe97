/*
 * Spring converter that maps request text to a WorkStateEnum constant by name, regardless of
 * letter case.
 */
package com.github.velterio.vplus.data.spring.convert;

import com.github.velterio.vplus.data.enums.linkedin.WorkStateEnum;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.convert.converter.Converter;
import org.springframework.lang.Nullable;

/**
 * @desc   将字符串转为WorkStateEnum
 */
public class StringToWorkStateEnumConverter implements Converter<String, WorkStateEnum> {

    @Override
    @Nullable
    public WorkStateEnum convert(String value) {
        // Null, empty or whitespace-only input converts to null.
        if (StringUtils.isBlank(value)) { return null; }
        // The upper-cased text must equal a constant name exactly, with no trimming, or valueOf
        // throws IllegalArgumentException.
        return WorkStateEnum.valueOf(value.toUpperCase());
    }
}
