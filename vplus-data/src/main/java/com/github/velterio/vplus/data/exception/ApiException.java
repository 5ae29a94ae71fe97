/*
 * Unchecked exception that carries an AInstatus.WuInstatus alongside the usual message and cause.
 * Constructors that take no status use WuInstatus.FAILURE, and every constructor ends by storing a
 * status.
 */
package com.github.velterio.vplus.data.exception;

import com.github.velterio.vplus.data.result.AInstatus;

@Deprecated
public class ApiException extends RuntimeException {
    private AInstatus.WuInstatus wuInstatus;

    public ApiException(AInstatus.WuInstatus wuInstatus) {
        // Uses the status's own message as the exception message; passing null fails at getMessage
        // before any state is set.
        this(wuInstatus, wuInstatus.getMessage());
    }

    public ApiException(AInstatus.WuInstatus wuInstatus, String message) {
        super(message);
        this.wuInstatus = wuInstatus;
    }

    public ApiException(AInstatus.WuInstatus wuInstatus, String message, Throwable cause) {
        super(message, cause);
        this.wuInstatus = wuInstatus;
    }

    /**
     * With only a cause, Throwable derives the message from the cause's toString, or leaves it
     * null when the cause is null.
     */
    public ApiException(AInstatus.WuInstatus wuInstatus, Throwable cause) {
        super(cause);
        this.wuInstatus = wuInstatus;
    }

    public ApiException(AInstatus.WuInstatus wuInstatus, String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
        this.wuInstatus = wuInstatus;
    }

    public ApiException() {
        this(AInstatus.WuInstatus.FAILURE);
    }

    public ApiException(String message) {
        this(AInstatus.WuInstatus.FAILURE, message);
    }

    public ApiException(String message, Throwable cause) {
        this(AInstatus.WuInstatus.FAILURE, message, cause);
    }

    public ApiException(Throwable cause) {
        this(AInstatus.WuInstatus.FAILURE, cause);
    }

    /**
     * Protected so subclasses can turn off suppression or stack-trace capture while still getting
     * the FAILURE status.
     */
    protected ApiException(String message, Throwable cause,
                           boolean enableSuppression,
                           boolean writableStackTrace) {
        this(AInstatus.WuInstatus.FAILURE, message, cause, enableSuppression, writableStackTrace);
    }

    public AInstatus.WuInstatus getWuInstatus() {
        return wuInstatus;
    }

    /**
     * The status can be replaced after construction, so code reading getWuInstatus sees the latest
     * value set.
     */
    public void setWuInstatus(AInstatus.WuInstatus wuInstatus) {
        this.wuInstatus = wuInstatus;
    }
}
