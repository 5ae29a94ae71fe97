/*
 * Wires metric collection to output. The constructor registers the collectors globally with
 * JMetricClient, which feeds each recorded measurement to them, and schedules flush on one daemon
 * thread at a fixed period. Each flush drains every collector and pushes each non-empty batch to
 * every pipeline in list order, passing the same map instance to each.
 */
package com.github.velterio.vplus.data.metric;

import com.github.velterio.vplus.data.metric.config.JMetricConfig;
import com.github.velterio.vplus.data.metric.metric.JMetricClient;

import java.util.List;
import java.util.LongSummaryStatistics;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 监控上下文: 收集器注册到JMetricClient, 每个周期把收集的数据交给管道
 */
public class JMetricContext {

    private static final Logger LOG = LoggerFactory.getLogger(JMetricContext.class);

    private final List<JMetricCollector> collectors;

    private final List<JMetricPipeline> pipelines;

    /**
     * A daemon thread, so the scheduler never keeps the JVM alive; this class has no stop method,
     * so it runs until the JVM exits.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "jmetric");
        thread.setDaemon(true);
        return thread;
    });

    public JMetricContext(JMetricConfig config, List<JMetricCollector> collectors, List<JMetricPipeline> pipelines) {
        this.collectors = collectors;
        this.pipelines = pipelines;
        // Registration is static and additive: two contexts built with the same collectors
        // register them twice, and each measurement is then counted twice.
        JMetricClient.register(collectors);
        // The period serves as both initial delay and rate, in milliseconds; a period of 0 or less
        // makes scheduleAtFixedRate throw IllegalArgumentException. DEFAULT gives a first flush
        // after 60 s.
        scheduler.scheduleAtFixedRate(this::flush, config.getPeriod(), config.getPeriod(), TimeUnit.MILLISECONDS);
    }

    private void flush() {
        for (JMetricCollector collector : collectors) {
            Map<String, LongSummaryStatistics> metrics = collector.drain();
            if (metrics.isEmpty()) {
                continue;
            }
            for (JMetricPipeline pipeline : pipelines) {
                // Each push is guarded separately, so one failing pipeline neither stops the
                // others nor, by escaping the task, suppresses later scheduled runs.
                try {
                    pipeline.push(metrics);
                } catch (Exception e) {
                    LOG.error(e.getLocalizedMessage(), e);
                }
            }
        }
    }
}
