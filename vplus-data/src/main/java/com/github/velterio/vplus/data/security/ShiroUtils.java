/*
 * Reads the current Shiro subject's principal and its unique id, casting both to whatever type the
 * caller expects.
 */
package com.github.velterio.vplus.data.security;

import com.github.velterio.vplus.data.criteria.UniqCriteria;

import org.apache.shiro.SecurityUtils;

@Deprecated
public class ShiroUtils {

    public static <T extends UniqCriteria> T getPrincipal(){
        return (T)SecurityUtils.getSubject().getPrincipal();
    }

    public static <ID> ID getPrincipalId(){
        UniqCriteria principal = getPrincipal();
        // When no principal is bound, the method returns a null id instead of throwing.
        if(null != principal){
            return (ID) principal.getUniqueId();
        }
        return null;
    }

}
