/*
 * Contract for reading table descriptions from the database described by a Vsetting.
 */
package com.github.velterio.vplus.core.parser;

import com.github.velterio.vplus.core.bean.HTable;
import com.github.velterio.vplus.core.config.Vsetting;

import java.util.List;

/**
 * 表信息提取接口
 */
public interface AbstraTableLoadingParser<T extends HTable>{

    List<T> scanDbClasses(Vsetting vsetting);
}
