// Stand-in for NoHttp's (com.yanzhenjie.nohttp) InitializationConfig: the timeouts, retry count and
// stores the app sets up for its NoHttp request stack (com.sytelio.network reads them).
package com.yanzhenjie.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.cache.DBCacheStore;
import com.yanzhenjie.nohttp.cookie.DBCookieStore;

public final class InitializationConfig {
    private final int connectTimeout;
    private final int readTimeout;
    private final int retry;
    private final DBCacheStore cacheStore;
    private final DBCookieStore cookieStore;

    private InitializationConfig(Builder builder) {
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        retry = builder.retry;
        cacheStore = builder.cacheStore;
        cookieStore = builder.cookieStore;
    }

    /**
     * The context is ignored and unset stores stay null in this stub, unlike NoHttp, which uses
     * the context to build database-backed default cache and cookie stores.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getRetry() {
        return retry;
    }

    public DBCacheStore getCacheStore() {
        return cacheStore;
    }

    public DBCookieStore getCookieStore() {
        return cookieStore;
    }

    public static final class Builder {
        private int connectTimeout = 10 * 1000;
        private int readTimeout = 10 * 1000;
        private int retry;
        private DBCacheStore cacheStore;
        private DBCookieStore cookieStore;

        private Builder() {
        }

        public Builder connectionTimeout(int millis) {
            connectTimeout = millis;
            return this;
        }

        public Builder readTimeout(int millis) {
            readTimeout = millis;
            return this;
        }

        public Builder retry(int count) {
            retry = Math.max(0, count);
            return this;
        }

        public Builder cacheStore(DBCacheStore store) {
            cacheStore = store;
            return this;
        }

        public Builder cookieStore(DBCookieStore store) {
            cookieStore = store;
            return this;
        }

        public InitializationConfig build() {
            return new InitializationConfig(this);
        }
    }
}
