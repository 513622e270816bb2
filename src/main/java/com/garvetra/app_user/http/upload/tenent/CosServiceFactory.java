package com.garvetra.app_user.http.upload.tenent;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

/**
 * Builds COS clients signed with a fixed key pair.
 */
public class CosServiceFactory {

    /**
     * Lifetime of each signature, in seconds.
     */
    private static final long KEY_DURATION = 600;

    /**
     * A client with no region, enough to list the account's buckets.
     */
    public static CosXmlService getCosXmlService(Context context, String secretId, String secretKey, boolean isHttps) {
        return getCosXmlService(context, null, secretId, secretKey, isHttps);
    }

    /**
     * A client bound to the region of a bucket.
     */
    public static CosXmlService getCosXmlService(Context context, String region, String secretId, String secretKey, boolean isHttps) {
        CosXmlServiceConfig config = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(isHttps)
                .builder();
        return new CosXmlService(context, config, new ShortTimeCredentialProvider(secretId, secretKey, KEY_DURATION));
    }
}
