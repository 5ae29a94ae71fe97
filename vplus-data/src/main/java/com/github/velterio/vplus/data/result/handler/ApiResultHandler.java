/*
 * Turns an exception into an ApiResult by testing its type in a fixed order and choosing a message
 * for each group. Parameter and request errors pass their own message through, with a fallback
 * when it is blank. Duplicate keys, authorization and authentication errors get fixed messages,
 * and ApiException can carry its own status. Only the final catch-all branch logs at error level,
 * and the two Shiro branches do not log at all.
 */
package com.github.velterio.vplus.data.result.handler;

import com.github.velterio.vplus.data.exception.ApiException;
import com.github.velterio.vplus.data.result.AInstatus;
import com.github.velterio.vplus.data.result.ApiResult;

import java.util.MissingFormatArgumentException;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.UnauthenticatedException;
import org.apache.shiro.authz.UnauthorizedException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.web.HttpRequestMethodNotSupportedException;
import org.springframework.web.bind.MissingServletRequestParameterException;
import org.springframework.web.bind.annotation.ControllerAdvice;

/**
 * @Description 统一异常处理
 *
 *
 */
@ControllerAdvice
public class ApiResultHandler {

    private static final Logger log = LoggerFactory.getLogger(ApiResultHandler.class);

    public static ApiResult handler(Exception e){
        // Branch order decides the result: any IllegalArgumentException subclass, such as
        // NumberFormatException, lands here rather than in a later branch.
        if (e instanceof MissingFormatArgumentException
                || e instanceof MissingServletRequestParameterException
                || e instanceof IllegalArgumentException
                || e instanceof HttpMessageNotReadableException
                || e instanceof HttpRequestMethodNotSupportedException) {
            log.debug(e.getMessage(),e);
            return ApiResult.failure(StringUtils.isBlank(e.getLocalizedMessage()) ? "参数缺失" : e.getLocalizedMessage());
        } else if(e instanceof DuplicateKeyException){
            log.debug(e.getMessage(),e);
            return ApiResult.failure("数据已经存在");
        } else if(e instanceof IllegalStateException) {
            log.debug(e.getMessage(),e);
            return ApiResult.failure(e.getLocalizedMessage());
        } else if(e instanceof ApiException){
            log.debug(e.getMessage(),e);
            AInstatus.WuInstatus wuInstatus = ((ApiException)e).getWuInstatus() ;
            if (null == wuInstatus) {
                return  ApiResult.failure(e.getLocalizedMessage());
            }
            // Keeps the enum's status but uses the exception's own message, not the enum's, and
            // sends no data; for example NO_PERMISSION yields status 403 with the thrown text.
            return new ApiResult<>(wuInstatus.getStatus(),e.getLocalizedMessage(),null);
        } else if(e instanceof UnauthorizedException) {
            return  ApiResult.failure("请求资源未授权");
        } else if(e instanceof UnauthenticatedException) {
            return  ApiResult.failure("请登录后操作");
        } else {
            log.error(e.getLocalizedMessage(),e);
            return ApiResult.failure("网络连接错误,请稍后重试..");
        }
    }

}
