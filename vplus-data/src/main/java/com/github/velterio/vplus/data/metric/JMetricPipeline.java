package com.github.velterio.vplus.data.metric;

import java.util.LongSummaryStatistics;
import java.util.Map;

/**
 * 监控数据输出管道
 */
public interface JMetricPipeline {

    /**
     * 输出一个周期的次数和耗时
     */
    void push(Map<String, LongSummaryStatistics> metrics);
}
