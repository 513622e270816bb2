/*
 * Holds the COS app ID, secret ID and secret key that TencentUploadManager hands to
 * CosServiceFactory.
 */
package com.garvetra.app_user.http.upload.tenent;

public class TencentConfig {
//腾讯云秘钥
public static final String  COS_APP_ID = "YOUR_COS_APP_ID";//appID
public static final String  COS_SECRET_ID = "YOUR_COS_SECRET_ID";//cosSecretId,用户的身份信息，id标识
public static final String  COS_SECRET_KEY = "YOUR_COS_SECRET_KEY";//cosSecretKey,用来验证秘钥

}
