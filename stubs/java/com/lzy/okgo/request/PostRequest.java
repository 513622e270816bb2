// Stand-in for OkGo's (com.lzy.okgo) PostRequest: an HTTP POST with a JSON, form or multipart body.
package com.lzy.okgo.request;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url, "POST");
    }
}
