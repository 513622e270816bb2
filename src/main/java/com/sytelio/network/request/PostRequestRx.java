package com.sytelio.network.request;

/**
 * The PostRequest made without a Context, for callers off any screen: no loading dialog, and not
 * cancelled with a screen.
 */
public class PostRequestRx<T> extends PostRequest<T> {

    public PostRequestRx(String url) {
        super(null, url);
    }

    public <P> PostRequestRx(String url, P param) {
        super(null, url, param);
    }
}
