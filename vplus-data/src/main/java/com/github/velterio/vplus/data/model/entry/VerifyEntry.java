/*
 * Holds one pending mail or phone verification: a target, a code, an operation and an expiry.
 * Constructors without a code draw a five-digit one from a shared SecureRandom. getVerifyKey joins
 * the operation name with a digest of the target, so one target gets a separate key for each
 * operation.
 */
package com.github.velterio.vplus.data.model.entry;

import com.github.velterio.vplus.data.utils.DigestUtils;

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
 * 邮箱手机验证
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class VerifyEntry implements Serializable
{
    /**
     * Static, so the Lombok all-args constructor and builder leave it out.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 唯一信息/邮箱号/手机号
     */
    @ApiModelProperty(value = "唯一信息/邮箱/电话")
    protected String endpoint;

    /**
     * 验证码/短信码/授权码
     */
    @ApiModelProperty(value = "授权码")
    protected String licenseKey;

    /**
     * 验证行为类别
     */
    @ApiModelProperty(value = "验证行为")
    protected OperateEnum type;

    /**
     * 验证过期时间
     */
    @ApiModelProperty(value = "过期时间")
    protected Date expireTime;

    /**
     * 构造函数
     * @param endpoint
     * @param type
     */
    public VerifyEntry(String endpoint, OperateEnum type) {
        // Delegates to the three-argument String constructor below, so the generated code gets the
        // 7-day expiry.
        this(endpoint, randomCode(), type);
    }

    /**
     * 构造函数
     * @param endpoint
     * @param type
     * @param expireTime
     */
    public VerifyEntry(String endpoint, OperateEnum type, Date expireTime) {
        // Goes to the Lombok all-args constructor (field order endpoint, licenseKey, type,
        // expireTime), so the caller's expiry is kept as given, null included.
        this(endpoint, randomCode(), type, expireTime);
    }

    /**
     * 构造函数, 默认7天后过期
     * @param endpoint
     * @param licenseKey
     * @param type
     */
    public VerifyEntry(String endpoint, String licenseKey, OperateEnum type) {
        this.endpoint = endpoint;
        this.licenseKey = licenseKey;
        this.type = type;
        // Counted from construction time.
        this.expireTime = DateUtils.addDays(new Date(), 7);
    }

    /**
     * 五位随机验证码, 范围 [10000, 99999)
     */
    private static String randomCode() {
        // nextInt(89999) yields 0 to 89998, so results run from "10000" to "99998" and always have
        // five digits.
        return String.valueOf(10000 + RANDOM.nextInt(99999 - 10000));
    }

    /**
     * 获取验证键: 行为名_endpoint的md5
     * @return
     */
    public String getVerifyKey() {
        // A null type throws NullPointerException here; MAIL_SIGN_UP gives "MAIL_SIGN_UP_"
        // followed by the endpoint's digest.
        return getType().name().concat("_").concat(DigestUtils.md5Hex(endpoint));
    };


    /**
     * 数据流向操作行为
     */
    public enum OperateEnum
    {
        MAIL_SIGN_UP(1, "邮箱注册验证", ActionEnum.SIGN_UP),
        MAIL_FIND_PWD(5,"邮箱找回密码验证", ActionEnum.FIND_PWD),

        /**
         * Phone and mail entries share an ActionEnum, so action groups entries by purpose while
         * value and name keep the channels apart.
         */
        PHONE_SIGN_UP(10, "手机注册验证", ActionEnum.SIGN_UP),
        PHONE_FIND_PWD(15,"手机找回密码验证", ActionEnum.FIND_PWD);

        @Getter
        private int value;
        @Getter
        private String label;
        @Getter
        private ActionEnum action;

        private OperateEnum(int value, String label, ActionEnum action) {
            this.value = value;
            this.label = label;
            this.action = action;
        };

    }

    /**
     * 动作行为
     */
    public enum ActionEnum {
        /**
         * 注册行为
         */
        SIGN_UP,

        /**
         * 找回密码行为
         */
        FIND_PWD;
    }

}
