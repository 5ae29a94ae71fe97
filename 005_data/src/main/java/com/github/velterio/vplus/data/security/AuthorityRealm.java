/*
 * Authenticates a username/password token through Shiro by looking up an Authority record, then
 * supplies that record's roles and permissions for authorization. The login name's format picks
 * the lookup: email, mobile number, or provider user id. A found account is then rejected if
 * onlyAdmin is set and it belongs to another platform, or if it is disabled. Otherwise the stored
 * password and salt are handed back to Shiro for comparison. Both login and permission lookups go
 * through authorityIface. The constructors that take only a cache manager and matcher leave it
 * null, so setAuthorityIFace must be called before use.
 */
package com.github.velterio.vplus.data.security;

import com.spring.boxes.dollar.enums.EnableEnum;
import com.spring.boxes.dollar.enums.PlatformEnum;
import com.spring.boxes.dollar.term.Authority;

import java.util.regex.Pattern;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.DisabledAccountException;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/***
 * Shiro登录认证
 */
public class AuthorityRealm extends AuthorizingRealm {

    private final static Logger log = LoggerFactory.getLogger(AuthorityRealm.class);

    private AuthorityIFace<Authority,Long> authorityIface;

    /**
     * When true, a login succeeds only for accounts whose platform equals the admin platform name,
     * ignoring case.
     */
    private boolean onlyAdmin = false;

    public AuthorityRealm(AuthorityIFace authorityIface) {
        this.authorityIface = authorityIface;
    }

    public AuthorityRealm(AuthorityIFace<Authority, Long> authorityIface, boolean onlyAdmin) {
        this.authorityIface = authorityIface;
        this.onlyAdmin = onlyAdmin;
    }

    /**
     * authorityIface stays null here, so setAuthorityIFace must run before any login or permission
     * check.
     */
    public AuthorityRealm(CacheManager cacheManager,CredentialsMatcher matcher){
        super(cacheManager,matcher);
    }

    public AuthorityRealm(CacheManager cacheManager, CredentialsMatcher matcher, AuthorityIFace authorityIface){
        this(cacheManager,matcher,authorityIface,false);
    }

    public AuthorityRealm(CacheManager cacheManager, CredentialsMatcher matcher, AuthorityIFace authorityIface, boolean onlyAdmin){
        super(cacheManager,matcher);
        this.authorityIface = authorityIface;
        this.onlyAdmin = onlyAdmin;
    }

    public AuthorityRealm(CacheManager cacheManager){
        super(cacheManager);
    }

    @Override
    protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {
        // The primary principal is the Authority object that doGetAuthenticationInfo puts into
        // SimpleAuthenticationInfo, which is why this cast holds for subjects this realm logged
        // in.
        Authority authority = (Authority)principals.getPrimaryPrincipal();

        log.debug("当前登录用户:{}", authority.getShowName());
        SimpleAuthorizationInfo authorizationInfo = new SimpleAuthorizationInfo();
        authorizationInfo.addStringPermissions(authorityIface.selectPermissions(authority.getUserId()));
        authorizationInfo.addRoles(authorityIface.selectRoles(authority.getUserId()));
        return authorizationInfo;
    }

    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken authenticationToken) throws AuthenticationException {

        UsernamePasswordToken token = (UsernamePasswordToken)authenticationToken;

        String username = (String)token.getPrincipal();
        String password = new String((char[])token.getCredentials());

        Authority authority = null;
        // 邮箱登录
        if (Pattern.matches("^[A-Za-z0-9\\u4e00-\\u9fa5]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$", username)) {
            authority = authorityIface.selectByEmail(username);
        }
        // 用户手机号
        else if (Pattern.matches("^1[345789]\\d{9}$", username)) {
            authority = authorityIface.selectByPhone(username);
        }
        // 用户名登录
        else {
            authority = authorityIface.selectByProviderUerId(username);
        }

        if (null==authority)
            throw new UnknownAccountException("账号不存在");

        // 核验账号归属系统
        if (onlyAdmin && !PlatformEnum.ADMIN.getName().equalsIgnoreCase(authority.getPlatform())) {
            throw new DisabledAccountException("非系统管理账号");
        }

        // An account whose enabled value equals the DISABLE value is refused as locked, whatever
        // password was sent.
        if (EnableEnum.DISABLE.getValue().intValue() == authority.getEnabled())
            throw new LockedAccountException("账号锁定");


        // No password comparison happens here: Shiro's configured CredentialsMatcher checks the
        // submitted credentials against the stored password using these salt bytes, and getName()
        // tags the result with this realm.
        return new SimpleAuthenticationInfo(authority, authority.getPassword(), ByteSource.Util.bytes(authority.getSalt()), getName());
    }

    public void setOnlyAdmin(boolean onlyAdmin) {
        this.onlyAdmin = onlyAdmin;
    }

    public void setAuthorityIFace(AuthorityIFace authorityIface) {
        this.authorityIface = authorityIface;
    }
}
