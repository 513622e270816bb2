/*
 * Static factories for the Rx-style get, post and upload requests, which take a URL and an
 * optional parameter but no Context; each method just constructs and returns the matching request
 * object.
 */
package com.sytelio.network.request;

public class IRequestRx {

    public static <T> PostRequestRx post(String url) {
        return new PostRequestRx(url);
    }

    public static <T> PostRequestRx post(String url, T param) {
        return new PostRequestRx(url, param);
    }
    public static <T> UploadRequestRx upload(String url, T param) {
        return new UploadRequestRx(url, param);
    }
    public static <T> UploadRequestRx upload(String url) {
        return new UploadRequestRx(url);
    }
    public static GetRequestRx get(String url) {
        return new GetRequestRx(url);
    }
}
