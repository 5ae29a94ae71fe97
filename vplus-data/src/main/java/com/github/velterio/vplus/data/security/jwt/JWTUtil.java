/*
 * Creates, checks and reads HMAC256-signed JWTs whose claims are string pairs, with shortcuts for
 * a single uid claim. Signing sets the expiry to now plus a lifetime, one hour by default.
 * Verification rebuilds the HMAC from the same secret and requires each given claim to match, and
 * any failure becomes false. Reading a claim only decodes the token and checks neither signature
 * nor expiry.
 */
package com.github.velterio.vplus.data.security.jwt;

import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTCreator;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTDecodeException;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.auth0.jwt.interfaces.Verification;
import com.google.common.collect.ImmutableMap;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Optional;

public final class JWTUtil {

    /**
     * 默认的用户id声明名
     */
    public static final String DEFAULT_UID = "uid";

    /**
     * token过期时间 默认1小时，单位：毫秒
     */
    public static final long EXPIRE_TIME = 3600 * 1000;


    private JWTUtil() {}

    /**
     * 用用户id生成token
     */
    public static String jwtUidSign(String uValue, String secret) {
        return JWTUtil.jwtSign(ImmutableMap.of(DEFAULT_UID, uValue), secret);
    }


    /**
     * aliveTime is in milliseconds; jwtSign drops its sign.
     */
    public static String jwtUidSign(String uValue, String secret,long aliveTime) {
        return JWTUtil.jwtSign(ImmutableMap.of(DEFAULT_UID, uValue), secret,aliveTime);
    }

    public static String jwtUidGet(final String token){
        // Gives an unverified value: null if the token cannot be decoded.
        return jwtKey(DEFAULT_UID,token);
    }

    /**
     * 验证token是否有用
     *
     * @param token    token
     * @param uidValue 用户Id
     * @param secret   用户的密码
     * @return 是否正确
     */
    public static boolean jwtUidVerify(String token, String uidValue, String secret) {
        // Passes only if the signature and expiry hold and the uid claim equals uidValue.
        return JWTUtil.jwtVerify(token, ImmutableMap.of(DEFAULT_UID, uidValue), secret);
    }

    /**
     * @param token  token
     * @param claim  携带的信息
     * @param secret 秘钥
     * @return 是否有效
     * @desc 验证token是否正确
     */
    public static boolean jwtVerify(String token, ImmutableMap<String, String> claim, String secret) {
        try {
            Algorithm algorithm = Algorithm.HMAC256(secret);
            Verification verification = JWT.require(algorithm);
            // A null claim map counts as empty, so only the signature and expiry are checked.
            Optional.ofNullable(claim).orElse(ImmutableMap.of()).forEach((k, v) -> {
                verification.withClaim(k, v);
            });
            // verify throws on a bad signature, an expired token or a claim mismatch. The catch
            // turns every exception into false, including one from building the algorithm.
            verification.build().verify(token);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * @desc 返回token携带的key对应的value
     * @param keyName 声明名
     * @param token   token
     * @return 对应的值, 解码失败时为null
     */
    public static String jwtKey(final String keyName, final String token) {
        try {
            // decode only parses the token and does not check the signature.
            DecodedJWT jwt = JWT.decode(token);
            return jwt.getClaim(keyName).asString();
        } catch (JWTDecodeException e) {
            return null;
        }
    }


    /**
     * 用携带的信息生成token
     *
     * @param claim  用户携带的信息以及一些特定的信息
     * @param secret 用户的密码
     * @return 加密的token
     */
    public static String jwtSign(ImmutableMap<String, String> claim, String secret) {
        return jwtSign(claim,secret,EXPIRE_TIME);
    }

    /**
     * 用携带的信息生成token
     *
     * @param claim  用户携带的信息以及一些特定的信息
     * @param secret 用户的密码
     * @return 加密的token
     */
    public static String jwtSign(ImmutableMap<String, String> claim, String secret,long aliveTime) {
        try {
            JWTCreator.Builder builder = JWT.create()
                    .withExpiresAt(new Date(System.currentTimeMillis() + Math.abs(aliveTime)));
            Optional.ofNullable(claim).orElse(ImmutableMap.of()).forEach((k, v) -> {
                builder.withClaim(k, v);
            });
            // HMAC256(String) declares UnsupportedEncodingException; when it is thrown, the caller
            // gets null instead of a token.
            return builder.sign(Algorithm.HMAC256(secret));
        } catch (UnsupportedEncodingException e) {
            return null;
        }

    }

}
