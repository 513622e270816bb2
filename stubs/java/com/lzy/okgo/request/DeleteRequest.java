// Stand-in for OkGo's (com.lzy.okgo) DeleteRequest: an HTTP DELETE with a JSON, form or multipart body.
package com.lzy.okgo.request;

public class DeleteRequest<T> extends BodyRequest<T, DeleteRequest<T>> {

    public DeleteRequest(String url) {
        super(url, "DELETE");
    }
}
