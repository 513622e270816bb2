/*
 * Holds one process-wide registry of live OkHttp calls, keyed by an owner object, with separate
 * maps for requests and downloads. Calls are added when they start and removed when they finish.
 * clearRequest or clearDownload cancels every call still listed under a key. All entry points
 * synchronise on the single instance, so the maps and lists are only touched under that lock.
 */
package com.sytelio.network.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Keeps the running requests and downloads by the Context that started them, so a screen can cancel
 * its own when it goes away. A cancelled request calls back nothing; a cancelled download gets
 * onCancel.
 */
public class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();

    /**
     * Each key maps to the calls it started. A key with no remaining calls is taken out of the map
     * rather than kept with an empty list.
     */
    private final Map<Object, List<Call>> requests = new HashMap<>();
    private final Map<Object, List<Call>> downloads = new HashMap<>();

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    /**
     * Package-private, so only classes in this package can register or unregister calls.
     */
    synchronized void addRequest(Object key, Call call) {
        add(requests, key, call);
    }

    synchronized void removeRequest(Object key, Call call) {
        remove(requests, key, call);
    }

    synchronized void addDownload(Object key, Call call) {
        add(downloads, key, call);
    }

    synchronized void removeDownload(Object key, Call call) {
        remove(downloads, key, call);
    }

    /**
     * The list is removed from the map before cancelling. A later removeRequest for one of those
     * calls then finds nothing and does nothing.
     */
    public synchronized void clearRequest(Object key) {
        cancel(requests.remove(key));
    }

    public synchronized void clearDownload(Object key) {
        cancel(downloads.remove(key));
    }

    /**
     * A null key is ignored, so such a call is never tracked and no clear call can cancel it.
     */
    private static void add(Map<Object, List<Call>> calls, Object key, Call call) {
        if (key != null) {
            List<Call> list = calls.get(key);
            if (list == null) {
                list = new ArrayList<>();
                calls.put(key, list);
            }
            list.add(call);
        }
    }

    /**
     * The list is dropped once its last call goes, so the map does not keep entries for owners
     * that are gone.
     */
    private static void remove(Map<Object, List<Call>> calls, Object key, Call call) {
        List<Call> list = calls.get(key);
        if (list != null) {
            list.remove(call);
            if (list.isEmpty()) {
                calls.remove(key);
            }
        }
    }

    private static void cancel(List<Call> list) {
        if (list != null) {
            for (Call call : list) {
                call.cancel();
            }
        }
    }
}
