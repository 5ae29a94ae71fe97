/*
 * Defines a status contract made of a numeric code plus a message, with a nested enum supplying
 * the default codes. The interface-level SUCCESS and FAILURE constants copy their codes from that
 * enum so callers can compare plain ints.
 */
package com.github.velterio.vplus.data.result;

/**
 * 状态协议核心接口
 */
@Deprecated
public interface AInstatus {

    /**
     * Resolves to 0; FAILURE below resolves to 500.
     */
    int SUCCESS = WuInstatus.SUCCESS.getStatus();

    int FAILURE = WuInstatus.FAILURE.getStatus();

    /**
     * 响应消息
     *
     * @return message
     */
    String getMessage();

    /**
     * 响应状态
     *
     * @return status
     */
    int getStatus();

    /**
     * 默认错误码
     */
    enum WuInstatus implements AInstatus {
        /**
         * 执行成功
         */
        SUCCESS(0, "执行成功"),

        /**
         * 预留警告
         */
        WARN_PERFORMANCE_ISSUE(102, "潜在的性能问题"),

        /**
         * 请求资源没有权限访问!
         */
        NO_PERMISSION(403, "请求资源没有权限访问!"),

        /**
         * 请求资源不存在
         */
        FAIL_NOT_FOUND(404, "请求资源不存在"),

        /**
         * 未登录拒绝访问
         */
        UNAUTHORIZED(401, "服务未授权或授权Token过期"),

        /**
         * 参数不匹配
         */
        FAIL_INVALID_PARAM(400, "请求参数不匹配"),

        /**
         * 数据校验不通过
         */
        FAIL_VALIDATION(405, "数据校验不通过"),

        /**
         * 操作执行失败
         */
        FAIL_OPERATION(406, "操作执行失败"),

        /**
         * 未知异常
         */
        FAILURE(500, "网络连接错误,请稍后重试!"),;


        private int status;
        private String message;
        /**
         * Each constant fixes its code and message here, and they cannot change afterwards because
         * the enum has no setters.
         */
        WuInstatus(int status, String message){
            this.status = status;
            this.message = message;
        }

        @Override
        public int getStatus() {
            return status;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }

}
