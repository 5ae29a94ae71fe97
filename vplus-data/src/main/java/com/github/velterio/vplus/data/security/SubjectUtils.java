/*
 * Finds the authority of the current user, trying AuthorityUtils first and falling back to
 * ShiroUtils, and derives the user id from it.
 */
package com.github.velterio.vplus.data.security;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.PropertyFilter;
import lombok.extern.slf4j.Slf4j;

import java.util.Objects;
import java.util.Optional;

/**
 *  Spring Session Shiro PreAuthenticated 工具类
 */
@Deprecated
@Slf4j
public final class SubjectUtils {


    /**
     * 认证授权
     *
     * @return
     */
    public static Authority getAuthorization() {
        Authority authority = AuthorityUtils.getAuthority();
        if (Objects.isNull(authority)) {
            authority = ShiroUtils.getPrincipal();
        }

        // Logs the authority as JSON with the password and salt properties filtered out.
        log.debug("oAuth2:{}", JSON.toJSONString(authority, (PropertyFilter) (bean, name, value) -> !"password".equals(name) && !"salt".equals(name)));
        return authority;
    }

    /**
     * 当前登陆用户的主键
     *
     * @return
     */
    public static long getUserId() {
        Authority authority = getAuthorization();
        // Yields 0 when neither source resolved an authority.
        return Optional.ofNullable(authority).map(Authority::getUniqueId).orElse(0L);
    }


    private SubjectUtils() {
        // Blocks instantiation, including through reflection.
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

}
