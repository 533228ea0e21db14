/*
 * Gives the MD5 hash of a string as lowercase hex.
 */
package com.brasaro.yunhulu.business.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class MD5Utils {

    /**
     * UTF-8 字节的 MD5，32 位小写十六进制；null 按 "" 处理
     */
    public static String getMd5Value(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            // & 0xff turns a byte into 0-255, e.g. -1 becomes "ff"; 16 digest bytes give 32
            // characters.
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Any Java platform must provide MD5, so this is rethrown unchecked and callers need
            // no try block.
            throw new IllegalStateException(e);
        }
    }
}
