/*
 * Lombok bean holding the flush period in milliseconds that JMetricContext uses as both initial
 * delay and rate.
 */
package com.github.velterio.vplus.data.metric.config;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 监控配置
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class JMetricConfig {

    /**
     * 输出周期(毫秒)
     */
    private long period;

    /**
     * 默认每分钟输出一次
     */
    public static JMetricConfig DEFAULT() {
        return new JMetricConfig(60_000L);
    }
}
