/*
 * Spring converter mapping request text to WorkYearEnum constants by name, in any letter case.
 */
package com.github.velterio.vplus.data.spring.convert;

import com.github.velterio.vplus.data.enums.linkedin.WorkYearEnum;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.convert.converter.Converter;
import org.springframework.lang.Nullable;

/**
 * @desc   将字符串转为WorkYearEnum
 */
public class StringToWorkYearEnumConverter implements Converter<String, WorkYearEnum> {

    @Override
    @Nullable
    public WorkYearEnum convert(String value) {
        // Empty, null or all-whitespace input converts to null.
        if (StringUtils.isBlank(value)) { return null; }
        // The lookup takes the upper-cased, untrimmed text, so surrounding spaces or unknown names
        // throw IllegalArgumentException.
        return WorkYearEnum.valueOf(value.toUpperCase());
    }
}
