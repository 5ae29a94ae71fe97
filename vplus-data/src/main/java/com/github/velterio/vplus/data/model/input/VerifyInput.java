/*
 * Holds one account verification request: the target endpoint, a code, the verification kind and
 * an expiry. The shorter constructors draw a five-digit code from one shared SecureRandom. When no
 * expiry is given, it is set seven days after creation. Each OperateEnum kind maps to a broader
 * ActionEnum, so the mail and phone variants of the same action share one value.
 */
package com.github.velterio.vplus.data.model.input;

import io.swagger.annotations.ApiModelProperty;

import java.beans.ConstructorProperties;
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
 * 账号验证模型
 *
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class VerifyInput implements Serializable {

    /**
     * 授权码生成用的安全随机源
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    @ApiModelProperty(value = "唯一信息/邮箱/电话")
    protected String endpoint;

    @ApiModelProperty(value = "授权码")
    protected String licenseKey;

    @ApiModelProperty(value = "验证行为")
    protected OperateEnum type;

    @ApiModelProperty(value = "过期时间")
    protected Date expireTime;

    public VerifyInput(String endpoint, OperateEnum type) {
        // nextInt(89999) returns 0 to 89998, so the code ranges from 10000 to 99998 and always has
        // five digits.
        this(endpoint, String.valueOf(10000 + RANDOM.nextInt(89999)), type);
    }

    public VerifyInput(String endpoint, OperateEnum type, Date expireTime) {
        // Delegates to the Lombok all-args constructor, whose parameters follow field order:
        // endpoint, licenseKey, type, expireTime.
        this(endpoint, String.valueOf(10000 + RANDOM.nextInt(89999)), type, expireTime);
    }

    public VerifyInput(String endpoint, String licenseKey, OperateEnum type) {
        this.endpoint = endpoint;
        this.licenseKey = licenseKey;
        this.type = type;
        // The expiry is read from the clock at construction time, so an object built now expires
        // exactly 7 days later.
        this.expireTime = DateUtils.addDays(new Date(), 7);
    }


    /**
     * 验证行为
     */
    @Getter
    public enum OperateEnum {

        MAIL_SIGN_UP ( 1, "邮箱注册验证", ActionEnum.SIGN_UP),
        MAIL_FIND_PWD( 5, "邮箱找回密码验证", ActionEnum.FIND_PWD),
        PHONE_SIGN_UP(10, "手机注册验证", ActionEnum.SIGN_UP),
        PHONE_FIND_PWD(15, "手机找回密码验证", ActionEnum.FIND_PWD),
        ;

        private int value;
        private String label;
        private ActionEnum action;

        @ConstructorProperties({"value", "label","action"})
        OperateEnum(int value, String label, ActionEnum action) {
            this.value = value;
            this.label = label;
            this.action = action;
        }
    }


    public enum ActionEnum {

        /**
         * SIGN_UP is shared by MAIL_SIGN_UP and PHONE_SIGN_UP, and FIND_PWD by the two
         * password-recovery kinds.
         */
        SIGN_UP,
        FIND_PWD,
        ;
    }

}
