/*
 * Wraps a Greeter implementation in a Spring AOP proxy with InvokeJMetricIntercept, and sets up
 * JMetricContextFactory with JMetricConfig(100) and one pipeline that merges every pushed map into
 * a local map. It then checks which calls were counted and under which metric keys.
 */
package com.github.velterio.vplus.data.metric;

import com.github.velterio.vplus.data.metric.annotation.JMetric;
import com.github.velterio.vplus.data.metric.config.JMetricConfig;
import com.github.velterio.vplus.data.metric.spring.InvokeJMetricIntercept;
import com.github.velterio.vplus.data.metric.spring.JMetricContextFactory;

import java.util.Collections;
import java.util.LongSummaryStatistics;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.Test;
import org.springframework.aop.framework.ProxyFactory;

import static org.junit.jupiter.api.Assertions.assertEquals;

class JMetricTest {

    public interface Greeter {
        String hello(String name);

        String named();

        String quiet();

        String plain();
    }

    public static class GreeterImpl implements Greeter {
        @JMetric
        public String hello(String name) {
            return "hi " + name;
        }

        @JMetric(metric = "greeter.named")
        public String named() {
            return "named";
        }

        @JMetric(monitor = false)
        public String quiet() {
            return "quiet";
        }

        public String plain() {
            return "plain";
        }
    }

    @Test
    void annotatedCallsAreTimedAndReachThePipelinesEachPeriod() throws Exception {
        Map<String, LongSummaryStatistics> pushed = new ConcurrentHashMap<>();
        JMetricContextFactory factory = new JMetricContextFactory();
        factory.setjMetricConfig(new JMetricConfig(100));
        // The pipeline is putAll into a concurrent map, so a later push for the same key replaces
        // the earlier statistics.
        factory.setPipelines(Collections.singletonList(pushed::putAll));
        ProxyFactory proxyFactory = new ProxyFactory(new GreeterImpl());
        proxyFactory.addAdvice(new InvokeJMetricIntercept());
        Greeter greeter = (Greeter) proxyFactory.getProxy();
        // getObject is called only for its side effects; the returned object is not used.
        factory.getObject();

        assertEquals("hi tom", greeter.hello("tom"));
        greeter.hello("amy");
        greeter.named();
        greeter.quiet();
        greeter.plain();
        // Waits up to 50 × 100 ms for two keys, then 100 ms more so that any extra key pushed late
        // would still make the size check fail.
        for (int i = 0; i < 50 && pushed.size() < 2; i++) {
            Thread.sleep(100);
        }
        Thread.sleep(100);

        // The default metric key is built from the interface Greeter, written in binary form with
        // '$', plus the method name, not from GreeterImpl.
        String helloKey = "com.github.velterio.vplus.data.metric.JMetricTest$Greeter.hello";
        // quiet (monitor = false) and plain (not annotated) add no keys, so only hello and
        // greeter.named are present.
        assertEquals(2, pushed.size());
        assertEquals(2, pushed.get(helloKey).getCount());
        assertEquals(1, pushed.get("greeter.named").getCount());
    }
}
