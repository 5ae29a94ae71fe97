/*
 * Holds the serializable request bodies for signing in and signing up. Each one's validate method
 * rejects a blank account or password through Guava Preconditions. A failed check throws
 * IllegalArgumentException carrying the given message.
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
 * <p>登录认证</p>
 */
public class SignEntry implements Serializable {

    @ApiModel(description = "授权登录")
    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SignIn implements Serializable {
        @ApiModelProperty(value = "用户名")
        private String account;
        @ApiModelProperty(value = "用户密码")
        private String password;
        @ApiModelProperty(value = "验证码")
        private String verifyKey;
        @ApiModelProperty(value = "是否记住我")
        private boolean rememberMe;

        /**
         * This is a shortcut for a login without a verification key; it passes null to the
         * three-argument constructor, which sets rememberMe to false.
         */
        public SignIn(String account,String password){
            this(account,password,null);
        }

        public SignIn(String account,String password,String verifyKey){
            this.account = account;
            this.password = password;
            this.verifyKey = verifyKey;
            this.rememberMe = false;
        }
        /**
         * Only account and password are checked; verifyKey may be null or blank and still pass.
         */
        public void validate(){
            Preconditions.checkArgument(StringUtils.isNotBlank(getAccount()),"账号不能为空");
            Preconditions.checkArgument(StringUtils.isNotBlank(getPassword()),"密码不能为空");
        }
    }

    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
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
         * These are the same checks as SignIn; nickname and verifyKey are not checked.
         */
        public void validate(){
            Preconditions.checkArgument(StringUtils.isNotBlank(getAccount()),"账号不能为空");
            Preconditions.checkArgument(StringUtils.isNotBlank(getPassword()),"密码不能为空");
        }
    }


}
