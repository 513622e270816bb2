/*
 * Base request callback: subclasses implement onSuccess, while onFailed turns the exception into a
 * user-facing message and passes it to the globally configured failure handler, if one is set.
 */
package com.sytelio.network;

import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;
import com.sytelio.network.error.ResultError;
import com.sytelio.network.manager.NetworkManager;
import com.sytelio.network.model.ResponseModel;

public abstract class AbstractResponse<T> {

    public abstract void onSuccess(T t);

    /**
     * Exception types not matched below keep the generic default message; a ResultError keeps its
     * own message.
     */
    public void onFailed(Exception e) {
        String error = "网络异常";
        if (e instanceof NetworkError) {
            error = "网络不可用，请检查网络";
        } else if (e instanceof TimeoutError) {
            error = "连接服务器超时";
        } else if (e instanceof UnKnownHostError) {
            error = "无法解析服务器";
        } else if (e instanceof URLError) {
            error = "Url格式错误啦";
        } else if (e instanceof ResultError) {
            error = e.getMessage();
        }
        // With no handler configured, the failure is dropped silently. Otherwise the message and
        // the original exception travel together in a new ResultError.
        if (NetworkManager.getInstance().getInitializeConfig().getToastFailed() != null) {
            NetworkManager.getInstance().getInitializeConfig().getToastFailed().onFailed(new ResultError(error, e));
        }
    }

    public void onResponseState(ResponseModel model) {

    }
}
