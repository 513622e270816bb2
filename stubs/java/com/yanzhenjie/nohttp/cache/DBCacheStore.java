// Stand-in for NoHttp's (com.yanzhenjie.nohttp) DBCacheStore. Only the switch is kept: the app's
// requests use HTTP's own cache rules and the backend sends no cache headers, so nothing is stored.
package com.yanzhenjie.nohttp.cache;

import android.content.Context;

public class DBCacheStore {
    private boolean enable = true;

    public DBCacheStore(Context context) {
    }

    public DBCacheStore setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public boolean isEnable() {
        return enable;
    }
}
