/*
 * Spring factory bean that builds a JMetricContext from injected settings, filling each missing
 * piece with a default first. The setters must run before getObject. A null config gets
 * JMetricConfig.DEFAULT(), a null or empty collector list gets a single DefaultCollector, and a
 * null or empty pipeline list gets a single LoggerPipeline.
 */
package com.github.velterio.vplus.data.metric.spring;

import com.github.velterio.vplus.data.metric.JMetricCollector;
import com.github.velterio.vplus.data.metric.JMetricContext;
import com.github.velterio.vplus.data.metric.JMetricPipeline;
import com.github.velterio.vplus.data.metric.collector.DefaultCollector;
import com.github.velterio.vplus.data.metric.config.JMetricConfig;
import com.github.velterio.vplus.data.metric.pipeline.LoggerPipeline;
import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.lang.Nullable;

public class JMetricContextFactory implements FactoryBean<JMetricContext> {

    private List<JMetricCollector> collectors;

    private List<JMetricPipeline>  pipelines;

    private JMetricConfig jMetricConfig;


    /**
     * The defaults are written back into the fields, so a later call reuses the same config and
     * lists but still builds a new context; isSingleton returning true lets Spring cache the first
     * one.
     */
    @Nullable
    @Override
    public JMetricContext getObject() throws Exception {
        //默认采用默认配置
        if(null==jMetricConfig) {
            jMetricConfig = JMetricConfig.DEFAULT();
        }
        //默认采用默认收集器
        if (CollectionUtils.isEmpty(collectors)) {
            collectors = Lists.newArrayList(new DefaultCollector());
        }
        //默认采用日志打印形式存储
        if (CollectionUtils.isEmpty(pipelines)) {
            pipelines = Lists.newArrayList(new LoggerPipeline());
        }
        //初始化监控上下文，监控服务相关配置初始化
        return new JMetricContext(jMetricConfig, collectors, pipelines);
    }

    @Nullable
    @Override
    public Class<?> getObjectType() {
        return JMetricContext.class;
    }

    @Override
    public boolean isSingleton() {
        return true;
    }

    public void setCollectors(List<JMetricCollector> collectors) {
        this.collectors = collectors;
    }

    public void setPipelines(List<JMetricPipeline> pipelines) {
        this.pipelines = pipelines;
    }

    public void setjMetricConfig(JMetricConfig jMetricConfig) {
        this.jMetricConfig = jMetricConfig;
    }
}
