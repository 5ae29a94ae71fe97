package com.spring.boxes.dollar.support;

/**
 * Stand-in for the maker's com.spring.boxes.dollar.support.ApiStatus, a library that can't
 * be had: only the status type that DefaultExceptionAdvice reads.
 */
public interface ApiStatus {

    /**
     * 响应状态
     */
    interface Status {
        int getStatus();
    }
}
