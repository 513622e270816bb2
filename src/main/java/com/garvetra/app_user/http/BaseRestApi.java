/*
 * Wraps RestApi calls for JSON endpoints that answer with code, msg and data fields, turning each
 * finished request into one of five listener events. When isMock() is true, call() and
 * call(isAsync, timeoutMillis) read a JSON file from the app assets and feed it to doSuccess as if
 * it were a server reply; otherwise they go to the RestApi transport. doSuccess splits the reply
 * into responseData, msg and code, then picks onSuccess, onInvalidToken or onFail. The on*
 * overrides run the RestApi behaviour first and then forward to the single listener set with
 * setListener.
 */
package com.garvetra.app_user.http;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Looper;
import android.text.TextUtils;

import function.BaseAppContext;
import function.callback.ICallback1;
import function.utils.JSONUtils;
import function.utils.LogUtil;
import function.utils.ThreadUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @typeName 专用接口访问类
 */
public class BaseRestApi extends RestApi {

    /**
     * Holds the reply's data object, with the whole reply passed as the fallback, and keeps its
     * old value until doSuccess runs.
     */
    public JSONObject responseData;
    /**
     * Only one listener is kept and setListener replaces it; when it is null, the outcome
     * overrides notify nobody.
     */
    protected BaseRestApiListener _listener;
    /**
     * Asset path that mockResponse reads through mockFile(); setMock assigns it.
     */
    private String mockFile;
    private boolean isMock = false;

    /**
     * Defaults to POST with a JSON request type; the other constructors override the method, the
     * request type or both.
     */
    public BaseRestApi(String apiUrl) {
        super(apiUrl, HttpMethod.POST, RequestType.JsonQuest);
    }

    public BaseRestApi(String apiUrl, HttpMethod method) {
        super(apiUrl, method, RequestType.JsonQuest);
    }

    public BaseRestApi(String apiUrl, RequestType callBackType) {
        super(apiUrl, HttpMethod.POST, callBackType);
    }

    public BaseRestApi(String url, RequestType callBackType, HttpMethod method) {
        super(url, method, callBackType);
    }

    // =====================================================================================

    public void setListener(BaseRestApiListener listener) {
        this._listener = listener;
    }

    @Override
    public void call(boolean isAsync, int timeoutMillis) {

        // A synchronous request on the UI thread is rejected before any work starts, for both mock
        // and real calls.
        if (!isAsync && Thread.currentThread() == Looper.getMainLooper().getThread()) {
            throw new RestApiException("不允许在主线程中使用同步方式调用此接口");
        }

        if (isMock()) {
            // Async mock waits one second on the calling thread, then parses and delivers the mock
            // reply on a worker thread, so listener events arrive off the caller's thread.
            if (isAsync) {
                mockSleep();
                ThreadUtils.runOnWorkThread(() -> mockResponse());
            } else {
                // Sync mock runs on the current thread, which the check above has already shown is
                // not the main thread.
                mockResponse();
            }
        } else {
            super.call(isAsync, timeoutMillis);
        }

    }

    @Override
    public void call() {
        // Unlike call(isAsync, timeoutMillis), a mock reply here is delivered on the calling
        // thread with no delay, before call() returns.
        if (isMock()) {
            mockResponse();
        } else {
            call(true);
        }
    }

