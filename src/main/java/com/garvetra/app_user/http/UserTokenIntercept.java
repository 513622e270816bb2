/*
 * OkHttp interceptor that rewrites each outgoing request's headers and logs the request URL when a
 * response arrives. It sets Authorization to "Bearer <token>" when a stored user token is present.
 * It also replaces any existing App-Name, App-Version, Device-Os-Version, Device-Os-Name and
 * Device-Id values with the same device values that RestApi.headers() builds, then forwards the
 * request. The whole response body is buffered so it can be read without consuming it, and the
 * unchanged response is returned.
 */
package com.garvetra.app_user.http;

import android.util.Log;

import com.garvetra.app_user.AppContext;
import com.ut.device.UTDevice;

import function.utils.AppUtils;
import function.utils.DeviceUtils;
import function.utils.StringUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.apache.commons.lang3.StringUtils;

public class UserTokenIntercept implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String Authorization = AppContext.getInstance().getAppPref().getUserToken();
        if (StringUtil.isNotEmpty(Authorization)) {
            // header() replaces any Authorization already set, such as one added by RestApi; with
            // no token, the request's own header is left as is.
            builder.header("Authorization", StringUtils.joinWith(" ", "Bearer", Authorization));
        }
        String utdid = UTDevice.getUtdid(AppContext.getInstance());
        // Removing first keeps one value per name even if the caller already set it.
        builder.removeHeader("App-Name").addHeader("App-Name", "copy-consumer");
        builder.removeHeader("App-Version").addHeader("App-Version", AppUtils.getVersionName(AppContext.getInstance()));
        builder.removeHeader("Device-Os-Version").addHeader("Device-Os-Version", DeviceUtils.getSystemVersion());
        builder.removeHeader("Device-Os-Name").addHeader("Device-Os-Name", "android");
        builder.removeHeader("Device-Id").addHeader("Device-Id", utdid);
        Response originalResponse = chain.proceed(builder.build());
        ResponseBody responseBody = originalResponse.body();
        long contentLength = responseBody.contentLength();
        BufferedSource source = responseBody.source();
        // Reads the full body into the source's buffer; reading a clone later leaves those bytes
        // for the caller of the returned response.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        // contentLength() is -1 when unknown, so only a declared empty body skips this.
        if (contentLength != 0) {
            Charset UTF8 = StandardCharsets.UTF_8;
            String log = buffer.clone().readString(UTF8);
            Log.e("API", String.format("请求地址为：%s，返回结果为：", request.url().toString()));
        }
        return originalResponse;
    }
}
