/*
 * Parses DER-encoded RSA keys with the JDK KeyFactory: PKCS#8 bytes become a private key, and
 * X.509 bytes become a public key.
 */
package com.github.velterio.vplus.data.utils;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * RSA密钥读取
 */
public class RsaUtils {

    /**
     * 由PKCS#8编码读取私钥
     */
    public static PrivateKey getPrivateKey(byte[] bytes) throws Exception {
        // A new KeyFactory is fetched on each call, and malformed bytes raise a key-spec
        // exception, which is declared only as Exception.
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(bytes));
    }

    /**
     * 由X.509编码读取公钥
     */
    public static PublicKey getPublicKey(byte[] bytes) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(bytes));
    }
}
