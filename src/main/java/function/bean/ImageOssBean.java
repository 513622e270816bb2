/*
 * A read-only holder for four credential strings: key id, key secret, security token and bucket
 * name. Each getter returns its field as stored.
 */
package function.bean;

/**
 * Temporary credentials for uploading images to object storage.
 */
public class ImageOssBean {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String bucketName;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getBucketName() {
        return bucketName;
    }
}
