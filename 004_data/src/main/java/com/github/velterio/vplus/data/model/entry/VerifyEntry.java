/*
 * Holds a verification code tied to a phone number, email or other unique endpoint, along with the
 * operation it verifies and when it expires. The constructors that take an endpoint and type draw
 * a random five-digit code and pass it on to the fuller constructors. OperateEnum pairs each
 * numeric operation code with a label and, through ActionEnum, groups it as either sign-up or
 * password recovery.
 */
package com.github.velterio.vplus.data.model.entry;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

import org.apache.commons.lang3.time.DateUtils;

/**
 * 验证码实体
 *
 */
@Deprecated
@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class VerifyEntry implements Serializable {

    /**
     * 操作枚举
     */
    @AllArgsConstructor
    @Getter
    public static enum OperateEnum {


        /**
         * 邮箱注册
         */
        MAIL_SIGN_UP(1, "邮箱注册验证", ActionEnum.SIGN_UP),

        /**
         * 邮箱找回密码
         */
        MAIL_FIND_PWD(5, "邮箱找回密码验证", ActionEnum.FIND_PWD),

        /**
         * 手机注册
         */
        PHONE_SIGN_UP(10, "手机注册验证", ActionEnum.SIGN_UP),

        /**
         * 手机找回密码
         */
        PHONE_FIND_PWD(15, "手机找回密码验证", ActionEnum.FIND_PWD);

        /**
         * 数值
         */
        private int value;

        /**
         * 标签
         */
        private String label;

        /**
         * 动作
         */
        private ActionEnum action;

    }


    /**
     * 密码找回/注册
     */
    public static enum ActionEnum{SIGN_UP, FIND_PWD};

    /**
     * 手机/邮箱/唯一编码
     */
    @ApiModelProperty(value = "唯一信息/邮箱/电话")
    protected String endpoint;

    /**
     * 授权Key
     */
    @ApiModelProperty(value = "授权码")
    protected String licenseKey;

    /**
     * 验证行为
     */
    @ApiModelProperty(value = "验证行为")
    protected OperateEnum type;

    /**
     * 过期时间
     */
    @ApiModelProperty(value = "过期时间")
    protected Date expireTime;

    /**
     * 随机生成授权码, 有效期7天
     */
    public VerifyEntry(String endpoint, OperateEnum type) {
        // nextInt(89999) yields 0 to 89998, so adding 10000 gives a code from 10000 to 99998,
        // always five digits. The three-argument constructor then sets the expiry.
        this(endpoint, String.valueOf(new SecureRandom().nextInt(89999) + 10000), type);
    }

    /**
     * 随机生成授权码, 指定过期时间
     */
    public VerifyEntry(String endpoint, OperateEnum type, Date expireTime) {
        // The code range is the same as above, but this goes to the Lombok all-arguments
        // constructor. Its parameter order follows the field order endpoint, licenseKey, type,
        // expireTime, so the caller's date is kept as given.
        this(endpoint, String.valueOf(new SecureRandom().nextInt(89999) + 10000), type, expireTime);
    }

    /**
     * 授权码
     */
    public VerifyEntry(String endpoint, String licenseKey, OperateEnum type) {
        this.endpoint = endpoint;
        this.licenseKey = licenseKey;
        this.type = type;
        // The expiry is seven days after construction time, and addDays returns a new Date.
        // Objects made through the builder or the no-argument constructor get no such default, so
        // expireTime stays null unless it is set.
        this.expireTime = DateUtils.addDays(new Date(), 7);
    }

}
