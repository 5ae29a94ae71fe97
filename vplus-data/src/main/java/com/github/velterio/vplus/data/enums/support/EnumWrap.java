/*
 * Base for per-enum helpers whose subclasses return every constant as a list, as WorkTypeEnum.Opt
 * does.
 */
package com.github.velterio.vplus.data.enums.support;

import java.util.List;

/**
 * 字典枚举工具类, 列出全部枚举值
 */
public abstract class EnumWrap<T> {

    public abstract List<T> valueList();
}
