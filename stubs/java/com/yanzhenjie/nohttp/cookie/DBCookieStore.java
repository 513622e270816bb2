// Stand-in for NoHttp's (com.yanzhenjie.nohttp) DBCookieStore: an OkHttp CookieJar kept in memory
// instead of a database. While disabled it neither keeps nor sends cookies.
package com.yanzhenjie.nohttp.cookie;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class DBCookieStore implements CookieJar {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();
    private boolean enable = true;

    /**
     * The context is ignored in this stub, unlike NoHttp's store, which uses it to open its cookie
     * database.
     */
    public DBCookieStore(Context context) {
    }

    public DBCookieStore setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public boolean isEnable() {
        return enable;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        if (enable) {
            for (Cookie cookie : received) {
                cookies.put(cookie.domain() + cookie.path() + "|" + cookie.name(), cookie);
            }
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = cookies.values().iterator(); enable && it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) {
                it.remove();
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }
}
