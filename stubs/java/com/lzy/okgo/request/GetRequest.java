// Stand-in for OkGo's (com.lzy.okgo) GetRequest: the parameters go into the query string.
package com.lzy.okgo.request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder build(HttpUrl httpUrl) {
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        for (Map.Entry<String, List<String>> field : params.urlParamsMap.entrySet()) {
            for (String value : field.getValue()) {
                urlBuilder.addQueryParameter(field.getKey(), value);
            }
        }
        return new okhttp3.Request.Builder().url(urlBuilder.build()).get();
    }
}
