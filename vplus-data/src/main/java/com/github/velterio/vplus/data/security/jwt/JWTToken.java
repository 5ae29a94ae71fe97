/*
 * Wraps a raw JWT string for Shiro and returns that same string as both principal and credentials.
 */
package com.github.velterio.vplus.data.security.jwt;

import org.apache.shiro.authc.AuthenticationToken;

/**
 * JWT令牌, 令牌本身即身份和凭证
 */
public class JWTToken implements AuthenticationToken {

    private final String token;

    public JWTToken(String token) {
        this.token = token;
    }

    @Override
    public Object getPrincipal() {
        return token;
    }

    @Override
    public Object getCredentials() {
        return token;
    }
}
