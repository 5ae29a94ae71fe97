/*
 * Two generator helpers: one returns a copy of a map ordered by ascending value, and the other
 * logs an output directory and opens it in the desktop file browser where the platform allows.
 */
package com.github.velterio.vplus.core.utils;

import java.awt.Desktop;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 生成器工具类
 */
public class VplusUtils {

    private static final Logger LOG = LoggerFactory.getLogger(VplusUtils.class);

    /**
     * 按值升序排序
     */
    public static <K, V extends Comparable<? super V>> Map<K, V> sortByValue(Map<K, V> map) {
        Map<K, V> result = new LinkedHashMap<>();
        // The LinkedHashMap keeps the sorted insertion order, so {b=2, a=1} gives {a=1, b=2}; a
        // null value throws NullPointerException in the comparator.
        map.entrySet().stream().sorted(Map.Entry.comparingByValue()).forEach(e -> result.put(e.getKey(), e.getValue()));
        return result;
    }

    /**
     * 打开代码输出目录, 不支持桌面时只记录日志
     */
    public static void open(String path) {
        File dir = new File(path);
        LOG.info("[生成文件] 生成路径: {}", dir.getAbsolutePath());
        try {
            // Without this check a headless JVM would throw HeadlessException; there only the path
            // is logged.
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                Desktop.getDesktop().open(dir);
            }
        } catch (Exception e) {
            LOG.warn("open {} failed: {}", dir.getAbsolutePath(), e.getMessage());
        }
    }
}
