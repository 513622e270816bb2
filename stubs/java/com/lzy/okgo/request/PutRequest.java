// Stand-in for OkGo's (com.lzy.okgo) PutRequest: an HTTP PUT with a JSON, form or multipart body.
package com.lzy.okgo.request;

public class PutRequest<T> extends BodyRequest<T, PutRequest<T>> {

    public PutRequest(String url) {
        super(url, "PUT");
    }
}
