/*
 * Spring converter mapping request text to an AuditEnum constant by its name, in any letter case.
 */
package com.github.velterio.vplus.data.spring.convert;

import com.github.velterio.vplus.data.enums.common.AuditEnum;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.convert.converter.Converter;
import org.springframework.lang.Nullable;

/**
 * @desc   将字符串转为AuditEnum
 */
public class StringToAuditEnumConverter implements Converter<String, AuditEnum> {

    @Override
    @Nullable
    public AuditEnum convert(String value) {
        // Blank input, including null, converts to null.
        if (StringUtils.isBlank(value)) { return null; }
        // The upper-cased, untrimmed text must equal a constant name exactly, or valueOf throws
        // IllegalArgumentException.
        return AuditEnum.valueOf(value.toUpperCase());
    }
}
