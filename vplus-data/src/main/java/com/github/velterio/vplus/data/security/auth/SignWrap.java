/*
 * Request payloads for signing in and signing up, with Lombok generating accessors, constructors
 * and builders. Callers run validate() on each, which throws IllegalArgumentException at the first
 * required field that fails StringUtils.isBlank.
 */
package com.github.velterio.vplus.data.security.auth;

import com.github.velterio.vplus.data.utils.StringUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 *
 *
 * 登录封装
 *
 *
 */
public class SignWrap implements Serializable {

    @ApiModel(description="授权登录")
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @Builder(builderClassName = "SignInBuilder")
    public static class SignIn implements Serializable {

        @ApiModelProperty(value = "用户名")
        private String account;

        @ApiModelProperty(value = "用户密码")
        private String password;

        @ApiModelProperty(value = "验证码")
        private String verifyKey;

        @ApiModelProperty(value = "是否记住我")
        private boolean rememberMe ;

        /**
         * Delegates with a null verifyKey, which validate() accepts because it never checks that
         * field.
         */
        public SignIn(String account, String password) {
            this(account, password, null);
        }

        public SignIn(String account, String password, String verifyKey) {
            this.account = account;
            this.password = password;
            this.verifyKey = verifyKey;
            // A primitive boolean already defaults to false, so this only makes the default
            // explicit; the field can never be null.
            this.rememberMe = false;
        }

        /**
         * Checks account before password, so when both fail the "账号为空" message is the one thrown;
         * verifyKey and rememberMe are not checked.
         */
        public void validate() {
            if (StringUtils.isBlank(this.getAccount())) throw new IllegalArgumentException("账号为空");
            if (StringUtils.isBlank(this.getPassword())) throw new IllegalArgumentException("密码为空");
        }
    }

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @Builder(builderClassName = "SignUpBuilder")
    public static class SignUp implements Serializable {

        @ApiModelProperty(value = "账号")
        private String account;

        @ApiModelProperty(value = "昵称")
        private String nickname;

        @ApiModelProperty(value = "用户密码")
        private String password;

        @ApiModelProperty(value = "验证码")
        private String verifyKey;

        /**
         * Unlike SignIn, verifyKey is also required, checked last after account and password;
         * nickname is never checked.
         */
        public void validate() {
            if (StringUtils.isBlank(this.getAccount())) throw new IllegalArgumentException("账号为空");
            if (StringUtils.isBlank(this.getPassword())) throw new IllegalArgumentException("密码为空");
            if (StringUtils.isBlank(this.getVerifyKey())) throw  new IllegalArgumentException("验证码为空");
        }

    }

}
