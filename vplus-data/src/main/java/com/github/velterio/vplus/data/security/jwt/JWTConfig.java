/*
 * Binds the jwt.* properties and turns the Base64 key strings into RSA keys through RsaUtils. Each
 * getter decodes and parses again on every call, and any failure, including a missing key string,
 * becomes an IllegalStateException naming the property.
 */
package com.github.velterio.vplus.data.security.jwt;

import com.github.velterio.vplus.data.utils.RsaUtils;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Base64;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * JWT配置: jwt.pri-key(PKCS#8, Base64), jwt.pub-key(X.509, Base64), jwt.expire(分钟)
 */
@Data
@ConfigurationProperties(prefix = "jwt")
public class JWTConfig {

    /**
     * RSA私钥, PKCS#8编码的Base64
     */
    private String priKey;

    /**
     * RSA公钥, X.509编码的Base64
     */
    private String pubKey;

    /**
     * 过期时间(分钟)
     */
    private int expire = 30;

    public PrivateKey getPrivateKey() {
        try {
            // The basic Base64 decoder rejects line breaks and URL-safe characters, so PEM-style
            // wrapped text fails here.
            return RsaUtils.getPrivateKey(Base64.getDecoder().decode(priKey));
        } catch (Exception e) {
            throw new IllegalStateException("invalid jwt.pri-key", e);
        }
    }

    public PublicKey getPublicKey() {
        try {
            return RsaUtils.getPublicKey(Base64.getDecoder().decode(pubKey));
        } catch (Exception e) {
            throw new IllegalStateException("invalid jwt.pub-key", e);
        }
    }
}
