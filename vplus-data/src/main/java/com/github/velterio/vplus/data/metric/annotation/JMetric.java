package com.github.velterio.vplus.data.metric.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法耗时监控
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JMetric {

    /**
     * 监控名称, 默认 包名.类名.方法名
     */
    String metric() default "";

    /**
     * 是否监控
     */
    boolean monitor() default true;
}
