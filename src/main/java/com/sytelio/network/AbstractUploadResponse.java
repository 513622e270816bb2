/*
 * Adds empty upload lifecycle hooks, each keyed by the request's what value, for subclasses to
 * override.
 */
package com.sytelio.network;

public abstract class AbstractUploadResponse<T> extends AbstractResponse<T> {

    public void onStart(int what) {

    }

    public void onCancel(int what) {

    }

    public void onProgress(int what, int progress) {

    }

    public void onFinish(int what) {

    }

    public void onError(int what, Exception exception) {

    }
}
