/*
 * A web view set up entirely in init, which both constructors run. Web, file and javascript URLs
 * load in place, and any other scheme is handed to the system. Titles, load start, load errors and
 * file requests are forwarded to listeners, and the native bridge is added. Each listener field is
 * read only when its event happens, so a listener set after construction still takes effect. A
 * null listener skips its event, except for file requests, which are then declined.
 */
package com.garvetra.app_user.view.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;

import com.garvetra.app_user.js.AndroidJsMethod;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import function.utils.ContextUtil;

/**
 * The in-app browser view: registers the native bridge (AndroidJsMethod) for the pages it shows,
 * opens other apps' links (tel:, alipays:, weixin: ...) outside, and reports the page's title,
 * load start and load error and its file pick requests to the screen.
 */
public class CustomWebView extends WebView {

    /**
     * Name of the bridge object in the page: window.android.callApp(json), window.android.back().
     */
    public static final String JS_BRIDGE_NAME = "android";

    /**
     * Null until setOnPickPicListener is called; while null, file requests from the page are
     * declined.
     */
    private OnPickPicListener mOnPickPicListener;
    private TitleOnListener mTitleOnListener;
    private onLoadErrorListener mOnLoadErrorListener;
    private onLoadStartListener mOnLoadStartListener;

    /**
     * A page asks for a file: isCallbackArray tells whether the callback takes a Uri[] or one Uri.
     */
    public interface OnPickPicListener {
        void onPickPic(ValueCallback valueCallback, boolean isCallbackArray);
    }

    public interface TitleOnListener {
        void setWebViewTitle(String title);
    }

    public interface onLoadErrorListener {
        void onLoadError();
    }

    public interface onLoadStartListener {
        void onLoadStart();
    }

    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the view load the URL itself; a null URL also takes this
                // path.
                if (url == null || url.startsWith("http://") || url.startsWith("https://")
                        || url.startsWith("file://") || url.startsWith("javascript:")) {
                    return false;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // Needed because the context may not be an activity; the link opens in a task
                    // of its own.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no app for this link: stay on the page
                }
                // True even when no app took the link, so the view does not try to load a scheme
                // it cannot show.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mOnLoadStartListener != null) {
                    mOnLoadStartListener.onLoadStart();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The listener gets neither the error code nor the URL, only the fact that a load
                // failed.
                if (mOnLoadErrorListener != null) {
                    mOnLoadErrorListener.onLoadError();
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mTitleOnListener != null) {
                    mTitleOnListener.setWebViewTitle(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning false declines the request without keeping the callback.
                if (mOnPickPicListener == null) {
                    return false;
                }
                // The listener now holds filePathCallback and must answer it through
                // onReceiveValue, with the chosen Uri array or null.
                mOnPickPicListener.onPickPic(filePathCallback, true);
                return true;
            }

            // Older single-Uri form; the false flag tells the listener to send back one Uri, not
            // an array.
            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                if (mOnPickPicListener != null) {
                    mOnPickPicListener.onPickPic(uploadFile, false);
                } else {
                    // Answers null at once so the page's request ends with no file instead of
                    // waiting.
                    uploadFile.onReceiveValue(null);
                }
            }
        });
        // The bridge needs an activity; a view built on a context with none gets no bridge, and
        // its pages have no window.android.
        Activity activity = ContextUtil.getActivity(context);
        if (activity != null) {
            // Added in the constructor, before any URL is loaded, so pages can see the object from
            // their first load.
            addJavascriptInterface(new AndroidJsMethod(activity, this), JS_BRIDGE_NAME);
        }
    }

    /**
     * Each setter replaces the previous listener; passing null turns that event off.
     */
    public void setOnPickPicListener(OnPickPicListener onPickPicListener) {
        mOnPickPicListener = onPickPicListener;
    }

    public void setOnWebTitle(TitleOnListener titleOnListener) {
        mTitleOnListener = titleOnListener;
    }

    public void setOnLoadErrorListener(onLoadErrorListener onLoadErrorListener) {
        mOnLoadErrorListener = onLoadErrorListener;
    }

    public void setOnLoadStartListener(onLoadStartListener onLoadStartListener) {
        mOnLoadStartListener = onLoadStartListener;
    }
}
