/*
 * Maps exceptions raised during request handling to ApiResult bodies, each handler setting the
 * HTTP status through @ResponseStatus and choosing a fixed message. Most cases go through handler,
 * which logs the exception and returns a failure result carrying only that message. The two
 * business-exception handlers instead pass on the status code the exception carries, when it has
 * one. Several failures still answer HTTP 200, so clients must read the outcome from the body.
 */
package com.github.velterio.vplus.data.advice;

import com.github.velterio.vplus.data.exception.ApiException;
import com.github.velterio.vplus.data.result.AInstatus;
import com.github.velterio.vplus.data.result.ApiResult;
import com.spring.boxes.dollar.support.ApiStatus;

import java.nio.file.AccessDeniedException;
import java.sql.SQLException;
import java.util.MissingFormatArgumentException;

import org.apache.shiro.authc.ExpiredCredentialsException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.http.HttpStatus;
import org.springframework.web.HttpMediaTypeNotSupportedException;
import org.springframework.web.HttpRequestMethodNotSupportedException;
import org.springframework.web.bind.MissingServletRequestParameterException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * 异常监控通知
 *
 */
@Deprecated
@ResponseBody
public class DefaultExceptionAdvice {

    /**
     * Shared by every handler through handler; the business-exception paths that carry a status
     * skip it.
     */
    private static final Logger log = LoggerFactory.getLogger(DefaultExceptionAdvice.class);

    /**
     * Argument errors answer 200; the failure shows only in the ApiResult body.
     */
    @ResponseStatus(HttpStatus.OK)
    @ExceptionHandler({IllegalArgumentException.class})
    public ApiResult<?> handleException(IllegalArgumentException e) {
        return handler("参数解析失败", e);
    }

    @ResponseStatus(HttpStatus.UNSUPPORTED_MEDIA_TYPE)
    @ExceptionHandler({HttpMediaTypeNotSupportedException.class})
    public ApiResult<?> handleException(HttpMediaTypeNotSupportedException e) {
        return handler("不支持当前媒体类型", e);
    }

    @ResponseStatus(HttpStatus.METHOD_NOT_ALLOWED)
    @ExceptionHandler({HttpRequestMethodNotSupportedException.class})
    public ApiResult<?> handleException(HttpRequestMethodNotSupportedException e) {
        return handler("不支持当前请求方法", e);
    }

    /**
     * Matches java.nio.file.AccessDeniedException, the type imported above.
     */
    @ResponseStatus(HttpStatus.FORBIDDEN)
    @ExceptionHandler({AccessDeniedException.class})
    public ApiResult<?> handleException(AccessDeniedException e) {
        return handler("没有权限请求当前方法", e);
    }

    @ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
    @ExceptionHandler({SQLException.class})
    public ApiResult<?> handleException(SQLException e) {
        return handler("服务运行SQLException异常", e);
    }

    @ResponseStatus(HttpStatus.OK)
    @ExceptionHandler({ApiException.class})
    public ApiResult<?> handleException(ApiException e) {
        // With a status present, its code and the exception's localized message go straight into
        // the result, with no logging.
        AInstatus.WuInstatus status = e.getWuInstatus();
        if(null!=status){
            return new ApiResult<>(status.getStatus(), e.getLocalizedMessage(), null);
        }else{
            // Without a status the exception is logged and answered with the generic
            // business-error message.
            return handler("业务异常", e);
        }
    }

    /**
     * Same rule for the library's ApiException; its fully qualified name keeps it apart from the
     * local type with the same simple name.
     */
    @ResponseStatus(HttpStatus.OK)
    @ExceptionHandler({com.spring.boxes.dollar.support.ApiException.class})
    public ApiResult<?> handleException(com.spring.boxes.dollar.support.ApiException e) {
        ApiStatus.Status status = e.getStatus();
        if(null!=status){
            return new ApiResult<>(status.getStatus(), e.getLocalizedMessage(), null);
        }else{
            return handler("业务异常", e);
        }
    }

    @ResponseStatus(HttpStatus.OK)
    @ExceptionHandler({DuplicateKeyException.class})
    public ApiResult<?> handleException(DuplicateKeyException e) {
        return handler("数据已经存在", e);
    }

    /**
     * One handler covers two unrelated types, so the parameter is typed as Exception.
     */
    @ResponseStatus(HttpStatus.OK)
    @ExceptionHandler({MissingFormatArgumentException.class, MissingServletRequestParameterException.class})
    public ApiResult<?> handleException(Exception e) {
        return handler("参数缺失", e);
    }

    @ResponseStatus(HttpStatus.OK)
    @ExceptionHandler({ExpiredCredentialsException.class})
    public ApiResult<?> handleException(ExpiredCredentialsException e) {
        return handler("会话信息过期/无效", e);
    }

    /**
     * Logs the message at error level with the stack trace, then returns a failure whose message
     * is the fixed text, so the exception's own message is never sent to the client.
     */
    private ApiResult<?> handler(String message, Exception e) {
        log.error(message, e);
        return ApiResult.failure(message);
    }

}
