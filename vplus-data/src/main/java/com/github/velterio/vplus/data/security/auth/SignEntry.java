/*
 * Holds the sign-up and sign-in request bodies, each with a validate method that checks account
 * and password before use. A failed check throws IllegalArgumentException through Guava
 * Preconditions, which ApiResultHandler maps to a failure carrying the check's message.
 */
package com.github.velterio.vplus.data.security.auth;

import com.github.velterio.vplus.data.utils.StringUtils;
import com.google.common.base.Preconditions;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description 登录身份类
 *
 *
 *
 */
public class SignEntry implements Serializable {

    /**
     * sign up 接收参数
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @Builder
    public  static class SignUp implements Serializable {

        @ApiModelProperty(value = "账号")
        private String account;

        @ApiModelProperty(value = "昵称")
        private String nickname;

        @ApiModelProperty(value = "用户密码")
        private String password;

        @ApiModelProperty(value = "验证码")
        private String verifyKey;

        /**
         * Only account and password are checked; nickname and verifyKey may be blank.
         */
        public void validate() {
            Preconditions.checkArgument(StringUtils.isNotBlank(getAccount()), "账号不能为空");
            Preconditions.checkArgument(StringUtils.isNotBlank(getPassword()), "密码不能为空");
        }
    }


    /**
     * sign in 接收参数
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @Builder
    @ApiModel(description = "授权登录")
    public static class SignIn implements Serializable {

        /**
         * Delegates with a null verifyKey, so callers without a code still get rememberMe set to
         * false.
         */
        public SignIn(String account,String password){
            this(account,password,null);
        }

        /**
         * Does not clash with the Lombok all-args constructor, which takes four arguments
         * including rememberMe and is the one the builder uses.
         */
        public SignIn(String account, String password,String verifyKey) {
            this.account = account;
            this.password = password;
            this.verifyKey = verifyKey;
            this.rememberMe = false;
        }

        @ApiModelProperty(value = "用户名")
        private String account;

        @ApiModelProperty(value = "用户密码")
        private String password;

        @ApiModelProperty(value = "验证码")
        private String verifyKey;

        /**
         * A primitive, so an absent value is false rather than null.
         */
        @ApiModelProperty(value = "是否记住我")
        private boolean rememberMe;

        public void validate() {
            Preconditions.checkArgument(StringUtils.isNotBlank(getAccount()), "账号不能为空");
            Preconditions.checkArgument(StringUtils.isNotBlank(getPassword()), "密码不能为空");
        }
    }

}
