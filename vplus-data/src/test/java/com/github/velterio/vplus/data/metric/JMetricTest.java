package com.github.velterio.vplus.data.metric;

import com.github.velterio.vplus.data.metric.annotation.JMetric;
import com.github.velterio.vplus.data.metric.config.JMetricConfig;
import com.github.velterio.vplus.data.metric.pipeline.LoggerPipeline;
import com.github.velterio.vplus.data.metric.spring.InvokeJMetricIntercept;
import com.github.velterio.vplus.data.metric.spring.JMetricContextFactory;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.LongSummaryStatistics;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.Test;
import org.springframework.aop.framework.ProxyFactory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
        factory.setPipelines(Arrays.asList(pushed::putAll, new LoggerPipeline()));
        ProxyFactory proxyFactory = new ProxyFactory(new GreeterImpl());
        proxyFactory.addAdvice(new InvokeJMetricIntercept());
        Greeter greeter = (Greeter) proxyFactory.getProxy();

        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true, "UTF-8"));
        try (JMetricContext context = factory.getObject()) {
            assertEquals("hi tom", greeter.hello("tom"));
            greeter.hello("amy");
            greeter.named();
            greeter.quiet();
            greeter.plain();
            for (int i = 0; i < 50 && pushed.size() < 2; i++) {
                Thread.sleep(100);
            }
            Thread.sleep(100);
        } finally {
            System.setErr(err);
        }

        String helloKey = "com.github.velterio.vplus.data.metric.JMetricTest$Greeter.hello";
        assertEquals(2, pushed.size());
        assertEquals(2, pushed.get(helloKey).getCount());
        assertEquals(1, pushed.get("greeter.named").getCount());
        assertTrue(log.toString("UTF-8").contains("[JMetric] " + helloKey + " count=2"));
    }
}
