/*
 * Builds one OkHttp call from a url, a parameter object and extra params, sends it through
 * NetworkManager's shared client, and reports the outcome to an AbstractResponse. execute() lets
 * the subclass's build() pick the method and body, then adds the headers and shows the dialog.
 * send() enqueues the call and retries transport failures, then posts the parsed value or the
 * error to succeeded() or failed(). Both of these dismiss the dialog and print before the state
 * and result callbacks. developMode gets a record of each call that is not canceled, including
 * failures.
 */
package com.sytelio.network.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sytelio.network.AbstractResponse;
import com.sytelio.network.AbstractUploadResponse;
import com.sytelio.network.IHeader;
import com.sytelio.network.INetDialog;
import com.sytelio.network.NetworkConfig;
import com.sytelio.network.error.ResultError;
import com.sytelio.network.manager.NetworkManager;
import com.sytelio.network.model.RecordModel;
import com.sytelio.network.model.ResponseModel;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

import org.json.JSONObject;

/**
 * A request of the IRequest stack. The parameter object is turned into the body (or query) through
 * the configured IFromJson, the headers come from IHeader, and the reply is parsed into the type the
 * AbstractResponse subclass names. Every callback runs on the main thread, the state first:
 * 开始 when sent, then 成功 + onSuccess or 失败 + onFailed.
 */
public abstract class BaseRequest<T> {
    protected static final String JSON = "application/json";
    protected static final String FORM = "application/x-www-form-urlencoded";
    protected static final String MULTIPART = "multipart/form-data";
    /**
     * Shared by all requests, so each instance gets a distinct what, which is passed to the upload
     * callbacks.
     */
    private static final AtomicInteger WHAT = new AtomicInteger();

    protected final Context context;
    protected final String url;
    protected final Object param;
    /**
     * Extra fields that fields() lays over the parameter object's fields; insertion order is kept.
     */
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected String contentType = JSON;
    /**
     * The dialog is shown only when a context is also given, and dismiss() checks the same
     * condition.
     */
    protected boolean loading;
    protected final int what = WHAT.incrementAndGet();

    protected BaseRequest(Context context, String url, Object param) {
        this.context = context;
        this.url = url;
        this.param = param;
    }

    public BaseRequest<T> loading(boolean loading) {
        this.loading = loading;
        return this;
    }

    public BaseRequest<T> contentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public BaseRequest<T> params(String key, String value) {
        params.put(key, value);
        return this;
    }

    /**
     * The OkHttp request of this method for the given url.
     */
    protected abstract Request.Builder build(HttpUrl httpUrl, NetworkConfig config);

