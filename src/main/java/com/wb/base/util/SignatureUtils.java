/*
 * Produces a different signature on each call, since the timestamp and random part change every
 * time.
 */
package com.wb.base.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 点播上传签名：原文为 secretId、当前时间、过期时间（两天）与随机数，
 * 签名为 Base64(HmacSHA1(secretKey, 原文) + 原文)
 */
public class SignatureUtils {

    /**
     * 172800 seconds: 2 days × 24 h × 60 min × 60 s.
     */
    private static final long EXPIRE_SECONDS = 2 * 24 * 60 * 60;

    public static String geiSigin(String secretId, String secretKey) {
        // Unix time in whole seconds; expireTime is this value plus two days.
        long now = System.currentTimeMillis() / 1000;
        String original = "secretId=" + secretId
                + "&currentTimeStamp=" + now
                + "&expireTime=" + (now + EXPIRE_SECONDS)
                + "&random=" + new Random().nextInt(Integer.MAX_VALUE);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] hash = mac.doFinal(original.getBytes(StandardCharsets.UTF_8));
            byte[] text = original.getBytes(StandardCharsets.UTF_8);
            // The 20-byte HmacSHA1 digest comes first and the plain text follows, so a reader can
            // split off the digest by its fixed length.
            byte[] all = new byte[hash.length + text.length];
            System.arraycopy(hash, 0, all, 0, hash.length);
            System.arraycopy(text, 0, all, hash.length, text.length);
            return Base64.encodeToString(all, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
