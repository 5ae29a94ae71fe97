/*
 * Encrypts a string with a password through Jasypt, using AES-256 with HMAC-SHA512 key derivation
 * and hexadecimal output.
 */
package com.github.velterio.vplus.data.utils;

import org.jasypt.encryption.pbe.StandardPBEStringEncryptor;
import org.jasypt.iv.RandomIvGenerator;

/**
 * Jasypt加密, 十六进制输出(可用于文件名)
 */
public class JasyptUtils {

    /**
     * 用password加密value
     */
    public static String encrypt(String password, String value) {
        // A new encryptor is built on every call, so calls share no state.
        StandardPBEStringEncryptor encryptor = new StandardPBEStringEncryptor();
        encryptor.setPassword(password);
        encryptor.setAlgorithm("PBEWITHHMACSHA512ANDAES_256");
        // Because of the random IV, encrypting the same value twice gives different hex text.
        encryptor.setIvGenerator(new RandomIvGenerator());
        encryptor.setStringOutputType("hexadecimal");
        return encryptor.encrypt(value);
    }
}
