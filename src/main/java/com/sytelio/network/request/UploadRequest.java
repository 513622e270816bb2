/*
 * Makes a PostRequest always send its fields as multipart form-data parts.
 */
package com.sytelio.network.request;

import android.content.Context;

/**
 * A POST whose fields go as multipart form-data parts.
 */
public class UploadRequest<T> extends PostRequest<T> {

    public UploadRequest(Context context, String url) {
        super(context, url);
        // Assigned after super returns, so it replaces whatever content type the base constructor
        // set. build then takes the MULTIPART branch.
        contentType = MULTIPART;
    }

    public <P> UploadRequest(Context context, String url, P param) {
        super(context, url, param);
        contentType = MULTIPART;
    }

    public UploadRequest(Context context, String url, String param) {
        super(context, url, param);
        contentType = MULTIPART;
    }
}