    /**
     * The fields of the parameter object plus those given to params(). Whole numbers come out
     * without a decimal part.
     */
    protected Map<String, String> fields(NetworkConfig config) {
        Map<String, String> fields = new LinkedHashMap<>();
        // A String parameter adds no fields here; only other objects are converted to a map.
        if (param != null && !(param instanceof String)) {
            Map<String, Object> map = config.getFromJson().onJsonToMap(param);
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    // Null values are dropped, so a missing field is left out rather than sent as
                    // the text null.
                    if (entry.getValue() != null) {
                        fields.put(entry.getKey(), text(entry.getValue()));
                    }
                }
            }
        }
        // Added after the object's fields, so params() wins on a shared key: an object with page=1
        // plus params("page","2") yields page=2.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                fields.put(entry.getKey(), entry.getValue());
            }
        }
        return fields;
    }

    private static String text(Object value) {
        // rint equals the value only for whole numbers, so 3.0 becomes "3" while 2.5 stays "2.5".
        // Infinities are excluded because rint leaves them unchanged, and NaN fails the equality
        // and prints as NaN.
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value) && !((Double) value).isInfinite()) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }

    public void execute(final AbstractResponse<T> response) {
        final NetworkConfig config = NetworkManager.getInstance().getInitializeConfig();
        final Request request;
        try {
            // HttpUrl.parse returns null for anything that is not an http or https url. That null
            // becomes the same IllegalArgumentException the catch below handles.
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl == null) {
                throw new IllegalArgumentException("unexpected url: " + url);
            }
            Request.Builder builder = build(httpUrl, config);
            IHeader header = config.getHeader();
            Map<String, String> headers = header != null ? header.onHeader() : null;
            if (headers != null) {
                // header() replaces any header of that name that build() set. A pair with a null
                // key or value is skipped, and an illegal character makes OkHttp throw
                // IllegalArgumentException, which is caught below.
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        builder.header(entry.getKey(), entry.getValue());
                    }
                }
            }
            request = builder.build();
        } catch (IllegalArgumentException e) {
            final URLError error = new URLError(e.getMessage(), e);
            // A bad url or header fails before anything is shown or sent. The failure is posted,
            // and no 开始 state comes before the 失败 state.
            post(new Runnable() {
                @Override
                public void run() {
                    failed(response, config, error);
                }
            });
            return;
        }

        final INetDialog dialog = config.getDialog();
        if (loading && dialog != null && context != null) {
            dialog.init(context);
            dialog.show();
        }
        // Called on the thread that called execute(), before the call is enqueued.
        response.onResponseState(new ResponseModel(ResponseModel.State.开始));
        if (response instanceof AbstractUploadResponse) {
            ((AbstractUploadResponse<T>) response).onStart(what);
        }
        // The body is captured once, for the parameter log and for the developMode record after
        // any retries.
        final String body = bodyText(request);
        if (config.getPrintLog() != null) {
            config.getPrintLog().onPrintParam(request.method() + " " + request.url() + (body.isEmpty() ? "" : "\n" + body));
        }
        Logger.d(request.method() + " " + request.url());
        // The retry count and start time are fixed here. start is carried through the retries, so
        // the recorded time covers every attempt.
        send(NetworkManager.getInstance().getClient().newCall(request), response, config, body,
                NetworkManager.getInstance().getRetry(), System.currentTimeMillis());
    }

    private void send(final Call call, final AbstractResponse<T> response, final NetworkConfig config,
                      final String body, final int retriesLeft, final long start) {
        // Each attempt, retries included, is registered with RequestManager under the context and
        // removed from it in both callbacks.
        RequestManager.getInstance().addRequest(context, call);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                RequestManager.getInstance().removeRequest(context, failed);
                // A canceled call only closes the dialog: the response gets neither a state nor
                // onFailed, and nothing is recorded.
                if (failed.isCanceled()) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            dismiss(config);
                        }
                    });
                } else if (retriesLeft > 0) {
                    // An OkHttp Call runs only once, so a retry sends a clone. With a retry count
                    // of 2, one request can go out three times before it fails.
                    send(failed.clone(), response, config, body, retriesLeft - 1, start);
                } else {
                    final Exception error = transportError(e);
                    // Recorded with zero size, so its speed is 0 and its quality POOR.
                    record(config, failed.request(), body, e.toString(), 0, start);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            failed(response, config, error);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call done, Response reply) {
                RequestManager.getInstance().removeRequest(context, done);
                String text = null;
                Exception error = null;
                T result = null;
                try {
                    // The body is read even for an error status, so the server's text still
                    // reaches the developMode record.
                    text = reply.body() != null ? reply.body().string() : "";
                    if (!reply.isSuccessful()) {
                        // Any status outside 200–299 fails with the code in its message, whatever
                        // the body holds.
                        error = new ResultError("服务器异常(" + reply.code() + ")", new IOException(reply.message()));
                    } else {
                        result = config.getFromJson().onFromJson(text, responseType(response));
                        // A converter that returns null, for example on an empty body, counts as a
                        // failed parse.
                        if (result == null) {
                            error = new ResultError("数据解析失败", new IOException("no data: " + text));
                        }
                    }
                } catch (Exception e) {
                    // An IOException here comes from reading the body and is reported like a
                    // transport failure. Anything the converter throws becomes a parse failure.
                    error = e instanceof IOException ? transportError((IOException) e) : new ResultError("数据解析失败", e);
                } finally {
                    // Closed in every case, which releases the connection.
                    reply.close();
                }
                // Recorded on the network thread before the outcome is posted. If the body could
                // not be read, text stays null and the size is 0.
                record(config, done.request(), body, text, text == null ? 0 : text.length(), start);
                final String resultText = text;
                final Exception failure = error;
                final T value = result;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null) {
                            failed(response, config, failure);
                        } else {
                            succeeded(response, config, resultText, value);
                        }
                    }
                });
            }
        });
    }

    private void succeeded(AbstractResponse<T> response, NetworkConfig config, String text, T result) {
        dismiss(config);
        if (config.getPrintLog() != null) {
            config.getPrintLog().onPrintResult(text);
        }
        if (config.getNetworkListener() != null) {
            try {
                // Only a reply that is a JSON object with a code field reaches the listener. msg
                // is empty when absent, and a non-numeric code is passed as 0.
                JSONObject envelope = new JSONObject(text);
                if (envelope.has("code")) {
                    config.getNetworkListener().onResultCode(envelope.optInt("code"), envelope.optString("msg"));
                }
            } catch (Exception ignored) {
                // A reply that is not an envelope carries no code to report.
            }
        }
        // The state comes before onSuccess, and an upload response is told onFinish only after
        // onSuccess.
        response.onResponseState(new ResponseModel(ResponseModel.State.成功));
        response.onSuccess(result);
        if (response instanceof AbstractUploadResponse) {
            ((AbstractUploadResponse<T>) response).onFinish(what);
        }
    }

    private void failed(AbstractResponse<T> response, NetworkConfig config, Exception error) {
        dismiss(config);
        if (config.getPrintLog() != null) {
            config.getPrintLog().onPrintException(error);
        }
        // The state comes first, and an upload response gets onError before onFailed.
        response.onResponseState(new ResponseModel(ResponseModel.State.失败));
        if (response instanceof AbstractUploadResponse) {
            ((AbstractUploadResponse<T>) response).onError(what, error);
        }
        response.onFailed(error);
    }

    private void dismiss(NetworkConfig config) {
        // Uses the same condition as execute(), so the dialog is dismissed only if this request
        // could have shown it.
        if (loading && config.getDialog() != null && context != null) {
            config.getDialog().dismiss();
        }
    }

    private void record(NetworkConfig config, Request request, String body, String result, long bytes, long start) {
        if (config.getDevelopMode() == null) {
            return;
        }
        // At least 1 ms, so the rate never divides by zero. Size times 8 over milliseconds gives
        // kilobits per second: 25,000 characters in 1,000 ms is 200, which falls between the 150
        // and 550 bounds and rates MODERATE.
        long millis = Math.max(1, System.currentTimeMillis() - start);
        double kBitsPerSecond = bytes * 8.0 / millis;
        String quality = kBitsPerSecond < 150 ? "POOR" : kBitsPerSecond < 550 ? "MODERATE"
                : kBitsPerSecond < 2000 ? "GOOD" : "EXCELLENT";
        config.getDevelopMode().onRecord(new RecordModel(request.url().toString(), body, result, millis, quality,
                kBitsPerSecond, request.headers().toString()));
    }

    /**
     * The NoHttp error type for a transport failure, which AbstractResponse turns into its text.
     */
    static Exception transportError(IOException e) {
        // UnknownHostException and SocketTimeoutException get their own NoHttp types. Any other
        // IOException, such as a connection reset, becomes NetworkError.
        if (e instanceof UnknownHostException) {
            return new UnKnownHostError(e.getMessage(), e);
        }
        if (e instanceof SocketTimeoutException) {
            return new TimeoutError(e.getMessage(), e);
        }
        return new NetworkError(e.getMessage(), e);
    }

    static void post(Runnable runnable) {
        // Posts to the main looper's queue, so callbacks posted from OkHttp's threads run on the
        // UI thread in the order they were posted.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static String bodyText(Request request) {
        try {
            // Multipart bodies and bodies without a content type are not read. Other bodies are
            // written to a buffer and decoded as UTF-8, and a write error gives an empty string.
            if (request.body() == null || request.body().contentType() == null
                    || "multipart".equals(request.body().contentType().type())) {
                return "";
            }
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * The type argument the response class gives AbstractResponse, e.g. RSBase&lt;Foo&gt;.
     */
    private static Type responseType(AbstractResponse<?> response) {
        // Walks up from the response's class, so both an anonymous new AbstractResponse<Foo>(){}
        // and a subclass of a subclass resolve. The first superclass declared as
        // AbstractResponse<X> or AbstractUploadResponse<X> gives X, for example RSBase<Foo>.
        for (Class<?> c = response.getClass(); c != null && c != AbstractResponse.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type raw = ((ParameterizedType) superType).getRawType();
                if (raw == AbstractResponse.class || raw == AbstractUploadResponse.class) {
                    Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                    // A type variable or wildcard, as when a generic subclass passes its own T on,
                    // falls back to Object.
                    return argument instanceof Class || argument instanceof ParameterizedType ? argument : Object.class;
                }
            }
        }
        return Object.class;
    }
}
