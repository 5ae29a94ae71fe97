/*
 * Spring converter that resolves request strings to OfficialEnum constants by name, in any letter
 * case.
 */
package com.github.velterio.vplus.data.spring.convert;

import com.github.velterio.vplus.data.enums.common.OfficialEnum;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.convert.converter.Converter;
import org.springframework.lang.Nullable;

/**
 * @desc   将字符串转为OfficialEnum
 */
public class StringToOfficialEnumConverter implements Converter<String, OfficialEnum> {

    @Override
    @Nullable
    public OfficialEnum convert(String value) {
        // Empty, null or all-whitespace values map to null.
        if (StringUtils.isBlank(value)) { return null; }
        // Upper-casing uses the default locale and nothing is trimmed; a name with no matching
        // constant throws IllegalArgumentException.
        return OfficialEnum.valueOf(value.toUpperCase());
    }
}
