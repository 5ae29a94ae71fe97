/*
 * Checks how errors become ApiResult status and message pairs, first by calling
 * ApiResultHandler.handler directly, then through Spring MVC. In the Spring MVC part, a standalone
 * MockMvc controller throws a chosen exception and a DefaultExceptionAdvice subclass answers it.
 * The two paths do not always agree: for the same exception kind the advice can answer with a
 * different message or HTTP status than the handler.
 */
package com.github.velterio.vplus.data.result;

import com.github.velterio.vplus.data.advice.DefaultExceptionAdvice;
import com.github.velterio.vplus.data.exception.ApiException;
import com.github.velterio.vplus.data.result.handler.ApiResultHandler;

import java.sql.SQLException;

import org.apache.shiro.authz.UnauthorizedException;
import org.junit.jupiter.api.Test;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class ApiResultTest {

    @Test
    void handlerMapsEachExceptionKindToItsMessage() {
        assertResult(500, "页码错误", ApiResultHandler.handler(new IllegalArgumentException("页码错误")));
        // An IllegalArgumentException keeps its own message; without one, the handler falls back
        // to a fixed missing-parameter message, so a null message never reaches the result.
        assertResult(500, "参数缺失", ApiResultHandler.handler(new IllegalArgumentException()));
        assertResult(500, "数据已经存在", ApiResultHandler.handler(new DuplicateKeyException("dup")));
        assertResult(500, "状态错误", ApiResultHandler.handler(new IllegalStateException("状态错误")));
        // ApiException takes both status and message from the enum constant it wraps, here 401,
        // while every other kind in this test yields 500.
        assertResult(401, "服务未授权或授权Token过期", ApiResultHandler.handler(new ApiException(AInstatus.WuInstatus.UNAUTHORIZED)));
        assertResult(500, "请求资源未授权", ApiResultHandler.handler(new UnauthorizedException()));
        assertResult(500, "网络连接错误,请稍后重试..", ApiResultHandler.handler(new SQLException("down")));
    }

    /**
     * Compares only status and message, so other fields of the result are not checked.
     */
    static void assertResult(int status, String message, ApiResult<?> result) {
        assertEquals(status, result.getStatus());
        assertEquals(message, result.getMessage());
    }

    @RestController
    static class FailingController {
        @GetMapping("/fail")
        public String fail(@RequestParam String kind) throws Exception {
            // The kind parameter picks which exception escapes; any value not listed, such as sql,
            // falls to the SQLException branch.
            switch (kind) {
                case "arg": throw new IllegalArgumentException("bad");
                case "dup": throw new DuplicateKeyException("dup");
                case "api": throw new ApiException(AInstatus.WuInstatus.UNAUTHORIZED);
                // A second ApiException type from another package, built from a lambda supplying
                // the code 409 and a message; the advice reports both as given.
                case "maker": throw new com.spring.boxes.dollar.support.ApiException(() -> 409, "冲突");
                default: throw new SQLException("down");
            }
        }
    }

    /** the host registers the advice as its own controller advice */
    @ControllerAdvice
    static class HostAdvice extends DefaultExceptionAdvice {
    }

    @Test
    void defaultExceptionAdviceAnswersThroughSpringMvc() throws Exception {
        // standaloneSetup wires only this controller and the advice, so no application context or
        // other advice takes part.
        MockMvc mvc = MockMvcBuilders.standaloneSetup(new FailingController()).setControllerAdvice(new HostAdvice()).build();
        // Errors handled by the advice still answer HTTP 200, with the failure carried in the JSON
        // status field; unlike the direct handler, the advice replaces the exception message bad
        // with its own fixed text.
        mvc.perform(get("/fail").param("kind", "arg")).andExpect(status().isOk())
                .andExpect(jsonPath("$.status").value(500)).andExpect(jsonPath("$.message").value("参数解析失败"));
        mvc.perform(get("/fail").param("kind", "dup")).andExpect(jsonPath("$.message").value("数据已经存在"));
        mvc.perform(get("/fail").param("kind", "api")).andExpect(status().isOk())
                .andExpect(jsonPath("$.status").value(401)).andExpect(jsonPath("$.message").value("服务未授权或授权Token过期"));
        mvc.perform(get("/fail").param("kind", "maker"))
                .andExpect(jsonPath("$.status").value(409)).andExpect(jsonPath("$.message").value("冲突"));
        // SQLException is the one case here answered with HTTP 500, and its message names the
        // exception class rather than the handler's network message.
        mvc.perform(get("/fail").param("kind", "sql")).andExpect(status().isInternalServerError())
                .andExpect(jsonPath("$.message").value("服务运行SQLException异常"));
        // Leaving out the required kind parameter fails in Spring before the controller runs, and
        // the advice answers that with the missing-parameter message.
        mvc.perform(get("/fail")).andExpect(jsonPath("$.message").value("参数缺失"));
    }
}
