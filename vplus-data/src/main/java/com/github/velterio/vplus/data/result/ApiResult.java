/*
 * Serializable response envelope holding a status code, a message and a payload, with
 * Lombok-generated accessors and constructors.
 */
package com.github.velterio.vplus.data.result;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 接口返回结果
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ApiResult<T> implements Serializable {

    /**
     * 响应状态
     */
    private int status;

    /**
     * 响应消息
     */
    private String message;

    /**
     * 响应数据
     */
    private T data;

    public static <T> ApiResult<T> failure(String message) {
        // A failure uses the FAILURE constant of AInstatus together with the given message and a
        // null payload.
        return new ApiResult<>(AInstatus.FAILURE, message, null);
    }
}
