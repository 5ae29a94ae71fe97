/*
 * Generates unique ids through MyBatis-Plus IdWorker, either as a long or as a 32-character
 * string.
 */
package com.github.velterio.vplus.data.utils;

import com.baomidou.mybatisplus.toolkit.IdWorker;

/**
 * 分布式唯一标识生成
 */
public class UniqueUtils {

    public static long getUnidId() {
        return IdWorker.getId();
    }

    public static String getUUId() {
        return IdWorker.get32UUID();
    }

}
