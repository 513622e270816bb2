/*
 * Base class for one HTTP call made through OkGo. A subclass fills the JSON object, JSON array,
 * string map or HttpParams through the lazy getters, then call() picks an OkGo request by
 * HttpMethod and RequestType and attaches the shared headers, tag and cache settings. The bearer
 * token from the app preferences is copied into headers once, at construction. Responses come back
 * through the StringCallback from getStringCallBack(), which parses the body, stores the result
 * code and routes to doSuccess or doFailure. Those set the status flags and call the overridable
 * onSuccess, onTimeout, onCancel and onError hooks.
 */
package com.garvetra.app_user.http;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.garvetra.app_user.AppContext;
import com.ut.device.UTDevice;

import function.utils.AppUtils;
import function.utils.DeviceUtils;
import function.utils.JSONUtils;
import function.utils.LogUtil;
import function.utils.StringUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * API任务类
 */
public abstract class RestApi {

    /**
     * Default timeout in milliseconds (15 s) that call(boolean) passes on to call(async, timeout).
     */
    protected final static int TIMEOUT = 15000; //15s default timeout
    protected final static String Tag = "RestAPI";

    /**
     * Only POST, GET, PUT and DELETE are handled by call(); the other constants reach its default
     * branch and throw RestApiException.
     */
    public enum HttpMethod {
        POST, DELETE, GET, PUT, OPTIONS, HEAD, PATCH, TRACE, CONNECT
    }

    /**
     * Chooses the body form in call(): JsonQuest uploads the JSON object or array, ParamsQuest
     * sends form or query params, and FileParams sends only the HttpParams and only for POST.
     */
    public enum RequestType {
        ParamsQuest, JsonQuest,FileParams
    }

    /**
     * Result code parsed from the response's "code" field; the callback sets it before doSuccess
     * runs.
     */
    public RestApiCode code;

    public String msg;

    /**
     * Checked by doFailure to report a non-timeout failure as a cancel rather than an error.
     */
    private boolean _callCancel = false;
    protected boolean _isSucceed;
    protected boolean _isCompleted;
    protected boolean _isCancelled;
    protected boolean _isTimeout;
    protected boolean isMultipart = false;

