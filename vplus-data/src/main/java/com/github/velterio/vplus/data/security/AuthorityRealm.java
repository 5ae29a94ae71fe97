/*
 * Shiro realm that logs a user in by email or mobile number and then loads that user's permissions
 * and roles. Both lookups go through the AuthorityIFace, which must be set before Shiro calls the
 * realm. Authentication stores the whole Authority as the principal, and authorization reads it
 * back from there. The onlyAdmin flag adds a login check that rejects accounts with no roles.
 */
package com.github.velterio.vplus.data.security;

import com.github.velterio.vplus.data.enums.common.EnableEnum;

import java.util.regex.Pattern;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.LockedAccountException;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.authc.credential.CredentialsMatcher;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.cache.CacheManager;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;
import org.apache.shiro.util.ByteSource;
import org.apache.shiro.util.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据授权域
 *
 */
public class AuthorityRealm extends AuthorizingRealm {

    private static final Logger LOG = LoggerFactory.getLogger(AuthorityRealm.class);

    /**
     * Left null by the constructors that do not take it, so setAuthorityIFace must be called
     * before any login or permission check.
     */
    private AuthorityIFace<Authority,Long> authorityIface;

    /**
     * When true, accounts with an empty role list cannot log in.
     */
    private boolean onlyAdmin = false;

    public AuthorityRealm(AuthorityIFace authorityIface) {
        this.authorityIface = authorityIface;
    }

    public AuthorityRealm(CacheManager cacheManager, CredentialsMatcher matcher) {
        super(cacheManager, matcher);
    }

    public AuthorityRealm(CacheManager cacheManager, CredentialsMatcher matcher, AuthorityIFace authorityIface) {
        this(cacheManager, matcher, authorityIface, false);
    }

    public AuthorityRealm(CacheManager cacheManager, CredentialsMatcher matcher, AuthorityIFace authorityIface, boolean onlyAdmin) {
        super(cacheManager, matcher);
        this.authorityIface = authorityIface;
        this.onlyAdmin = onlyAdmin;
    }

    public AuthorityRealm(CacheManager cacheManager) {
        super(cacheManager);
    }

    /**
     * 授权控制
     *
     * @param principals PrincipalCollection
     * @return AuthorizationInfo
     */
    @Override
    protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {
        // The primary principal is the Authority object that doGetAuthenticationInfo placed in
        // SimpleAuthenticationInfo, so this cast depends on that method.
        Authority authority = (Authority) principals.getPrimaryPrincipal();
        LOG.info("当前登录用户:{}", authority.getShowName());
        //权限
        SimpleAuthorizationInfo authorizationInfo = new SimpleAuthorizationInfo();
        // Permissions and roles are both looked up by user id on every call, unless Shiro's
        // authorization cache is enabled.
        authorizationInfo.addStringPermissions(authorityIface.selectPermissions(authority.getUserId()));
        //角色
        authorizationInfo.addRoles(authorityIface.selectRoles(authority.getUserId()));
        return authorizationInfo;
    }

    /**
     * 登录
     *
     * @param authenticationToken AuthenticationToken
     * @return AuthenticationInfo
     * @throws AuthenticationException
     */
    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken authenticationToken) throws AuthenticationException {
        UsernamePasswordToken token = (UsernamePasswordToken) authenticationToken;
        String username = (String) token.getPrincipal();
        // The submitted password is not compared here; Shiro's configured CredentialsMatcher
        // checks it against the stored password and salt that are returned below.
        String password = new String((char[]) token.getCredentials());
        Authority authority = null;
        if (Pattern.matches("^\\w+([-+.]*\\w+)*@([\\da-z](-[\\da-z])?)+(\\.{1,2}[a-z]+)+$", username)) {
            authority = authorityIface.selectByEmail(username);
        }
        // Requires exactly 11 digits, starting with 1 followed by 3, 4, 5, 7 or 8, for example
        // 13812345678. Any other username leaves authority null.
        if (Pattern.matches("^1[34578]\\d{9}$", username)) {
            authority = authorityIface.selectByPhone(username);
        }
        if (null == authority) {
            throw new UnknownAccountException("账号不存在");
        }
        // This check runs before the disabled check, so a disabled account with no roles gets the
        // non-admin error instead of LockedAccountException.
        if(onlyAdmin && CollectionUtils.isEmpty(authorityIface.selectRoles(authority.getUserId()))){
            throw new AuthenticationException("非系统管理账号");

        }
        if (EnableEnum.DISABLE.getValue() == authority.getEnabled()) {
            throw new LockedAccountException("账号锁定");
        }
        // Returns the stored password and salt so the matcher can hash the submitted password with
        // the same salt. getName() ties the principal to this realm.
        return new SimpleAuthenticationInfo(authority, authority.getPassword(), ByteSource.Util.bytes(authority.getSalt()), getName());
    }


    /**
     * 设置只有管理员可以登录
     *
     * @param onlyAdmin
     */
    public void setOnlyAdmin(boolean onlyAdmin) {
        this.onlyAdmin = onlyAdmin;
    }

    /**
     * 设置
     * @param authorityIface
     */
    public void setAuthorityIFace(AuthorityIFace authorityIface){
        this.authorityIface = authorityIface;
    }


}
