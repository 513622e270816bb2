// Stand-in for OkGo's (com.lzy.okgo) cache modes. The app only ever asks for NO_CACHE, so the
// replacement keeps no response cache.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
