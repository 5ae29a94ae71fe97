/*
 * Static entry point that forwards each measurement to every registered collector, in registration
 * order.
 */
package com.github.velterio.vplus.data.metric.metric;

import com.github.velterio.vplus.data.metric.JMetricCollector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 监控数据入口, 交给已注册的收集器
 */
public final class JMetricClient {

    /**
     * CopyOnWriteArrayList lets add iterate without locking while register runs; with nothing
     * registered, add does nothing.
     */
    private static final List<JMetricCollector> COLLECTORS = new CopyOnWriteArrayList<>();

    private JMetricClient() {
    }

    public static void add(String metric, long cost) {
        COLLECTORS.forEach(x -> x.collect(metric, cost));
    }

    public static void register(List<JMetricCollector> collectors) {
        COLLECTORS.addAll(collectors);
    }
}
