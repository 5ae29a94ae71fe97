package com.github.velterio.vplus.data.metric;

import java.util.LongSummaryStatistics;
import java.util.Map;

/**
 * 监控数据收集器
 */
public interface JMetricCollector {

    /**
     * 收集一次调用耗时(毫秒)
     */
    void collect(String metric, long cost);

    /**
     * 取出并清空本周期收集的次数和耗时
     */
    Map<String, LongSummaryStatistics> drain();
}
