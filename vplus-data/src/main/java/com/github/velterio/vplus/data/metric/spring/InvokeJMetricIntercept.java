/*
 * Times each intercepted call and, when the method carries a JMetric annotation with monitoring
 * enabled, reports the elapsed milliseconds to JMetricClient under a key. The key is the
 * annotation's metric value when it is not blank; otherwise it is the declaring class's package,
 * class name and method name joined by dots. The annotation is looked up first on the invoked
 * method, then on the method with the same signature in the target object's runtime class.
 */
package com.github.velterio.vplus.data.metric.spring;

import com.github.velterio.vplus.data.metric.annotation.JMetric;
import com.github.velterio.vplus.data.metric.metric.JMetricClient;

import java.lang.reflect.Method;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvokeJMetricIntercept implements MethodInterceptor {

    private static final Logger LOG = LoggerFactory.getLogger(InvokeJMetricIntercept.class);

    private Object[] defensiveCopyOfArgs;

    @Override
    public Object invoke(MethodInvocation methodInvocation) throws Throwable {
        Method method = methodInvocation.getMethod();
        // Resolving the method on the target's runtime class lets an annotation placed on an
        // implementation class be found even when the invoked method comes from an interface;
        // getMethod sees only public methods and throws NoSuchMethodException when none matches.
        Method targetMethod = methodInvocation.getThis().getClass()
                .getMethod(method.getName(), method.getParameterTypes());
        String className = method.getDeclaringClass().getSimpleName();
        String classFullName = method.getDeclaringClass().getName();
        String packageName = StringUtils.substringBeforeLast(classFullName, ".");
        //类名带$为内部类，类名取 外部类$内部类 形式
        int innerClassIndex = StringUtils.indexOf(classFullName, "$");
        // For a nested class such as com.a.Outer$Inner, getSimpleName gives Inner; the text after
        // the last dot keeps Outer$Inner instead.
        if (innerClassIndex > 0) {
            className = StringUtils.substringAfterLast(classFullName, ".");
        }
        StringBuilder classInfo = new StringBuilder();
        classInfo.append(className).append(".").append(method.getName());

        JMetric metric = null;
        if (method.isAnnotationPresent(JMetric.class)) {
            metric = method.getAnnotation(JMetric.class);
        } else if (targetMethod.isAnnotationPresent(JMetric.class)) {
            metric = targetMethod.getAnnotation(JMetric.class);
        }

        //获取路由包名
        if (null != metric && StringUtils.isNotBlank(metric.metric())) {
            packageName = metric.metric();
        }

        long inTime = System.currentTimeMillis();
        try {
            return methodInvocation.proceed();
        } catch (Throwable e) {
            throw  e;
        } finally {
            // Runs in finally, so the time is recorded whether the call returns or throws.
            // Example: for com.a.Svc.find, annotated with a blank metric value and monitoring on,
            // a call entered at 1000 ms and finishing at 1042 ms adds 42 under com.a.Svc.find.
            if (metric != null) {
                String metricKey = StringUtils.isNotBlank(metric.metric()) ?
                        metric.metric() : packageName + "." + classInfo.toString();

                if (StringUtils.isNoneBlank(metricKey) && metric.monitor()) {
                    JMetricClient.add(metricKey, System.currentTimeMillis() - inTime);
                }
            }
        }
    }
}
