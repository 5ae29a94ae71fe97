/*
 * Shiro realm that authenticates and authorizes requests carrying a JWT string, finding the user
 * by the id held in the token. Authentication reads the id with getJwtUserId and loads the user
 * through the injected AuthorityIFace. It then rejects unknown or disabled accounts and verifies
 * the token against that user's stored id and password. On success the raw token becomes both
 * principal and credentials, so authorization later reads the token back from the principal and
 * looks up permissions and roles by the same id.
 */
package com.github.velterio.vplus.data.security.jwt;

import com.github.velterio.vplus.data.enums.common.EnableEnum;
import com.github.velterio.vplus.data.security.Authority;
import com.github.velterio.vplus.data.security.AuthorityIFace;
import com.github.velterio.vplus.data.utils.JWTUtils;
import com.github.velterio.vplus.data.utils.StringUtils;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.IncorrectCredentialsException;
import org.apache.shiro.authc.LockedAccountException;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @desc JWT Realm
 */
public class JWTRealm extends AuthorizingRealm {

    private final static Logger log = LoggerFactory.getLogger(JWTRealm.class);

    /**
     * Source of users, permissions and roles, all keyed by user id; it is set once by the
     * constructor and shared by both realm callbacks.
     */
    private AuthorityIFace<Authority,Long> authorityIFace;

    /**
     * 构造函数
     * @param authorityIFace 权限查询接口
     */
    public JWTRealm(AuthorityIFace<Authority, Long> authorityIFace) {
        this.authorityIFace = authorityIFace;
    }

    @Override
    public boolean supports(AuthenticationToken token) {
        // Only JWTToken instances reach this realm; Shiro skips it for every other token type.
        return token instanceof JWTToken;
    }

    @Override
    protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {

        // The primary principal is the token string itself, because doGetAuthenticationInfo stores
        // the token as the principal.
        String token = (String) principals.getPrimaryPrincipal();
        long userId = this.getJwtUserId(token);

        Authority authority = authorityIFace.selectByUserId(userId);
        log.info("[AuthorizationInfo] userId:{}, found:{}", userId, null != authority);

        SimpleAuthorizationInfo authorizationInfo = new SimpleAuthorizationInfo();
        // Permissions are added as permission strings and roles as role names, both queried by the
        // id parsed from the token.
        authorizationInfo.addStringPermissions(authorityIFace.selectPermissions(userId));
        authorizationInfo.addRoles(authorityIFace.selectRoles(userId));
        return authorizationInfo;
    }

    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken auth) throws AuthenticationException {

        // Credentials are expected to be the JWT string; getJwtUserId rejects a blank one before
        // any lookup.
        String token = (String) auth.getCredentials();
        long userId = this.getJwtUserId(token);

        Authority authority = authorityIFace.selectByUserId(userId);
        log.info("[AuthenticationInfo] userId:{}, found:{}", userId, null != authority);
        // Checks run in a fixed order: missing account, then disabled account, then token
        // verification, which needs the stored password loaded above.
        if (null == authority) {
            throw new UnknownAccountException("账号不存在.");
        }

        if (EnableEnum.DISABLE.getValue() == authority.getEnabled()) {
            throw new LockedAccountException("账号被锁定.");
        }

        // Verification is given the stored id as a string and the stored password; a false result
        // becomes a generic AuthenticationException asking the user to log in again.
        if (!JWTUtils.jwtUidVerify(token, String.valueOf(authority.getUserId()), authority.getPassword())) {
            throw  new AuthenticationException("会话信息过期/无效,请重新登录.");
        }
        // With Shiro's default matcher the submitted credentials are the same token, so the match
        // succeeds once the checks above pass.
        return new SimpleAuthenticationInfo(token,token,getName());
    }


    /**
     * 解析userId
     * @param token 令牌
     * @return  userId
     */
    public long getJwtUserId(String token) {
        // Blank tokens and tokens without an id both raise IncorrectCredentialsException; an id of
        // "12" yields 12L, while a non-numeric id makes Long.valueOf throw NumberFormatException.
        if(StringUtils.isBlank(token)) {
            throw new IncorrectCredentialsException("会话凭证无效");
        }
        String uid = JWTUtils.jwtUidGet(token);
        if(StringUtils.isBlank(uid)){
            throw new IncorrectCredentialsException("会话凭证无效");
        }
        return Long.valueOf(uid);
    }

}
