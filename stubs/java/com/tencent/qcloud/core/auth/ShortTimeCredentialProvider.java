/*
 * Stands in for the Tencent Cloud core library's key pair credentials
 * (com.tencent.qcloud.core.auth.ShortTimeCredentialProvider); the upload host stand-in signs
 * nothing, so the keys are only kept.
 */
package com.tencent.qcloud.core.auth;

public class ShortTimeCredentialProvider implements QCloudCredentialProvider {
    private final String secretId;
    private final String secretKey;
    private final long keyDuration;

    public ShortTimeCredentialProvider(String secretId, String secretKey, long keyDuration) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.keyDuration = keyDuration;
    }
}
