/*
 * Spring converter that resolves request strings to InvestTypeEnum constants by their names, in
 * any letter case.
 */
package com.github.velterio.vplus.data.spring.convert;

import com.github.velterio.vplus.data.enums.linkedin.InvestTypeEnum;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.convert.converter.Converter;
import org.springframework.lang.Nullable;

/**
 * @desc   将字符串转为InvestTypeEnum
 */
public class StringToInvestTypeEnumConverter implements Converter<String, InvestTypeEnum> {

    @Override
    @Nullable
    public InvestTypeEnum convert(String value) {
        // Null, empty or whitespace-only input converts to null.
        if (StringUtils.isBlank(value)) { return null; }
        // Matching is exact after upper-casing with no trimming, so unmatched text throws
        // IllegalArgumentException from valueOf.
        return InvestTypeEnum.valueOf(value.toUpperCase());
    }
}
