/*
 * Stands in for the Tencent Cloud core library's credential source
 * (com.tencent.qcloud.core.auth.QCloudCredentialProvider), handed to the COS service stand-in.
 */
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
}
