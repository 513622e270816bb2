/*
 * Passes a context and a result callback straight to BaseRequestApi and declares no message
 * requests of its own.
 */
package com.garvetra.app_user.ui.message.api;

import android.content.Context;

import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;

import function.callback.ICallback1;

public class MessageApi extends BaseRequestApi {
    public MessageApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }
}
