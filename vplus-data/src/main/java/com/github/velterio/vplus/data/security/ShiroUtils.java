package com.github.velterio.vplus.data.security;

import com.spring.boxes.dollar.support.UniqSupply;

import org.apache.shiro.SecurityUtils;

@Deprecated
public class ShiroUtils {

    public static <T extends UniqSupply> T getPrincipal(){
        return (T)SecurityUtils.getSubject().getPrincipal();
    }

    public static <ID> ID getPrincipalId(){
        UniqSupply principal = getPrincipal();
        if(null != principal){
            return (ID) principal.getUniqueId();
        }
        return null;
    }

}