    /**
     * An empty file name, an unreadable asset or text that is not a JSON object all end in a
     * RestApiException instead of a listener event. readAssets returns an empty string on read
     * errors, and JSONObject rejects that.
     */
    private void mockResponse() {
        JSONObject mockData = null;
        String file = mockFile();
        if (!TextUtils.isEmpty(file)) {
            String json = readAssets(BaseAppContext.getInstance(), file);
            try {
                mockData = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (mockData == null) {
            throw new RestApiException(this.getClass().getName() + "no mock data");
        }
        // Goes through the same parsing and dispatch as a real reply, so a mock file needs the
        // same code, msg and data fields.
        doSuccess(mockData);
    }

    // =====================================================================================

    @Override
    protected void onSuccess() {
        // The RestApi step runs before the listener, so the listener sees any state that step
        // sets.
        super.onSuccess();
        if (this._listener != null) {
            this._listener.onSucceeded(this);
        }
    }

    @Override
    protected void onCancel() {
        super.onCancel();
        if (this._listener != null) {
            this._listener.onCancelled(this);
        }
    }

    /**
     * Builds a map with the class name as action, the code turned into text by string
     * concatenation, and msg as messageInfo.
     */
    private HashMap<String, String> getInfoMap() {
        HashMap<String, String> infoMap = new HashMap<>();
        infoMap.put("action", this.getClass().getName());
        infoMap.put("code", this.code + "");
        infoMap.put("messageInfo", this.msg);
        return infoMap;
    }

    @Override
    protected void onTimeout() {
        super.onTimeout();
        if (this._listener != null) {
            this._listener.onTimeout(this);
        }

    }

    @Override
    protected void onError(final Exception exception) {
        // The remapping below runs after the RestApi handling and before the listener, so the
        // listener sees a code matching the exception type. For example, an UnknownHostException
        // yields RestApi_Internal_UnknownHostException, while other exception types leave code as
        // it was.
        super.onError(exception);

        if (exception instanceof UnsupportedEncodingException) {
            this.code = RestApiCode.RestApi_Internal_UnsupportedEncodingException;
        }
        if (exception instanceof JSONException) {
            this.code = RestApiCode.RestApi_Internal_JSONException;
        }

        if (exception instanceof UnknownHostException) {
            this.code = RestApiCode.RestApi_Internal_UnknownHostException;
        }

        if (this._listener != null) {
            this._listener.onError(this, exception);
        }

    }

    @Override
    protected void onFail() {
        super.onFail();

        if (this._listener != null) {
            this._listener.onFailed(this, this.code, this.msg);
        }

    }

    @Override
    protected void doSuccess(JSONObject response) {

        // A reply whose data field is absent leaves the whole reply as the fallback that
        // getJSONObject is given.
        this.responseData = JSONUtils.getJSONObject(response, "data", response);

        // 失败信息
        this.msg = JSONUtils.getString(response, "msg");

        // 错误码
        int rc = JSONUtils.getInt(response, "code", 0);
        // A missing code field is read as 0 before RestApiCode.createCode maps it.
        this.code = RestApiCode.createCode(rc);

        if (this.code == RestApiCode.RestApi_OK) {
            // The listener runs inside onSuccess, so it gets the event before the reply is logged.
            onSuccess();
            //解析到数据
            LogUtil.json(response.toString());

        } else if (this.code == RestApiCode.RestApi_InvalidToken || this.code == RestApiCode.RestApi_InvalidToken_local) {
            // Both invalid-token codes and RestApi_UnLiveCode are passed to onInvalidToken with
            // the reply's msg rather than to onFail.
            onInvalidToken(this.msg);
        } else if (this.code == RestApiCode.RestApi_UnLiveCode) {
            onInvalidToken(this.msg);
        } else {
            onFail();
        }
    }

    // =====================================================================================
    // 模拟数据的相关处理
    // =====================================================================================

    protected String mockFile() {
        return mockFile;
    }

    protected JSONObject mockData() {
        return null;
    }

    /**
     * The call methods ask this method rather than reading the field, so a subclass can override
     * it to switch to mock replies.
     */
    protected boolean isMock() {
        return isMock;
    }

    /**
     * 设置mock数据文件（enable 参数不会改变是否开启mock）
     *
     * @param enable
     */
    public void setMock(boolean enable, String mockFile) {
        this.mockFile = mockFile;
    }

    /**
     * Fixed 1000 ms pause used by the asynchronous mock path before the reply is handed to a
     * worker thread.
     */
    public void mockSleep() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {

        }
    }


    /**
     * 读取assets本地json文件
     *
     * @param context Context
     * @param fileName 文件名，如果放在子目录请加上子目录名
     * @return String json字符串
     */
    public static String readAssets(Context context, String fileName) {
        // Lines are appended without line breaks, which still parses as JSON because line breaks
        // there are only whitespace. Bytes are decoded with the platform default charset. On an
        // IOException the trace is printed and the text read so far, often empty, is returned.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    // =====================================================================================

    public interface BaseRestApiListener {
        /**
         * Each outcome override above calls one of these methods and passes the api object itself.
         */
        void onSucceeded(BaseRestApi api);

        void onFailed(BaseRestApi api, RestApiCode code, String msg);

        void onError(BaseRestApi api, Exception exception);

        void onTimeout(BaseRestApi api);

        void onCancelled(BaseRestApi api);
    }

    // Callback forms some screens pass in place of ICallback1; each is an ICallback1 of the api.
    public interface ICallback extends ICallback1<BaseRestApi> {
    }

    /**
     * The default callback forwards to onHttpResponse, leaving that as the one abstract method, so
     * a lambda for it can go wherever an ICallback1<BaseRestApi> is expected.
     */
    public interface IHttpResponse extends ICallback1<BaseRestApi> {
        void onHttpResponse(BaseRestApi api);

        @Override
        default void callback(BaseRestApi api) {
            onHttpResponse(api);
        }
    }

    /**
     * Same forwarding, to onSuccess; it runs for whatever outcome reaches callback, so it is not
     * limited to successful replies.
     */
    public interface OnBaseResponse extends ICallback1<BaseRestApi> {
        void onSuccess(BaseRestApi api);

        @Override
        default void callback(BaseRestApi api) {
            onSuccess(api);
        }
    }

    /**
     * Same forwarding, to onResponse.
     */
    public interface ResponseListener extends ICallback1<BaseRestApi> {
        void onResponse(BaseRestApi api);

        @Override
        default void callback(BaseRestApi api) {
            onResponse(api);
        }
    }

}
