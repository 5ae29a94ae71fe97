/*
 * Tracks whether something is online or offline, pairing each state with a code and a label. Opt
 * feeds both constants to EnumWrap through valueList, and callers share one instance through
 * INSTANCE().
 */
package com.github.velterio.vplus.data.enums.common;

import com.github.velterio.vplus.data.enums.support.EnumType;
import com.github.velterio.vplus.data.enums.support.EnumWrap;
import com.google.common.collect.Lists;
import lombok.Getter;

import java.beans.ConstructorProperties;
import java.util.List;

/**
 * <P>Description: 上下线封装 </P>
 *
 */
@Getter
@SuppressWarnings("unused")
public enum OnlineEnum implements EnumType {

    /** 在线 */
    ONLINE(1,"在线"),
    /** 下线 */
    OFFLINE(3,"下线");

    /**
     * ONLINE holds code 1 and OFFLINE holds code 3.
     */
    private int value;
    private String label;

    @ConstructorProperties(value = {"value","label"})
    OnlineEnum(int value, String label){
        this.value =  value;
        this.label =  label;
    }

    public static class Opt extends EnumWrap<OnlineEnum>{

        @Override
        public List<OnlineEnum> valueList() {
            return Lists.newArrayList(OnlineEnum.values());
        }

        public static Opt INSTANCE(){
            // Reading SingleHold.opt here triggers its one-time initialization on the first call.
            return Opt.SingleHold.opt;
        }
        private static class SingleHold{
            public static Opt opt = new Opt();
        }
    }

}
