/*
 * Exercises the Shiro and JWT layer: AuthorityRealm logs users in by email or phone with a
 * password, and JWTRealm logs them in with an HMAC token signed by the stored password. JWTUtils,
 * JWTUtil and JWTService sign and verify tokens with HMAC secrets or RSA keys. Users is an
 * in-memory AuthorityIFace from which both realms read accounts, roles and permissions. Each login
 * installs a fresh DefaultSecurityManager in SecurityUtils and binds a new subject to the thread,
 * and the thread state is removed after every test so no subject carries over.
 */
package com.github.velterio.vplus.data.security;

import com.github.velterio.vplus.data.enums.common.EnableEnum;
import com.github.velterio.vplus.data.security.jwt.JWTConfig;
import com.github.velterio.vplus.data.security.jwt.JWTRealm;
import com.github.velterio.vplus.data.security.jwt.JWTService;
import com.github.velterio.vplus.data.security.jwt.JWTToken;
import com.github.velterio.vplus.data.security.jwt.JWTUtil;
import com.github.velterio.vplus.data.utils.JWTUtils;
import com.google.common.collect.ImmutableMap;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.SignatureException;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.IncorrectCredentialsException;
import org.apache.shiro.authc.LockedAccountException;
import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.authc.credential.HashedCredentialsMatcher;
import org.apache.shiro.crypto.hash.Sha256Hash;
import org.apache.shiro.mgt.DefaultSecurityManager;
import org.apache.shiro.realm.Realm;
import org.apache.shiro.subject.Subject;
import org.apache.shiro.util.ThreadContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.boot.context.properties.source.MapConfigurationPropertySource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SecurityTest {

    /**
     * Tom is enabled and Amy disabled; both store the plain password secret, which the realm built
     * with only a user store accepts as typed.
     */
    static final Authority TOM = new Authority(1L, "Tom", "secret", "salt-1", EnableEnum.ENABLED.getValue());
    static final Authority AMY = new Authority(2L, "Amy", "secret", "salt-2", EnableEnum.DISABLE.getValue());

    /** the caller's user store: Tom (admin, enabled) and Amy (disabled, no roles) */
    static class Users implements AuthorityIFace<Authority, Long> {
        final Map<Long, Authority> byId = new HashMap<>();

        Users(Authority tom, Authority amy) {
            byId.put(1L, tom);
            byId.put(2L, amy);
        }

        /**
         * Only these two phones and the two emails below resolve; any other value gives null,
         * which the realms report as an unknown account.
         */
        public Authority selectByPhone(String phone) { return "13800000001".equals(phone) ? byId.get(1L) : "13900000002".equals(phone) ? byId.get(2L) : null; }
        public Authority selectByEmail(String email) { return "tom@vplus.io".equals(email) ? byId.get(1L) : "amy@vplus.io".equals(email) ? byId.get(2L) : null; }
        public Authority selectByUserId(Long userId) { return byId.get(userId); }
        public Authority selectByProviderUerId(String providerUserId) { return null; }
        /**
         * Only user 1 gets the admin role and the user:read permission; Amy and unknown ids get
         * empty sets.
         */
        public Set<String> selectRoles(Long userId) { return userId == 1L ? Collections.singleton("admin") : Collections.emptySet(); }
        public Set<String> selectPermissions(Long userId) { return userId == 1L ? Collections.singleton("user:read") : Collections.emptySet(); }
    }

    @AfterEach
    void unbind() {
        ThreadContext.remove();
    }

    /**
     * Replaces the global security manager on each call and unbinds the thread's subject first, so
     * getSubject builds a new subject tied to the given realm instead of reusing one from an
     * earlier login.
     */
    static Subject login(Realm realm, AuthenticationToken token) {
        SecurityUtils.setSecurityManager(new DefaultSecurityManager(realm));
        ThreadContext.unbindSubject();
        SecurityUtils.getSubject().login(token);
        return SecurityUtils.getSubject();
    }

    @Test
    void passwordLoginGivesTheCallersAuthorityAndItsRights() {
        Subject subject = login(new AuthorityRealm(new Users(TOM, AMY)), new UsernamePasswordToken("tom@vplus.io", "secret"));
        assertEquals(TOM, subject.getPrincipal());
        // Roles and permissions come from selectRoles and selectPermissions for user 1, so
        // user:write, which is never granted, is refused.
        assertTrue(subject.hasRole("admin") && subject.isPermitted("user:read") && !subject.isPermitted("user:write"));

        // Both ShiroUtils classes and SubjectUtils read the same subject bound to this thread, so
        // each sees Tom's id 1.
        assertTrue(com.github.velterio.vplus.data.utils.ShiroUtils.isAuthenticated());
        assertEquals(Long.valueOf(1L), com.github.velterio.vplus.data.utils.ShiroUtils.getPrincipalId());
        assertEquals(Long.valueOf(1L), com.github.velterio.vplus.data.security.ShiroUtils.getPrincipalId());
        assertTrue(com.github.velterio.vplus.data.utils.ShiroUtils.isPermitted("user:read"));
        assertEquals(1L, SubjectUtils.getUserId());

        // After logout the subject is no longer authenticated and the principal id lookup yields
        // null instead of throwing.
        com.github.velterio.vplus.data.utils.ShiroUtils.logout();
        assertFalse(com.github.velterio.vplus.data.utils.ShiroUtils.isAuthenticated());
        assertNull(com.github.velterio.vplus.data.utils.ShiroUtils.getPrincipalId());
        // The same realm also accepts a phone number as the username and finds Tom through
        // selectByPhone.
        assertEquals(Long.valueOf(1L), login(new AuthorityRealm(new Users(TOM, AMY)), new UsernamePasswordToken("13800000001", "secret")).getPrincipals().oneByType(Authority.class).getUserId());
    }

    @Test
    void passwordLoginRefusesWrongAccounts() {
        AuthorityRealm realm = new AuthorityRealm(new Users(TOM, AMY));
        assertThrows(IncorrectCredentialsException.class, () -> login(realm, new UsernamePasswordToken("tom@vplus.io", "guess")));
        assertThrows(UnknownAccountException.class, () -> login(realm, new UsernamePasswordToken("bob@vplus.io", "secret")));
        // A name that is neither a known email nor a known phone still ends as
        // UnknownAccountException.
        assertThrows(UnknownAccountException.class, () -> login(realm, new UsernamePasswordToken("bob", "secret")));
        // Amy's password is right, but her disabled flag turns the login into
        // LockedAccountException.
        assertThrows(LockedAccountException.class, () -> login(realm, new UsernamePasswordToken("amy@vplus.io", "secret")));
        // With onlyAdmin set, Amy is refused with the non-admin message rather than the
        // locked-account error, so that check is met first for her.
        realm.setOnlyAdmin(true);
        assertEquals("非系统管理账号", assertThrows(AuthenticationException.class,
                () -> login(realm, new UsernamePasswordToken("13900000002", "secret"))).getMessage());
    }

    @Test
    void saltedHashMatcherChecksTheStoredHash() {
        // The stored password is the hex SHA-256 of secret salted with salt-1, the same salt kept
        // on the Authority; the SHA-256 matcher must rebuild that hash from the typed password for
        // the login to pass.
        Authority hashed = new Authority(1L, "Tom", new Sha256Hash("secret", "salt-1").toHex(), "salt-1", EnableEnum.ENABLED.getValue());
        AuthorityRealm realm = new AuthorityRealm(null, new HashedCredentialsMatcher("SHA-256"), new Users(hashed, AMY));
        assertEquals(hashed, login(realm, new UsernamePasswordToken("tom@vplus.io", "secret")).getPrincipal());
        assertThrows(IncorrectCredentialsException.class, () -> login(realm, new UsernamePasswordToken("tom@vplus.io", "guess")));
    }

    @Test
    void hmacTokensVerifyOnlyWithTheRightSecretClaimAndTime() throws Exception {
        // The uid claim can be read back without the secret, but verify needs both the same secret
        // and the same uid.
        String token = JWTUtils.jwtUidSign("7", "s3cret");
        assertEquals("7", JWTUtils.jwtUidGet(token));
        assertTrue(JWTUtils.jwtUidVerify(token, "7", "s3cret"));
        assertFalse(JWTUtils.jwtUidVerify(token, "7", "other"));
        assertFalse(JWTUtils.jwtUidVerify(token, "8", "s3cret"));
        // A lifetime of -1 makes a token that is already expired when verified.
        assertFalse(JWTUtils.jwtUidVerify(JWTUtils.jwtUidSign("7", "s3cret", -1), "7", "s3cret"));
        // A string that does not parse returns null instead of throwing.
        assertNull(JWTUtils.jwtUidGet("not-a-token"));

        String legacy = JWTUtil.jwtUidSign("7", "s3cret");
        assertEquals("7", JWTUtil.jwtUidGet(legacy));
        assertTrue(JWTUtil.jwtUidVerify(legacy, "7", "s3cret"));
        // jwtVerify checks a whole claim map; the wrong secret fails it even though the uid
        // matches.
        assertFalse(JWTUtil.jwtVerify(legacy, ImmutableMap.of("uid", "7"), "other"));
        // A lifetime of 1 has lapsed after the 1100 ms sleep, so verification fails on time alone.
        String shortLived = JWTUtil.jwtUidSign("7", "s3cret", 1);
        Thread.sleep(1100);
        assertFalse(JWTUtil.jwtUidVerify(shortLived, "7", "s3cret"));
    }

    @Test
    void rsaTokensParseOnlyWithTheMatchingPublicKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        String token = JWTUtils.jwtToken(ImmutableMap.of("uid", "7"), keys.getPrivate(), 5);
        assertEquals("7", JWTUtils.jwtParser(token, keys.getPublic()).getBody().get("uid"));
        // The byte overloads take the keys' standard encoded forms, PKCS#8 for the private key and
        // X.509 for the public key.
        String fromBytes = JWTUtils.jwtToken(ImmutableMap.of("uid", "8"), keys.getPrivate().getEncoded(), 5);
        assertEquals("8", JWTUtils.jwtParser(fromBytes, keys.getPublic().getEncoded()).getBody().get("uid"));
        // A public key from a newly generated pair rejects the token with SignatureException
        // rather than returning claims.
        assertThrows(SignatureException.class, () -> JWTUtils.jwtParser(token, generator.generateKeyPair().getPublic()));

        Map<String, String> properties = new HashMap<>();
        // The keys are given Base64 encoded under jwt.pri-key and jwt.pub-key, so Binder can fill
        // JWTConfig without a Spring context.
        properties.put("jwt.pri-key", Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded()));
        properties.put("jwt.pub-key", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
        properties.put("jwt.expire", "10");
        JWTConfig config = new Binder(new MapConfigurationPropertySource(properties)).bind("jwt", JWTConfig.class).get();
        // The lambda is the account lookup: it returns Tom only for tom and secret and null
        // otherwise, which jwtToken turns into an IllegalArgumentException.
        JWTService service = new JWTService((username, password) -> "tom".equals(username) && "secret".equals(password) ? TOM : null, config);
        Claims claims = service.jwtParser(service.jwtToken("tom", "secret"));
        // userId is stored as the string 1, showName is copied from the account, and the password
        // is left out of the claims.
        assertEquals("1", claims.get("userId"));
        assertEquals("Tom", claims.get("showName"));
        assertFalse(claims.containsKey("password"));
        assertEquals("用户名或密码错误", assertThrows(IllegalArgumentException.class, () -> service.jwtToken("tom", "guess")).getMessage());
    }

    @Test
    void jwtRealmLogsInWithATokenSignedByThePassword() throws Exception {
        JWTRealm realm = new JWTRealm(new Users(TOM, AMY));
        // The HMAC secret is the account's stored password, so changing a password makes its old
        // tokens fail.
        String token = JWTUtils.jwtUidSign("1", TOM.getPassword());
        Subject subject = login(realm, new JWTToken(token));
        // JWTRealm keeps the raw token string as the principal, not the Authority object.
        assertEquals(token, subject.getPrincipal());
        assertTrue(subject.hasRole("admin") && subject.isPermitted("user:read"));

        // Blank and unparsable tokens fail as IncorrectCredentialsException; a parsable token
        // signed with the wrong secret is only asserted to fail as some AuthenticationException.
        assertThrows(IncorrectCredentialsException.class, () -> login(realm, new JWTToken(" ")));
        assertThrows(IncorrectCredentialsException.class, () -> login(realm, new JWTToken("garbage")));
        assertThrows(AuthenticationException.class, () -> login(realm, new JWTToken(JWTUtils.jwtUidSign("1", "forged"))));
        // A valid signature does not get past a disabled account, and an unknown uid gives
        // UnknownAccountException since there is no password to check the signature against.
        assertThrows(LockedAccountException.class, () -> login(realm, new JWTToken(JWTUtils.jwtUidSign("2", AMY.getPassword()))));
        assertThrows(UnknownAccountException.class, () -> login(realm, new JWTToken(JWTUtils.jwtUidSign("99", "x"))));

        // With the password realm and the JWT realm both registered, a JWTToken login still
        // succeeds through the JWT realm.
        DefaultSecurityManager both = new DefaultSecurityManager(java.util.Arrays.asList(new AuthorityRealm(new Users(TOM, AMY)), realm));
        SecurityUtils.setSecurityManager(both);
        ThreadContext.unbindSubject();
        SecurityUtils.getSubject().login(new JWTToken(token));
        assertTrue(SecurityUtils.getSubject().isAuthenticated());
    }
}
