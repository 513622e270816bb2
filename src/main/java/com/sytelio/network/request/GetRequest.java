/*
 * Builds the OkHttp GET for a request. The constructors only hand context, URL and parameter to
 * BaseRequest. The builder overrides call the base setter and return this as GetRequest, so
 * chained calls keep the subclass type. build turns the base URL and the parameters into the final
 * query string.
 */
package com.sytelio.network.request;

import android.content.Context;

import com.sytelio.network.NetworkConfig;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * A GET. The fields of the parameter object and of params() go into the query string; a String
 * parameter is taken as a ready query string.
 */
public class GetRequest<T> extends BaseRequest<T> {

    public GetRequest(Context context, String url) {
        super(context, url, null);
    }

    public <P> GetRequest(Context context, String url, P param) {
        super(context, url, param);
    }

    public GetRequest(Context context, String url, String param) {
        super(context, url, param);
    }

    @Override
    public GetRequest<T> loading(boolean loading) {
        super.loading(loading);
        return this;
    }

    @Override
    public GetRequest<T> contentType(String contentType) {
        super.contentType(contentType);
        return this;
    }

    @Override
    public GetRequest<T> params(String key, String value) {
        super.params(key, value);
        return this;
    }

    @Override
    protected Request.Builder build(HttpUrl httpUrl, NetworkConfig config) {
        HttpUrl.Builder query = httpUrl.newBuilder();
        // A non-empty String parameter is appended raw, with no encoding, after any query already
        // in the URL. For example, "x?a=1" with "b=2" gives "a=1&b=2". An empty String adds
        // nothing.
        if (param instanceof String && !((String) param).isEmpty()) {
            String current = httpUrl.encodedQuery();
            query.encodedQuery(current == null ? (String) param : current + "&" + param);
        }
        // addQueryParameter encodes each key and value and appends them after the raw part above.
        for (Map.Entry<String, String> field : fields(config).entrySet()) {
            query.addQueryParameter(field.getKey(), field.getValue());
        }
        return new Request.Builder().url(query.build()).get();
    }
}
