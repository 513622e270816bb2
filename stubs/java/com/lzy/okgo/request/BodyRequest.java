// Stand-in for OkGo's (com.lzy.okgo) requests with a body: a JSON body from upJson, else a form
// body of the parameters, or a multipart body when files are given or isMultipart is set.
package com.lzy.okgo.request;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private final String method;
    private String json;
    private boolean multipart;

    protected BodyRequest(String url, String method) {
        super(url);
        this.method = method;
    }

    /**
     * A null JSONObject here, like a null JSONArray in the overload below, sends the text null as
     * the body, where OkGo's upJson calls toString on it and throws.
     */
    public R upJson(JSONObject jsonObject) {
        json = String.valueOf(jsonObject);
        return (R) this;
    }

    public R upJson(JSONArray jsonArray) {
        json = String.valueOf(jsonArray);
        return (R) this;
    }

    public R isMultipart(boolean isMultipart) {
        multipart = isMultipart;
        return (R) this;
    }

    @Override
    protected okhttp3.Request.Builder build(HttpUrl httpUrl) {
        return new okhttp3.Request.Builder().url(httpUrl).method(method, body());
    }

    private RequestBody body() {
        if (json != null) {
            return RequestBody.create(JSON, json);
        }
        if (multipart || !params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> field : params.urlParamsMap.entrySet()) {
                for (String value : field.getValue()) {
                    builder.addFormDataPart(field.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> field : params.fileParamsMap.entrySet()) {
                for (File file : field.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                    builder.addFormDataPart(field.getKey(), file.getName(), RequestBody.create(mediaType, file));
                }
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, List<String>> field : params.urlParamsMap.entrySet()) {
            for (String value : field.getValue()) {
                builder.add(field.getKey(), value);
            }
        }
        return builder.build();
    }
}
