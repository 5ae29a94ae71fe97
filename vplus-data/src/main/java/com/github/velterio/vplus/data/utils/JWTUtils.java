/*
 * Creates and checks JWTs in two schemes. The auth0 methods sign with HMAC-SHA256 from a shared
 * secret, verify by secret plus required claim values, and can read a claim without verifying. The
 * jjwt methods sign with RS256 from an RSA private key and parse with the matching public key. The
 * uid methods wrap the auth0 ones with a single "uid" claim. Tokens from one scheme can only be
 * checked by the same scheme's methods, because the algorithms differ.
 */
package com.github.velterio.vplus.data.utils;

import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTCreator;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTDecodeException;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.auth0.jwt.interfaces.Verification;
import com.google.common.collect.ImmutableMap;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Optional;

import org.joda.time.DateTime;

/**
 * JWT令牌生成
 */
public final class JWTUtils {

    /**
     * Holds only static methods and cannot be instantiated.
     */
    private JWTUtils(){}

    /**
     * Claim name used by the uid helpers for both signing and verification.
     */
    public static final String DEFAULT_UID = "uid";
    /**
     * Counted in minutes: 43200 minutes is 720 hours, or 30 days.
     */
    public static final int EXPIRE_TIME = 43200;


    //////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////  JWT Token UID  //////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////
    /**
     * uid加密生成token
     * @param uValue
     * @param secret
     * @return
     * @throws Exception
     */
    @Deprecated
    public static String jwtUidSign(String uValue,String secret) throws Exception {
        // Uses the default expiry, EXPIRE_TIME.
        return jwtToken(ImmutableMap.of(DEFAULT_UID, uValue),secret);
    }

    /**
     * uid加密生成token
     * @param uValue
     * @param secret
     * @param expireMinutes
     * @return
     * @throws Exception
     */
    @Deprecated
    public static String jwtUidSign(String uValue, String secret, int expireMinutes) throws Exception {
        return jwtToken(ImmutableMap.of(DEFAULT_UID, uValue),secret,expireMinutes);
    }

    /**
     * 获取token中uid的数据
     * @param token
     * @return
     */
    @Deprecated
    public static String jwtUidGet(String token) {
        // Reads the claim without checking the signature or the expiry.
        return jwtKey(DEFAULT_UID, token);
    }

    /**
     * uid解密验证令牌
     * @param token
     * @param uidValue
     * @param secret
     * @return
     */
    @Deprecated
    public static boolean jwtUidVerify(String token,String uidValue,String secret) {
        // Passes only when the token is signed with the same secret and its uid claim equals
        // uidValue.
        return jwtVerify(token, ImmutableMap.of(JWTUtils.DEFAULT_UID, uidValue), secret);
    }


    //////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////  JWT Auth0.JWT   /////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////
    /**
     * jwt验证令牌
     * @param token
     * @param claim
     * @param secret
     * @return
     */
    @Deprecated
    public static boolean jwtVerify(String token, ImmutableMap<String,String> claim,String secret) {
        try {
            // Any failure inside the try, such as a wrong signature, an expired token, a claim
            // that differs, or a bad secret, is caught and reported as false.
            Algorithm algorithm = Algorithm.HMAC256(secret);
            Verification verification = JWT.require(algorithm);
            // Every map entry becomes a required claim equality, and a null map checks only the
            // signature and the expiry.
            Optional.ofNullable(claim).orElse(ImmutableMap.of()).forEach((k,v)->{
                verification.withClaim(k, v);
            });
            verification.build().verify(token);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * 获取JWT中的任意key-value
     * @param keyName
     * @param token
     * @return
     */
    @Deprecated
    public static String jwtKey(String keyName, String token) {
        try {
            // decode only parses the token and does not check the signature or the expiry. A token
            // that cannot be parsed returns null.
            DecodedJWT jwt = JWT.decode(token);
            return jwt.getClaim(keyName).asString();
        } catch (JWTDecodeException e) {
            return null;
        }
    }


    /**
     * auth0.JWT加密（默认43200分钟过期）
     * @param claims
     * @param secretKey
     * @return
     * @throws Exception
     */
    public static String jwtToken(ImmutableMap<String,String> claims, String secretKey) throws Exception {
        return jwtToken(claims, secretKey, EXPIRE_TIME);
    }


    /**
     * auth0.JWT加密
     * @param claim
     * @param secretKey
     * @param expireMinutes 过期时间（分钟）
     * @return
     * @throws Exception
     */
    public static String jwtToken(ImmutableMap<String,String> claim, String secretKey, int expireMinutes) throws Exception {
        // The expiry is the current time plus expireMinutes, for example 60 gives one hour from
        // now.
        JWTCreator.Builder builder = JWT.create().withExpiresAt(DateTime.now().plusMinutes(expireMinutes).toDate());

        // Each entry is written as a string claim, and a null map gives a token with only an
        // expiry.
        Optional.ofNullable(claim).orElse(ImmutableMap.of()).forEach((k,v)->{
            builder.withClaim(k, v);
        });
        return builder.sign(Algorithm.HMAC256(secretKey));
    }




    //////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////   JWT io.jsonwebtoken ////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////
    /**
     * 生成Token
     * @param claims
     * @param privateKey
     * @param expireMinutes
     * @return
     * @throws Exception
     */
    public static String jwtToken(ImmutableMap<String,String> claims, PrivateKey privateKey, int expireMinutes) throws Exception {
        // The same claim and expiry rules as the HMAC form, but the token is signed with RS256 so
        // it can be checked with the public key.
        JwtBuilder builder = Jwts.builder();
        Optional.ofNullable(claims).orElse(ImmutableMap.of()).forEach((k,v)->{
            builder.claim(k, v);
        });
        return builder.setExpiration(DateTime.now().plusMinutes(expireMinutes).toDate())
                .signWith(SignatureAlgorithm.RS256, privateKey)
                .compact();
    }

    /**
     * 生成Token-加密证书
     * @param claims
     * @param privateKey
     * @param expireMinutes
     * @return
     * @throws Exception
     */
    public static String jwtToken(ImmutableMap<String,String> claims, byte[] privateKey, int expireMinutes) throws Exception {
        JwtBuilder builder = Jwts.builder();
        Optional.ofNullable(claims).orElse(ImmutableMap.of()).forEach((k,v)->{
            builder.claim(k, v);
        });
        // RsaUtils turns the key bytes into a PrivateKey before signing, and any error it raises
        // reaches the caller.
        return builder.setExpiration(DateTime.now().plusMinutes(expireMinutes).toDate())
                .signWith(SignatureAlgorithm.RS256, RsaUtils.getPrivateKey(privateKey))
                .compact();
    }

    /**
     * 解密Token
     * @param token
     * @param publicKey
     * @return
     */
    public static Jws<Claims> jwtParser(String token, PublicKey publicKey) {
        // parseClaimsJws checks the signature and the expiry and throws instead of returning
        // false, so callers must handle the exception.
        return Jwts.parser().setSigningKey(publicKey).parseClaimsJws(token);
    }

    /**
     * 解密Token
     * @param token
     * @param publicKey
     * @return
     * @throws Exception
     */
    public static Jws<Claims> jwtParser(String token, byte[] publicKey) throws Exception {
        return Jwts.parser().setSigningKey(RsaUtils.getPublicKey(publicKey)).parseClaimsJws(token);
    }

}
