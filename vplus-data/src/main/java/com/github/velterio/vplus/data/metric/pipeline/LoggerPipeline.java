/*
 * Pipeline that writes one INFO log line per metric with its count, total, min, max and average.
 */
package com.github.velterio.vplus.data.metric.pipeline;

import com.github.velterio.vplus.data.metric.JMetricPipeline;

import java.util.LongSummaryStatistics;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 日志输出管道
 */
public class LoggerPipeline implements JMetricPipeline {

    private static final Logger LOG = LoggerFactory.getLogger(LoggerPipeline.class);

    @Override
    public void push(Map<String, LongSummaryStatistics> metrics) {
        // Costs of 10 and 15 log count=2 total=25ms min=10ms max=15ms avg=12.50ms; the average is
        // formatted to two decimals.
        metrics.forEach((metric, stat) -> LOG.info("[JMetric] {} count={} total={}ms min={}ms max={}ms avg={}ms",
                metric, stat.getCount(), stat.getSum(), stat.getMin(), stat.getMax(), String.format("%.2f", stat.getAverage())));
    }
}
