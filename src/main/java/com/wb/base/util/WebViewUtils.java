/*
 * Prepares pages for the com.tencent.smtt WebView. addCommonParameters adds the stored user token
 * when the URL has none and always appends phone, app and OS parameters. setWebViewSetting enables
 * scripts, zoom, storage and caching, with the application cache in a webCache directory under the
 * app's cache folder. Both methods read BaseAppContext, so it must be initialized first.
 */
package com.wb.base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.liteav.demo.FileUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import function.BaseAppContext;
import function.utils.AppUtils;
import function.utils.DeviceUtils;

import java.io.File;

public class WebViewUtils {

    /**
     * 4 MiB cap passed to setAppCacheMaxSize.
     */
    private static final int MAX_CACHE_SIZE = 4 * 1024 * 1024;

    /**
     * The separator depends on the URL's end: "a?" gives "a?token=T", "a?x=1" gives
     * "a?x=1&token=T", and "a" gives "a?token=T". A null url throws at endsWith.
     */
    public static String addCommonParameters(String url) {
        if (!containUserTokenParams(url)) {
            String token = BaseAppContext.getInstance().getAppPref().getUserToken();
            if (url.endsWith("?") || url.endsWith("&")) {
                url = url + "token=" + token;
            } else {
                if (url.contains("?")) {
                    url = url + "&token=" + token;
                } else {
                    url = url + "?token=" + token;
                }
            }
        }

        // These parameters always start with "&" and are inserted as-is, and the guard checks only
        // the token, so a second call appends them again.
        String phone = BaseAppContext.getInstance().getAppPref().getUserInfo1().getPhone();
        StringBuilder publicParams = new StringBuilder();
        publicParams.append("&phone=" + phone);
        publicParams.append("&App-Name=copy-consumer");
        publicParams.append("&App-Version=" + AppUtils.getVersionName(BaseAppContext.getInstance()));
        publicParams.append("&Device-Os-Version=" + DeviceUtils.getSystemVersion());
        publicParams.append("&Device-Os-Name=android");
        return url + publicParams;
    }

    /**
     * Only exact "?token=" or "&token=" counts, so a name such as "mytoken=" is not treated as a
     * token.
     */
    private static boolean containUserTokenParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.contains("?token=") || url.contains("&token=")) {
            return true;
        }
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void setWebViewSetting(WebView webView) {
        WebSettings webSetting = webView.getSettings();
        //支持js
        webSetting.setJavaScriptEnabled(true);
        //支持缩放
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportZoom(true);
        //允许弹出式窗口（window.open()）
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许访问文件
        webSetting.setAllowFileAccess(true);
        //排版方式
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //自适应屏幕
        webSetting.setUseWideViewPort(true);
        //支持多窗口。如果设置为true，主程序要实现onCreateWindow(WebView, boolean, boolean, Message)
        //默认false
        webSetting.setSupportMultipleWindows(true);
        // setMixedContentMode is used only from Lollipop; the mode constant comes from
        // android.webkit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //启用或禁用DOM存储API, 默认false
        webSetting.setDomStorageEnabled(true);
        // 开启 Application Caches 功能
        webSetting.setAppCacheEnabled(true);
        webSetting.setDatabaseEnabled(true);// 开启数据库存储
        webSetting.setAppCacheMaxSize(MAX_CACHE_SIZE);// 设置最大缓存
        webSetting.setAppCachePath(appCachePath(webView.getContext()));// 设置Application Caches 的缓存路径

        webSetting.setGeolocationEnabled(true);//开启定位
        // 允许通过插件（例如Adobe Flash）启用对HTML <embed>元素的支持。
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // This overrides the earlier true, so multiple windows end up disabled.
        webSetting.setSupportMultipleWindows(false);
    }

    /**
     * 获取缓存路径
     */
    private static String appCachePath(Context context) {
        // FileUtil.makeDirs is given the webCache directory before its path is returned.
        File file = FileUtil.makeDirs(new File(FileUtil.getCacheFile(context), "webCache"));
        return file.getAbsolutePath();
    }
}
