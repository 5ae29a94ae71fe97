/*
 * Contract for turning a column type string into a DbColumnType value.
 */
package com.github.velterio.vplus.core.convert;

import com.github.velterio.vplus.core.enums.DbColumnType;

/**
 * com.github.velterio.vplus.core.convert.ITypeConvert
 */
public interface ITypeConvert {
    DbColumnType processTypeConvert(String fieldType);
}
