/*
 * Sets up the global OkGo/OkHttp client and runs BaseRestApi requests, reporting each outcome to
 * one callback. callApi first checks connectivity with isConnected. It then starts the request
 * with call() and attaches a listener. Every branch of that listener hands the same apiObject back
 * to the callback, and every branch but success also shows a toast. filterError and getDataStatus
 * read a finished object's code, msg and responseData to classify it. createUrlFromParams builds a
 * GET-style query string from a map.
 */
package com.garvetra.app_user.http;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;

import function.callback.ICallback1;
import function.status.DataStatus;
import function.utils.EmptyUtil;
import function.utils.LogUtil;
import function.utils.ThreadUtils;
import function.utils.ToastUtils;
import function.widget.LoadingHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class ApiHelper {
    public static final String TAG = "api";

    private static ApiHelper instance;

    public static ApiHelper getInstance() {
        if (instance == null) instance = new ApiHelper();
        return instance;
    }

    private Activity mActivity;

    /**
     * OkGo is initialized here with the Application and the client built below.
     */
    public void initHttpClient(Application context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Application interceptors run in the order added, so for each request the logging
        // interceptor runs before UserTokenIntercept.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("app");        //打印的拦截的log
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO);                               //log颜色级别，决定了log在控制台显示的颜色
        builder.addInterceptor(loggingInterceptor);                                 //添加OkGo日志

        //请求用户token拦截
        builder.addInterceptor(new UserTokenIntercept());

        //超时时间设置，全局设置
        builder.readTimeout(15000L, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        builder.writeTimeout(15000L, TimeUnit.MILLISECONDS);     //全局的写入超时时间
        // All three timeouts are 15000 ms, that is 15 seconds each.
        builder.connectTimeout(15000L, TimeUnit.MILLISECONDS);   //全局的连接超时时间

        //使用数据库保持cookie
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(context)));

        //定制OkGo
        OkGo.getInstance().init(context)                                            //必须调用初始化
                .setOkHttpClient(builder.build())             //设置OkGo全局的OkHttpClient实例
                .setCacheMode(CacheMode.NO_CACHE)      //设置缓存模式
                .setCacheTime(-1L)               //设置缓存时间
                .setRetryCount(3);                                          //设置超时重连次数

        //设置每个主机最大同时请求数
        OkGo.getInstance().getOkHttpClient().dispatcher().setMaxRequestsPerHost(25);
    }

    LoadingHandler loadingHandler;


    /**
     * 回收一下等待框
     * @param isLoading 是否显示了等待框
     */
    private static void hideLoading(boolean isLoading){
    }

    /**
     * A null callback returns at once without sending anything. showLoading is only passed on to
     * hideLoading; otherwise this behaves like the static overload.
     */
    public <T extends BaseRestApi> void callApi(final T apiObject, final ICallback1<T> callback, boolean showLoading) {
        if (callback == null) return;
        // With no network the callback still runs, once, with the apiObject whose call() was never
        // made. Callers must therefore check its state, for example with filterError, rather than
        // assume a response.
        if (!isConnected(AppContext.getInstance())) {
            //no_network_connection
            callback.callback(apiObject);
            return;
        }

        apiObject.call();

        apiObject.setListener(new BaseRestApi.BaseRestApiListener() {

            // Success only hands the object back and shows no toast.
            @Override
            public void onSucceeded(BaseRestApi object) {
                hideLoading(showLoading);
                callback.callback(apiObject);
            }

            @Override
            public void onFailed(BaseRestApi object, RestApiCode apiCode, String apiMessage) {
                // On the other four outcomes the callback runs before the toast is shown.
                callback.callback(apiObject);
                hideLoading(showLoading);
                ToastUtils.show(apiMessage);

            }

            @Override
            public void onError(BaseRestApi object, Exception e) {
                callback.callback(apiObject);
                hideLoading(showLoading);
                // An exception with no message falls back to toString(), so the toast still shows
                // at least the exception class name.
                ToastUtils.show(e.getMessage() != null ? e.getMessage() : e.toString());

            }

            @Override
            public void onTimeout(BaseRestApi object) {
                callback.callback(apiObject);
                hideLoading(showLoading);
                // Timeout and cancel toasts use string resources rather than server text.
                ToastUtils.show(R.string.api_timeout);
            }

            @Override
            public void onCancelled(BaseRestApi object) {
                callback.callback(apiObject);
                hideLoading(showLoading);
                ToastUtils.show(R.string.api_cancel);
            }
        });
    }

    /**
     * 利用OkGo网络框架，面向于 BaseRestApi 的请求
     *
     * @param apiObject 请求对象
     * @param callback  回调方法
     */
    public static <T extends BaseRestApi> void callApi(final T apiObject, final ICallback1<T> callback) {
        if (callback == null) return;
        if (!isConnected(AppContext.getInstance())) {
            //no_network_connection
            callback.callback(apiObject);
            return;
        }

        apiObject.call();

        apiObject.setListener(new BaseRestApi.BaseRestApiListener() {

            @Override
            public void onSucceeded(BaseRestApi object) {
                hideLoading(true);
                callback.callback(apiObject);
            }

            @Override
            public void onFailed(BaseRestApi object, RestApiCode apiCode, String apiMessage) {
                callback.callback(apiObject);
                hideLoading(true);
                ToastUtils.show(apiMessage);

            }

            @Override
            public void onError(BaseRestApi object, Exception e) {
                callback.callback(apiObject);
                hideLoading(true);
                ToastUtils.show(e.getMessage() != null ? e.getMessage() : e.toString());

            }

            @Override
            public void onTimeout(BaseRestApi object) {
                callback.callback(apiObject);
                hideLoading(true);
                ToastUtils.show(R.string.api_timeout);
            }

            @Override
            public void onCancelled(BaseRestApi object) {
                callback.callback(apiObject);
                hideLoading(true);
                ToastUtils.show(R.string.api_cancel);
            }
        });
    }

    /**
     * 检测当前网络
     *
     * @param context 上下文 Context
     */
    public static boolean isConnected(Context context) {
        // The result is true only when an active network exists, reports isConnected(), and its
        // state is CONNECTED. A null ConnectivityManager or no active network gives false.
        boolean bConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                if (activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
                    bConnected = true;
                }
            }
        }
        return bConnected;
    }

    /**
     * 对服务器返回的结果筛选，code 为 RestApi_OK 才算正常。
     *
     * @param apiObject 包装实体类可以自己封装，自己定义一个 code 状态。
     * @return boolean  true 返回正常结果，否则为 false
     */
    public static boolean filterError(BaseRestApi apiObject) {
        // The response's own msg is used as the text to log when there is no responseData.
        return filterError(apiObject, apiObject.msg);
    }

    /**
     * 对服务器返回的结果筛选，code 为 RestApi_OK 才算正常，否则打印错误信息。
     *
     * @param apiObject 包装实体类可以自己封装，自己定义一个 code 状态。
     * @param message   没有返回数据时打印的提示语
     * @return boolean  true 返回正常结果，否则为 false
     */
    public static boolean filterError(BaseRestApi apiObject, String message) {
        // Only RestApi_OK counts as success. Every other code leads to logging and a false return.
        if (apiObject.code == RestApiCode.RestApi_OK) {
                return true;
        }

        // The logging is posted to the UI thread, so it may happen after false has already been
        // returned. The raw responseData JSON is logged when present, otherwise the message.
        ThreadUtils.runOnUiThread(() -> {
            if (EmptyUtil.isNotEmpty(apiObject.responseData)) {
                LogUtil.json(apiObject.responseData.toString());
            } else {
                LogUtil.e("\u63a5\u53e3\u9519\u8bef\u4fe1\u606f\u4e3a\uff1a" + message);
            }
        });
        return false;
    }

    /**
     * 对服务器返回的结果筛选，code 为 RestApi_OK 才算正常。
     *
     * @param apiObject  包装实体类可以自己封装，自己定义一个 code 状态。
     * @param is_display 是否弹出错误提示
     * @return boolean  true 返回正常结果，否则为 false
     */
    public static boolean filterError(BaseRestApi apiObject, boolean is_display) {
        if (apiObject.code == RestApiCode.RestApi_OK ) {
            return true;
        }

        // The toast is posted to the UI thread whatever thread calls this. It appears only when
        // is_display is true and msg is non-empty.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (is_display && EmptyUtil.isNotEmpty(apiObject.msg)) {
                    ToastUtils.show(apiObject.msg);
                }
            }
        });
        return false;
    }




    /**
     * 编码 URL
     *
     * @param url  请求url
     * @param maps 参数 key与value
     * @return 类似 url?key1=value1&key2=value2
     */
    public static String createUrlFromParams(String url, Map<String, String> maps) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(url);

            if (url.indexOf('&') <= 0 && url.indexOf('?') <= 0) {
                sb.append("?");
            } else {
                sb.append("&");
            }

            for (Map.Entry<String, String> urlParams : maps.entrySet()) {
                String value = urlParams.getValue();
                // URLEncoder turns spaces into '+' and escapes reserved characters. A null map
                // value makes it throw NullPointerException, which this method does not catch.
                value = URLEncoder.encode(value, "UTF-8");
                sb.append(urlParams.getKey()).append("=").append(value).append("&");
            }

            // This removes the '&' left after the last pair. With an empty map it removes the '?'
            // or '&' added above instead, which returns url unchanged.
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
        }
        return url;
    }

    /**
     * 获取数据状态
     *
     * @param baseRestApi 接口对象
     * @return {@link DataStatus} 数据状态
     */
    public static DataStatus getDataStatus(BaseRestApi baseRestApi) {
        // The status goes 3 when filterError fails, 2 when the code is OK and responseData is
        // present, and 1 when the code is OK but responseData is null.
        int status = 3; // 失败

        // This uses the one-argument filterError, so a failing response is also logged.
        if (filterError(baseRestApi)) {
            status = 2; // 成功

            JSONObject jsonObject = baseRestApi.responseData;

            if (jsonObject == null) {
                status = 1; // 无数据
            }
        }

        return new DataStatus(status, baseRestApi != null ? baseRestApi.msg : "");
    }
}
