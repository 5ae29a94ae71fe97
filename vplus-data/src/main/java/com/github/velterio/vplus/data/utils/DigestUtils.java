/*
 * Forwards MD5 hashing to Commons Codec, which returns lowercase hex; the stream overload reads
 * the stream to its end.
 */
package com.github.velterio.vplus.data.utils;

import java.io.IOException;
import java.io.InputStream;

/**
 * 摘要工具
 */
public class DigestUtils {

    public static String md5Hex(String data) {
        return org.apache.commons.codec.digest.DigestUtils.md5Hex(data);
    }

    public static String md5Hex(InputStream data) throws IOException {
        return org.apache.commons.codec.digest.DigestUtils.md5Hex(data);
    }
}
