// Part of the backend stand-in (see Backend): image storage in place of Aliyun OSS. getOssToken
// hands out temporary upload credentials (table ossTokens) as the STS service would; upload takes
// the object that OssService would put to the bucket (when the app is pointed here) and keeps it,
// answering the url it is served at (table ossObjects).
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;

public final class OssRoutes implements Routes {
    private static final String BUCKET = "app-images";
    private static final long TOKEN_LIFETIME_MILLIS = 60 * 60 * 1000;
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(Backend backend) {
        backend.route("online/oss/getOssToken", this::getOssToken);
        backend.route("online/oss/upload", this::upload);
    }

    /** Credentials for the logged-in user, valid for an hour. */
    private Object getOssToken(Call call) throws Fail {
        JsonObject token = new JsonObject();
        token.addProperty("accessKeyId", "STS." + secret(12));
        token.addProperty("accessKeySecret", secret(20));
        token.addProperty("securityToken", secret(32));
        token.addProperty("bucketName", BUCKET);
        token.addProperty("expiration", System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS);
        token.addProperty("userId", call.userId());
        call.store.insert("ossTokens", token);
        JsonObject reply = token.deepCopy();
        reply.remove("userId");
        return reply;
    }

    /** Multipart {bucketName, objectKey, file}: keeps the file under the key; replaces an earlier one. */
    private Object upload(Call call) throws Fail {
        String bucketName = call.need("bucketName");
        String objectKey = call.need("objectKey");
        long now = System.currentTimeMillis();
        boolean issued = call.store.where("ossTokens", row -> bucketName.equals(Store.text(row, "bucketName"))
                && row.get("expiration").getAsLong() > now).size() > 0;
        if (!issued) {
            throw new Fail(403, "InvalidAccessKeyId: 上传凭证无效或已过期");
        }
        List<Call.Upload> files = call.files.get("file");
        if (files == null || files.isEmpty() || files.get(0).bytes.length == 0) {
            throw Fail.of("缺少上传文件");
        }
        String url = call.store.putFile(call.backend, files.get(0));
        call.store.delete("ossObjects", row -> bucketName.equals(Store.text(row, "bucketName"))
                && objectKey.equals(Store.text(row, "objectKey")));
        JsonObject object = new JsonObject();
        object.addProperty("bucketName", bucketName);
        object.addProperty("objectKey", objectKey);
        object.addProperty("url", url);
        call.store.insert("ossObjects", object);
        return object;
    }

    private String secret(int length) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return builder.toString();
    }
}