    protected HttpMethod _method;
    public String _url;
    private RequestType requestType;
    /**
     * Defaults to no caching; the constructor sets cacheKey to the URL.
     */
    public CacheMode cacheMode = CacheMode.NO_CACHE;
    public String cacheKey;
    /**
     * Selects an object or an array body for JSON POSTs; requestJson() sets it true and
     * requestJsonArray() sets it false, so whichever was called last decides.
     */
    public boolean isJson = true;
    private boolean isMoke = false;
    private String tag = "";
    /**
     * Shared by every request this instance sends; the constructor may add an Authorization entry.
     */
    protected HttpHeaders headers = new HttpHeaders();

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
    }

    /**
     * Set on failure, but cleared again for timeouts, so exception() returns null after onTimeout.
     */
    protected Exception _exception;
    private Map<String, String> requestParams;
    private HttpParams httpParams;
    private JSONObject jsonObject;
    private JSONArray jsonArray;

    /**
     * The Authorization header is "Bearer <token>" and is added only when the stored token is
     * non-empty. requestParams() and requestHttpParams() are called here so both containers exist
     * before a subclass fills them; a subclass override of either runs before the subclass's own
     * field initializers.
     */
    protected RestApi(String url, HttpMethod method, RequestType requestType) {
        String Authorization = AppContext.getInstance().getAppPref().getUserToken();
        if (StringUtil.isNotEmpty(Authorization)) {
            headers.put("Authorization", StringUtils.joinWith(" ", "Bearer", Authorization));
        }
        this.requestType = requestType;
        _method = method;
        _url = url;
        cacheKey = url;
        requestParams = requestParams();
        httpParams = requestHttpParams();
        _url = url;
    }


    protected void printResponse(String rawResult) {
        Log.d("response: %s", rawResult);
    }

    public void call() {
        call(true);
    }

    public void call(boolean async) {
        call(async, TIMEOUT);
    }

    /**
     * The JSON body is worked out first: if requestJson() holds a non-null "data" entry, that
     * inner object is the body; otherwise the "header" entry is removed and the whole object is
     * sent. Calling requestJson() forces isJson to true, so the earlier value is saved and
     * restored; e.g. a subclass that filled requestJsonArray() left isJson false, and the restore
     * keeps the array upload selected below.
     */
    public void call(boolean async, int timeout) {
        JSONObject data = new JSONObject();
        boolean wasJson = isJson;
        try {
            if (!requestJson().isNull("data")) {
                data = requestJson().getJSONObject("data");
            } else {
                requestJson().remove("header");
                data = requestJson();
            }
            LogUtil.json(data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        isJson = wasJson;

        switch (_method) {
            case POST:
                if (requestType == RequestType.JsonQuest) {
                    // True sends the object built above; false sends requestJsonArray().
                    if (isJson) {
                        OkGo.<String>post(_url)
                                .upJson(data)
                                .tag(getTag())
                                .cacheMode(getCacheMode())
                                .cacheKey(getCacheKey())
                                .removeHeader("User-Agent")
                                .headers(requestHeaders())
                                .execute(getStringCallBack());
                    } else {
                        OkGo.<String>post(_url)
                                .upJson(requestJsonArray())
                                .tag(getTag())
                                .cacheMode(getCacheMode())
                                .cacheKey(getCacheKey())
                                .removeHeader("User-Agent")
                                .headers(requestHeaders())
                                .execute(getStringCallBack());
                    }
                } else if (requestType == RequestType.ParamsQuest) {
                    // The base getter creates the HttpParams on demand, so this is non-null unless
                    // an override returns null; both the HttpParams and the string map are added
                    // to the form.
                    if(requestHttpParams()!=null){
                        OkGo.<String>post(_url)
                                .cacheMode(getCacheMode())
                                .cacheKey(getCacheKey())
                                .params(requestHttpParams())
                                .params(requestParams())
                                .removeHeader("User-Agent")
                                .headers(requestHeaders())
                                .tag(getTag())
                                .execute(getStringCallBack());
                    }else {
                        // This branch sends neither requestHeaders() nor the User-Agent removal.
                        OkGo.<String>post(_url)
                                .params(requestParams())
                                .tag(getTag())
                                .cacheMode(getCacheMode())
                                .cacheKey(getCacheKey())
                                .execute(getStringCallBack());
                    }

                }
                else if(requestType == RequestType.FileParams) {
                    // Only the HttpParams go in the body, without requestHeaders(); FileParams has
                    // no branch for GET, PUT or DELETE, so those combinations send nothing.
                    OkGo.<String>post(_url)
                            .params(requestHttpParams())
                            .tag(getTag())
                            .cacheMode(getCacheMode())
                            .cacheKey(getCacheKey())
                            .execute(getStringCallBack());
                }

                break;
            case GET:
                // For GET, both JsonQuest and ParamsQuest send the HttpParams as query parameters;
                // the JSON body built above is not used.
                if (requestType == RequestType.JsonQuest) {
                    OkGo.<String>get(_url)
                            .tag(getTag())
                            .params(requestHttpParams())
                            .headers(requestHeaders())
                            .cacheMode(getCacheMode())
                            .cacheKey(getCacheKey())
                            .execute(getStringCallBack());
                } else if (requestType == RequestType.ParamsQuest) {
                    OkGo.<String>get(_url)
                            .tag(getTag())
                            .params(requestHttpParams())
                            .headers(requestHeaders())
                            .cacheMode(getCacheMode())
                            .cacheKey(getCacheKey())
                            .tag(getTag())
                            .execute(getStringCallBack());
                }
                break;
            case PUT:
                if (requestType == RequestType.JsonQuest) {
                    // isMultipart() comes from setiIsMultipart and defaults to false.
                    OkGo.<String>put(_url)
                            .upJson(data)
                            .isMultipart(isMultipart())
                            .tag(getTag())
                            .headers(requestHeaders())
                            .cacheMode(getCacheMode())
                            .cacheKey(getCacheKey())
                            .tag(getTag())
                            .execute(getStringCallBack());
                } else if (requestType == RequestType.ParamsQuest) {
                    OkGo.<String>put(_url)
                            .tag(getTag())
                            .params(requestHttpParams())
                            .isMultipart(isMultipart())
                            .headers(requestHeaders())
                            .cacheMode(getCacheMode())
                            .cacheKey(getCacheKey())
                            .tag(getTag())
                            .execute(getStringCallBack());
                }
                break;
            case DELETE:
                if (requestType == RequestType.JsonQuest) {
                    OkGo.<String>delete(_url)
                            .upJson(data)
                            .tag(getTag())
                            .headers(requestHeaders())
                            .tag(getTag())
                            .cacheMode(getCacheMode())
                            .cacheKey(getCacheKey())
                            .execute(getStringCallBack());
                } else if (requestType == RequestType.ParamsQuest) {
                    OkGo.<String>delete(_url)
                            .params(requestHttpParams())
                            .tag(getTag())
                            .headers(requestHeaders())
                            .cacheMode(getCacheMode())
                            .cacheKey(getCacheKey())
                            .tag(getTag())
                            .execute(getStringCallBack());
                }
                break;
            default:
                // RestApiException is an AssertionError, so a catch of Exception does not stop it.
                throw new RestApiException("不支持的HTTP方法");
        }
    }

    /**
     * Marks the call finished through onFail, then asks AppContext to log the user out with the
     * given message.
     */
    protected void onInvalidToken(String message) {
        onFail();
        AppContext.getInstance().loginOut(message);
    }

    protected void onInvalidToken() {
        onFail();
    }

    public boolean isMultipart() {
        return isMultipart;
    }

    public boolean isCancelled() {
        return _isCancelled;
    }

    public boolean isTimeout() {
        return _isTimeout;
    }

    public boolean isSucceed() {
        return _isSucceed;
    }

    public void setiIsMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
    }

    public Exception exception() {
        return _exception;
    }

    /**
     * Receives the parsed body; the base version ignores it and only marks success, so an override
     * can read the body and code before calling this.
     */
    protected void doSuccess(JSONObject response) {
        onSuccess();
    }

    /**
     * Order matters: timeout and connect failures are checked before the cancel flag, so a timeout
     * during a cancel is reported as a timeout; anything else goes to onError with the exception
     * kept.
     */
    protected void doFailure(Exception exception) {
        _isCompleted = true;
        _exception = exception;
        //超时
        if (exception instanceof TimeoutException
                || exception instanceof java.net.ConnectException
                || exception instanceof SocketTimeoutException) {
            _isTimeout = true;
            _exception = null;
            onTimeout();
        }
        //取消
        else if (_callCancel) {
            _isCancelled = true;
            onCancel();
        }
        //异常
        else onError(exception);
    }

    /**
     * Terminal hook for success; sets both the completion and success flags.
     */
    protected void onSuccess() {
        _isCompleted = true;
        _isSucceed = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("action", getClass().getName());
    }

    /**
     * Creates the object on first use with a "header" entry from headers(); later calls return the
     * same object, including any setJsonObject replacement. Also sets isJson to true as a side
     * effect.
     */
    public JSONObject requestJson() throws JSONException {
        isJson = true;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
            jsonObject.put("header", headers());
        }
        return jsonObject;
    }


    /**
     * Sets isJson to false, so the next JSON POST uploads this array instead of the object.
     */
    public JSONArray requestJsonArray() {
        isJson = false;
        if (jsonArray == null) {
            jsonArray = new JSONArray();
        }
        return jsonArray;
    }

    public void setJSONArray(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }

    /**
     * A replacement object gets no "header" entry, since requestJson() adds it only when creating
     * one.
     */
    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }


    /**
     * Builds a new block on each call: fixed app name and OS name, the app version, the OS version
     * and the UTDID device id. A failing put is printed and the partly filled object is returned.
     */
    public JSONObject headers() {
        JSONObject header = new JSONObject();

        String utdid = UTDevice.getUtdid(AppContext.getInstance());
        try {
            header.put("App-Name", "copy-consumer");
            header.put("App-Version", AppUtils.getVersionName(AppContext.getInstance()));
            header.put("Device-Os-Version", DeviceUtils.getSystemVersion());
            header.put("Device-Os-Name", "android");
            header.put("Device-Id", utdid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return header;
    }


    /**
     * Used by onInvalidToken; marks completion without setting success or storing an exception.
     */
    protected void onFail() {
        _isCompleted = true;
    }

    protected void onCancel() {
        _isCompleted = true;
        _isCancelled = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("action", getClass().getName());
    }

    protected void onTimeout() {
        _isCompleted = true;
        _isTimeout = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("action", getClass().getName());
    }

    /**
     * Keeps the exception for exception(); _isSucceed stays false.
     */
    protected void onError(Exception exception) {
        _isCompleted = true;
        _exception = exception;
    }

    /**
     * 请求头信息
     */
    public HttpHeaders requestHeaders() {
        // Returns the live headers object, so changes made through it appear in every later
        // call().
        return headers;
    }

    /**
     * 请求参数
     */
    public Map<String, String> requestParams() {
        // Lazily created; the constructor calls this, so the map exists from then on unless
        // setRequestParams replaces it with null.
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }
        return requestParams;
    }

    public void setRequestParams(Map<String, String> requestParams) {
        this.requestParams = requestParams;
    }

    public HttpParams requestHttpParams() {
        if (httpParams == null) {
            httpParams = new HttpParams();
        }
        return httpParams;
    }

    public void setRequestHttpParams(HttpParams httpParams) {
        this.httpParams = httpParams;
    }

    /**
     * 内部回调
     */
    public StringCallback getStringCallBack() {

        // A new callback is made per call; it writes code and the status flags of this instance.
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject result = null;
                try {
                    result = new JSONObject(response.body());
                    // A body without "code" yields 0 before conversion by RestApiCode.createCode.
                    // A body that is not a JSON object goes to doFailure with the JSONException,
                    // which is reported through onError.
                    int errorCode = JSONUtils.getInt(result, "code", 0);
                    code = RestApiCode.createCode(errorCode);
                    doSuccess(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    doFailure(e);
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                // Cached bodies go through the same parse and code handling as network ones.
                super.onCacheSuccess(response);
                JSONObject result = null;
                try {
                    result = new JSONObject(response.body());
                    int errorCode = JSONUtils.getInt(result, "code", 0);
                    code = RestApiCode.createCode(errorCode);
                    doSuccess(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    doFailure(e);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A timeout or connect failure is passed on so doFailure reports it through
                // onTimeout. Any other error is replaced by a plain Exception and goes to onError.
                Throwable t = response.getException();
                doFailure(t instanceof SocketTimeoutException || t instanceof ConnectException
                        || t instanceof TimeoutException ? (Exception) t : new Exception("服务器异常"));
            }
        };
    }
}
