/*
 * Static factory methods that build request objects bound to an Android Context and a URL, one
 * group each for get, post, download and upload. Each method only constructs the matching request
 * class and returns it. Overloads differ by whether a parameter is passed and whether it is typed
 * as String or generic. Java picks the String overload for a String argument because it is the
 * more specific match.
 */
package com.sytelio.network.request;

import android.content.Context;

public class IRequest {

    public static GetRequest get(Context context, String url) {
        return new GetRequest(context, url);
    }

    public static <T> GetRequest get(Context context, String url, T param) {
        return new GetRequest(context, url, param);
    }

    public static GetRequest get(Context context, String url, String param) {
        return new GetRequest(context, url, param);
    }

    public static <T> PostRequest post(Context context, String url, T param) {
        return new PostRequest(context, url, param);
    }

    public static PostRequest post(Context context, String url, String param) {
        return new PostRequest(context, url, param);
    }
    public static <T> PostRequest post(Context context, String url) {
        return new PostRequest(context, url);
    }

    public static DownloadRequest download(Context context, String url) {
        return new DownloadRequest(context, url);
    }

    public static <T> UploadRequest upload(Context context, String url) {
        return new UploadRequest(context, url);
    }

    public static <T> UploadRequest upload(Context context, String url, T param) {
        return new UploadRequest(context, url, param);
    }

    public static UploadRequest upload(Context context, String url, String param) {
        return new UploadRequest(context, url, param);
    }

}
