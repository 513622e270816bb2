package com.sytelio.network.request;

/**
 * The UploadRequest made without a Context, for callers off any screen: no loading dialog, and not
 * cancelled with a screen.
 */
public class UploadRequestRx<T> extends UploadRequest<T> {

    public UploadRequestRx(String url) {
        super(null, url);
    }

    public <P> UploadRequestRx(String url, P param) {
        super(null, url, param);
    }
}
