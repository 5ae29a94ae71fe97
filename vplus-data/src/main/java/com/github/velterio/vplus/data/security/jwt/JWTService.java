/*
 * Issues and parses JWTs with a key pair from JWTConfig: tokens are signed with the private key
 * and read with the public key. Issuing first resolves the user through JWTIFace, then turns the
 * readable properties of the returned Authority, minus the password, into string claims.
 */
package com.github.velterio.vplus.data.security.jwt;

import com.github.velterio.vplus.data.security.Authority;
import com.github.velterio.vplus.data.utils.JWTUtils;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jws;

import java.util.Map;

import org.apache.commons.beanutils.BeanUtilsBean2;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.properties.EnableConfigurationProperties;

@EnableConfigurationProperties(JWTConfig.class)
public class JWTService {

    private final static Logger log = LoggerFactory.getLogger(JWTService.class);

    private JWTIFace jwtiFace;

    /**
     * Supplies the keys and expiry; under the no-argument constructor both fields stay null, so
     * neither method can run.
     */
    private JWTConfig jjwtConfigure;

    public JWTService() {}

    /**
     * 构造方法
     * @param jwtiFace 用户校验接口
     * @param jjwtConfigure JWT配置
     */
    public JWTService(JWTIFace jwtiFace, JWTConfig jjwtConfigure) {
        this.jwtiFace = jwtiFace;
        this.jjwtConfigure = jjwtConfigure;
    }

    /**
     * 生成JWT Token信息
     * @param username 用户名
     * @param password 密码
     * @return JWT Token
     */
    public String jwtToken(String username, String password) {
        Authority authority = jwtiFace.getAuthority(username, password);
        // A failed login throws IllegalArgumentException here, outside the try, so it is not
        // wrapped like signing errors.
        Preconditions.checkArgument(null != authority, "用户名或密码错误");
        try {
            Map<String, String> beanMap = BeanUtilsBean2.getInstance().describe(authority);
            beanMap.remove("password");
            // ImmutableMap.copyOf rejects null values, so a null property would throw here and
            // surface as the wrapped RuntimeException.
            String token = JWTUtils.jwtToken(ImmutableMap.copyOf(beanMap),jjwtConfigure.getPrivateKey(),jjwtConfigure.getExpire());
            log.info("username:{}, token generated", username);
            return token;
        } catch (Exception e) {
            throw new RuntimeException("生成签名失败", e);
        }
    }

    /**
     * JWT Token解析
     * @param token 令牌
     * @return 令牌中的声明
     */
    public Claims jwtParser(String token) {
        Jws<Claims> jws = JWTUtils.jwtParser(token, jjwtConfigure.getPublicKey());
        return jws.getBody();
    }

}
