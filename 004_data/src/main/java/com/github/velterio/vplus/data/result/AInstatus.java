/*
 * Defines the status-and-message contract for API results. It holds the two numeric codes 0 and
 * 500 as shared constants, plus an enum of fixed statuses that implements the contract.
 */
package com.github.velterio.vplus.data.result;

/**
 * 返回结果提示接口
 * 
 */
public interface AInstatus {

    int SUCCESS=0;

    int FAILURE=500;

    /**
     * 获取信息
     * @return
     */
    String getMessage();

    /**
     * 状态
     * @return
     */
    int getStatus();

    /**
     * 提示语助手
     */
    enum WuInstatus implements AInstatus{

        /***********************************公共选项************************************/
        SUCCESS(AInstatus.SUCCESS,"执行成功"),
        NO_PERMISSION(403,"请求资源没有权限访问!"),
        UNAUTHORIZED(401,"服务未授权或授权过期"),
        /**
         * Reuses the interface's 500 constant, so changing FAILURE above also changes this entry's
         * status.
         */
        FAILURE(AInstatus.FAILURE,"网络连接错误,请稍后重试!");

        /**************************************参数**************************************/
        private int status;
        private String message;

        WuInstatus(int status,String message){
            this.status=status;
            this.message=message;
        }

        @Override
        public int getStatus() { return status; }

        @Override
        public String getMessage() { return message; }

    }

}
