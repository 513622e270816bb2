package com.garvetra.app_user.http.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.testing.AppTesting;
import com.google.gson.JsonObject;

import backend.Backend;
import function.bean.ImageOssBean;
import function.utils.JSONUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Photos go up the way the publish and profile screens send them: an STS token from
 * online/oss/getOssToken, an OSS client built from it, and OssService putting the files; with the
 * app pointed at the backend stand-in they land there and are served back from the url handed on.
 */
@RunWith(RobolectricTestRunner.class)
public class OssServiceTest {

    @Test
    public void uploadsFilesOneByOneAndHandsOnTheirUrls() throws Exception {
        Backend backend = AppTesting.backend();
        AppTesting.startSdks();
        JsonObject user = new JsonObject();
        user.addProperty("userId", "920034");
        backend.store().insert("users", user);
        // The session token comes from the store's own login, so the token request below is
        // authorised without going through the login screen.
        AppContext.getInstance().getAppPref().saveUserToken(backend.store().login("920034"));

        // A holder the lambda can fill; it stays null when filterError rejects the reply, so the
        // wait below keeps waiting.
        ImageOssBean[] token = {null};
        new UploadImageApi(AppContext.getInstance(), result -> {
            if (ApiHelper.filterError(result)) {
                token[0] = JSONUtils.getObject(result.responseData, ImageOssBean.class);
            }
        }).getOssToken();
        AppTesting.waitFor(() -> token[0] != null);

        Context context = RuntimeEnvironment.getApplication();
        OssService service = new OssService(new OSSClient(context, "http://oss-cn-hangzhou.aliyuncs.com",
                new OSSStsTokenCredentialProvider(token[0].getAccessKeyId(), token[0].getAccessKeySecret(),
                        token[0].getSecurityToken())), token[0].getBucketName());
        File first = new File(context.getCacheDir(), "a.jpg");
        File second = new File(context.getCacheDir(), "b.png");
        Files.write(first.toPath(), new byte[]{1, 2, 3});
        Files.write(second.toPath(), new byte[]{4, 5});

        CompletableFuture<List<String>> urls = new CompletableFuture<>();
        // Three entries but two files: the empty path in the middle is skipped, which is why two
        // URLs come back.
        service.ossUploadList(Arrays.asList(first.getPath(), "", second.getPath()));
        // The listener is attached after ossUploadList returns, so the test relies on results
        // being reported later rather than within that call.
        service.setUploadListListener(new OssService.UploadListListener() {
            @Override
            public void onSuccess(List<String> list) {
                urls.complete(list);
            }

            @Override
            public void onFailure() {
                urls.completeExceptionally(new AssertionError("upload failed"));
            }
        });
        // Waits at most 10 seconds; onFailure completes the future exceptionally, so get throws
        // instead of returning a list.
        List<String> uploaded = urls.get(10, TimeUnit.SECONDS);
        assertEquals(2, uploaded.size());
        // Order is checked as well as content: a.jpg's three bytes must be behind the first URL
        // and b.png's two behind the second.
        assertArrayEquals(new byte[]{1, 2, 3}, read(uploaded.get(0)));
        assertArrayEquals(new byte[]{4, 5}, read(uploaded.get(1)));
    }

    private static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
