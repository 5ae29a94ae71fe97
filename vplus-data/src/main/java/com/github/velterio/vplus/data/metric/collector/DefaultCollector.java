/*
 * In-memory collector that keeps one running LongSummaryStatistics per metric name. collect fills
 * it from any thread, and drain hands it over and starts the next period empty.
 */
package com.github.velterio.vplus.data.metric.collector;

import com.github.velterio.vplus.data.metric.JMetricCollector;

import java.util.HashMap;
import java.util.LongSummaryStatistics;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 内存收集器: 按监控名称统计次数和耗时
 */
public class DefaultCollector implements JMetricCollector {

    private final Map<String, LongSummaryStatistics> metrics = new ConcurrentHashMap<>();

    @Override
    public void collect(String metric, long cost) {
        // compute is atomic per key in ConcurrentHashMap, so concurrent collects for one metric
        // never lose a count, even though LongSummaryStatistics itself is not thread-safe.
        metrics.compute(metric, (k, v) -> {
            LongSummaryStatistics stat = null == v ? new LongSummaryStatistics() : v;
            stat.accept(cost);
            return stat;
        });
    }

    @Override
    public Map<String, LongSummaryStatistics> drain() {
        Map<String, LongSummaryStatistics> result = new HashMap<>();
        for (String metric : metrics.keySet()) {
            // Removing key by key means a racing collect either lands in the removed stat or
            // starts a fresh one for the next drain; the result is null only if another drain
            // removed the key first.
            LongSummaryStatistics stat = metrics.remove(metric);
            if (null != stat) {
                result.put(metric, stat);
            }
        }
        return result;
    }
}
