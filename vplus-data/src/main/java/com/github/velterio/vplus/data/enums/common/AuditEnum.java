/*
 * Models the approval workflow as four states with odd codes and readable labels, read through
 * Lombok getters. Opt wraps the constants for EnumWrap, returning them in declaration order from
 * valueList, and is used as one shared object.
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;
import lombok.Getter;

import java.beans.ConstructorProperties;
import java.util.List;

/**
 * <P>Description: 审核状态封装 </P>
 *
 */
@Getter
@SuppressWarnings("unused")
public enum AuditEnum implements EnumType {

    /** 待审批 */
    PENDING(1,"等待审批"),
    /** 审批中 */
    HANDING(3,"正在审批"),
    /** 通过 */
    APPROVED(5,"审批通过"),
    /** 驳回 */
    REJECT(7,"审批驳回");

    /**
     * The codes run 1, 3, 5, 7 from PENDING to REJECT, so APPROVED.getValue() returns 5.
     */
    private int value;
    private String label;

    @ConstructorProperties(value = {"value","label"})
    AuditEnum(int value, String label){
        this.value =  value;
        this.label =  label;
    }

    public static class Opt extends EnumWrap<AuditEnum>{

        @Override
        public List<AuditEnum> valueList() {
            // The list follows declaration order, which puts PENDING first and REJECT last.
            return Lists.newArrayList(AuditEnum.values());
        }

        public static Opt INSTANCE(){
            return Opt.SingleHold.opt;
        }
        private static class SingleHold{
            public static Opt opt = new Opt();
        }
    }
}
