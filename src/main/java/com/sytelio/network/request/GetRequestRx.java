package com.sytelio.network.request;

/**
 * The GetRequest made without a Context, for callers off any screen: no loading dialog, and not
 * cancelled with a screen.
 */
public class GetRequestRx<T> extends GetRequest<T> {

    public GetRequestRx(String url) {
        super(null, url);
    }
}
