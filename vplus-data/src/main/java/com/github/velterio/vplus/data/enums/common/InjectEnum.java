/*
 * Lists the channels through which an account can enter the system: assignment by the platform,
 * sign-up by email or phone, and linked login through Weibo, WeChat or QQ. Each channel has an odd
 * code and a label, and Opt exposes the whole set to EnumWrap.
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;
import lombok.Getter;

import java.beans.ConstructorProperties;
import java.util.List;

/**
 * <P>Description: 渠道枚举 </P>
 *
 */
@Getter
@SuppressWarnings("unused")
public enum InjectEnum implements EnumType {

    /** 系统分配 */
    PLAT_ALLOT(1,"系统分配"),
    /** 邮箱注册 */
    SIGN_EMAIL(3,"邮箱注册"),
    /** 手机注册 */
    SIGN_PHONE(5,"手机注册"),
    /** 微博联合 */
    UNION_WEIBO(7,"联合微博"),
    /** 微信联合 */
    UNION_WECHAT(9,"联合微信"),
    /** QQ联合 */
    UNION_QQ(11,"联合QQ");

    /**
     * The codes rise by two in declaration order from 1 to 11, so UNION_WECHAT holds 9.
     */
    private int value;
    private String label;

    @ConstructorProperties(value = {"value","label"})
    InjectEnum(int value, String label){
        this.value =  value;
        this.label =  label;
    }

    public static class Opt extends EnumWrap<InjectEnum>{

        @Override
        public List<InjectEnum> valueList() {
            // Returns all six channels in declaration order, from PLAT_ALLOT to UNION_QQ.
            return Lists.newArrayList(InjectEnum.values());
        }

        public static Opt INSTANCE(){
            return Opt.SingleHold.opt;
        }
        private static class SingleHold{
            public static Opt opt = new Opt();
        }
    }
}
