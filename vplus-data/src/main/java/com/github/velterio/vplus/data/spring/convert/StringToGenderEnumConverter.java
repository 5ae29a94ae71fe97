/*
 * Spring converter turning request text into a GenderEnum constant by name, case-insensitively.
 */
package com.github.velterio.vplus.data.spring.convert;

import com.github.velterio.vplus.data.enums.common.GenderEnum;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.convert.converter.Converter;
import org.springframework.lang.Nullable;

/**
 * @desc   将字符串转为GenderEnum
 */
public class StringToGenderEnumConverter implements Converter<String, GenderEnum> {

    @Override
    @Nullable
    public GenderEnum convert(String value) {
        // Blank values, including null, come back as null.
        if (StringUtils.isBlank(value)) { return null; }
        // Names are matched after upper-casing only, so unknown or padded input makes valueOf
        // throw IllegalArgumentException.
        return GenderEnum.valueOf(value.toUpperCase());
    }
}
