/*
 * Builds the OkHttp POST for a request. The constructors and the chained setters mirror
 * GetRequest. build picks a body type from the lowercased content-type prefix. FORM and MULTIPART
 * build the body from fields(config). Any other type is treated as JSON, and only in that case are
 * the params entries moved onto the URL query string.
 */
package com.sytelio.network.request;

import android.content.Context;

import com.sytelio.network.NetworkConfig;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST. By default the body is the parameter object as JSON (a String parameter is sent as it
 * is); with a form content type its fields go as a form, with multipart as form-data parts. Fields
 * given to params() join the form, or the query string of a JSON request.
 */
public class PostRequest<T> extends BaseRequest<T> {

    public PostRequest(Context context, String url) {
        super(context, url, null);
    }

    public <P> PostRequest(Context context, String url, P param) {
        super(context, url, param);
    }

    public PostRequest(Context context, String url, String param) {
        super(context, url, param);
    }

    @Override
    public PostRequest<T> loading(boolean loading) {
        super.loading(loading);
        return this;
    }

    @Override
    public PostRequest<T> contentType(String contentType) {
        super.contentType(contentType);
        return this;
    }

    @Override
    public PostRequest<T> params(String key, String value) {
        super.params(key, value);
        return this;
    }

    @Override
    protected Request.Builder build(HttpUrl httpUrl, NetworkConfig config) {
        // MediaType is parsed from the content type as given. The lowercased copy is used only for
        // the case-insensitive prefix checks below.
        MediaType mediaType = MediaType.parse(contentType);
        String type = contentType.toLowerCase();
        RequestBody body;
        if (type.startsWith(FORM)) {
            // A String parameter is sent unchanged as a form body, so it must already be encoded,
            // e.g. "a=1&b=2".
            if (param instanceof String) {
                body = RequestBody.create(mediaType, (String) param);
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> field : fields(config).entrySet()) {
                    form.add(field.getKey(), field.getValue());
                }
                body = form.build();
            }
        } else if (type.startsWith(MULTIPART)) {
            // Each fields(config) entry becomes one form-data part. A String parameter gets no
            // special handling in this branch.
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> field : fields(config).entrySet()) {
                multipart.addFormDataPart(field.getKey(), field.getValue());
            }
            body = multipart.build();
        } else {
            // A String is sent as-is and null becomes "{}". Any other object is serialised by the
            // configured FromJson converter.
            String json = param instanceof String ? (String) param
                    : param == null ? "{}" : config.getFromJson().onToJson(param);
            body = RequestBody.create(mediaType, json);
            // The body here is pure JSON, so the params entries have nowhere else to go and are
            // added to the URL instead. The local httpUrl is replaced before the request is built.
            if (!params.isEmpty()) {
                HttpUrl.Builder query = httpUrl.newBuilder();
                for (Map.Entry<String, String> field : params.entrySet()) {
                    query.addQueryParameter(field.getKey(), field.getValue());
                }
                httpUrl = query.build();
            }
        }
        return new Request.Builder().url(httpUrl).post(body);
    }
}
