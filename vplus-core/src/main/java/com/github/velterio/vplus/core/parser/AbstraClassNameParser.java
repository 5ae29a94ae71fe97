/*
 * Contract for building table descriptions from class names: one at a time, in bulk, or from a
 * package scan.
 */
package com.github.velterio.vplus.core.parser;

import com.github.velterio.vplus.core.bean.HTable;

import java.util.List;

/**
 * 解析结果接口
 */
public interface AbstraClassNameParser<T extends HTable>{

    List<T> parserClassName(List<String> clazzNames);

    T parserClassName(String clazzName);

    List<T> parserScanBeans(String scanPackage);
}
