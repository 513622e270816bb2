/*
 * Runs BaseRestApi requests for a screen and wraps each one with a network check and a loading
 * dialog. Each callApi variant does nothing if no callback is given. If isConnected reports no
 * network, it hands the untouched api object straight to the callback. Otherwise it shows the
 * dialog, installs a listener on the api object and starts it with call(). Every outcome, success
 * or not, ends in the same callback with the same object, so callers must read its result code
 * themselves, and hideLoading closes the dialog after each outcome.
 */
package com.garvetra.app_user.http;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garvetra.app_user.AppContext;

import function.callback.ICallback1;
import function.utils.EmptyUtil;
import function.widget.load.LoadingDialog;

/**
 * @typeName 管理Api
 */
public class BaseRequestApi {
    /**
     * Any Context is accepted, but the dialog is only shown or closed when it is an Activity that
     * is not finishing.
     */
    protected Context mActivity;
    /**
     * Created only by the constructors and only for a non-null context, so every use first checks
     * the context or the dialog for null.
     */
    private LoadingDialog loadingDialog;
    /**
     * Stored by the two-argument constructor; the callApi methods use their own callback argument
     * instead of this field.
     */
    protected ICallback1<BaseRestApi> callback;
    protected BaseRestApi baseRestApi;

    public BaseRequestApi(Context mActivity) {
        this.mActivity = mActivity;
        if (null != mActivity) {
            loadingDialog = new LoadingDialog(mActivity, "");
        }
    }

    public BaseRequestApi(Context mActivity, ICallback1<BaseRestApi> callback) {
        this.mActivity = mActivity;
        if (null != mActivity) {
            loadingDialog = new LoadingDialog(mActivity, "");
        }
        this.callback = callback;
    }

    /**
     * Typed on T so the callback gets the exact subclass instance it passed in, not the base type
     * the listener methods receive. setListener replaces any listener already on the object, so
     * one api instance serves one callApi at a time.
     */
    protected <T extends BaseRestApi> void callApi(T apiObject, ICallback1<T> callback) {

        if (callback == null) return;

        // 没有网络，直接返回
        if (!isConnected(AppContext.getInstance())) {
            // Runs synchronously on the caller's thread with an api object that was never sent;
            // call() is skipped entirely.
            callback.callback(apiObject);
            return;
        }

        //显示等待框
        if (null != mActivity && mActivity instanceof Activity && !((Activity) mActivity).isFinishing()) {
            if (null != loadingDialog) {
                loadingDialog.showLoading();
            }
        }

        apiObject.setListener(new BaseRestApi.BaseRestApiListener() {
            @Override
            public void onSucceeded(BaseRestApi api) {
                // On success the dialog is closed before the callback runs; in the four other
                // outcomes the callback runs first and the dialog is closed after it.
                hideLoading(true);
                // Hands over apiObject as T rather than the BaseRestApi parameter; both are the
                // instance this listener was set on, since BaseRestApi passes itself to its
                // listener.
                callback.callback(apiObject);
            }

            @Override
            public void onFailed(BaseRestApi api, RestApiCode code, String message) {
                callback.callback(apiObject);
                hideLoading(true);
            }

            @Override
            public void onError(BaseRestApi api, Exception exception) {
                callback.callback(apiObject);
                hideLoading(true);
            }

            @Override
            public void onTimeout(BaseRestApi api) {
                callback.callback(apiObject);
                hideLoading(true);
            }

            @Override
            public void onCancelled(BaseRestApi api) {
                callback.callback(apiObject);
                hideLoading(true);
            }
        });
        // The listener must already be set here, because a mock reply can be delivered
        // synchronously inside call() and outcomes are reported only through the listener.
        apiObject.call();
    }

    /**
     * Same flow as the two-argument form, except that loadMessage is passed to the dialog as its
     * text.
     */
    protected <T extends BaseRestApi> void callApi(T apiObject, ICallback1<T> callback,String loadMessage) {

        if (callback == null) return;

        // 没有网络，直接返回
        if (!isConnected(AppContext.getInstance())) {
            callback.callback(apiObject);
            return;
        }

        //显示等待框
        if (null != mActivity && mActivity instanceof Activity && !((Activity) mActivity).isFinishing()) {
            if (null != loadingDialog) {
                loadingDialog.showLoading(loadMessage);
            }
        }

        apiObject.setListener(new BaseRestApi.BaseRestApiListener() {
            @Override
            public void onSucceeded(BaseRestApi api) {
                hideLoading(true);
                callback.callback(apiObject);
            }

            @Override
            public void onFailed(BaseRestApi api, RestApiCode code, String message) {
                callback.callback(apiObject);
                hideLoading(true);
            }

            @Override
            public void onError(BaseRestApi api, Exception exception) {
                callback.callback(apiObject);
                hideLoading(true);
            }

            @Override
            public void onTimeout(BaseRestApi api) {
                callback.callback(apiObject);
                hideLoading(true);
            }

            @Override
            public void onCancelled(BaseRestApi api) {
                callback.callback(apiObject);
                hideLoading(true);
            }
        });
        apiObject.call();
    }

    /**
     * Shows the dialog only when isShowLoading is true, but still sets the listener that closes it
     * afterwards; hideLoading does nothing when the dialog is not showing.
     */
    protected <T extends BaseRestApi> void callApi(boolean isShowLoading, T apiObject, ICallback1<T> callback) {
        if (callback == null) return;

        // 没有网络，直接返回
        if (!isConnected(AppContext.getInstance())) {
            callback.callback(apiObject);
            return;
        }

        //显示等待框
        if (null != mActivity && mActivity instanceof Activity && !((Activity) mActivity).isFinishing()) {
            if (isShowLoading) {
                loadingDialog.showLoading();
            }
        }

        apiObject.setListener(new BaseRestApi.BaseRestApiListener() {
            @Override
            public void onSucceeded(BaseRestApi api) {
                hideLoading(true);
                callback.callback(apiObject);
            }

            @Override
            public void onFailed(BaseRestApi api, RestApiCode code, String message) {
                callback.callback(apiObject);
                hideLoading(true);
            }

            @Override
            public void onError(BaseRestApi api, Exception exception) {
                callback.callback(apiObject);
                hideLoading(true);
            }

            @Override
            public void onTimeout(BaseRestApi api) {
                callback.callback(apiObject);
                hideLoading(true);
            }

            @Override
            public void onCancelled(BaseRestApi api) {
                callback.callback(apiObject);
                hideLoading(true);
            }
        });
        apiObject.call();
    }

    /**
     * Returns true only when a ConnectivityManager exists and its active network both reports
     * isConnected and has state CONNECTED; a missing service or no active network gives false.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Cancels the dialog only while it is showing and the context is an Activity that is not
     * finishing, so a reply arriving after the screen starts finishing leaves the dialog alone.
     */
    private void hideLoading(boolean showCreatOrderLoading) {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            // 必须要有上下文并且要是一个Activity
            if (EmptyUtil.isNotEmpty(mActivity)) {
                if (mActivity instanceof Activity && !((Activity) mActivity).isFinishing()) {
                    loadingDialog.cancel();
                }
            }
        }
    }
}
