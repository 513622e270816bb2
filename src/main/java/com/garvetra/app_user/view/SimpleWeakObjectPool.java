/*
 * Holds up to size objects through weak references in a stack, so put and get work last-in,
 * first-out and the garbage collector may still reclaim pooled objects. get and put are
 * synchronized; get can return null when the pool is empty or the taken object was already
 * collected.
 */
package com.garvetra.app_user.view;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

public final class SimpleWeakObjectPool<T> {

    private int size;
    private WeakReference<T>[] objsPool;
    private int curPointer = -1;

    public SimpleWeakObjectPool(int size) {
        this.size = size;
        objsPool = (WeakReference<T>[]) Array.newInstance(WeakReference.class, size);
    }

    public SimpleWeakObjectPool() {
        this(5);
    }


    public synchronized T get() {
        if (curPointer == -1 || curPointer > objsPool.length) {
            return null;
        }
        T t = objsPool[curPointer].get();
        objsPool[curPointer] = null;
        curPointer--;
        return t;
    }


    public synchronized boolean put(T t) {
        if (curPointer == -1 || curPointer < objsPool.length - 1) {
            curPointer++;
            objsPool[curPointer] = new WeakReference<>(t);
            return true;
        }
        return false;
    }

    public void clearPool() {
        for (int i = 0; i < objsPool.length; i++) {
            // slots that were never filled or already taken are null
            if (objsPool[i] != null) {
                objsPool[i].clear();
            }
            objsPool[i] = null;
        }
        // Resetting the pointer makes the next put start again at slot 0.
        curPointer = -1;
    }


    /**
     * Returns the pool's capacity, not how many objects it currently holds.
     */
    public int size() {
        return objsPool == null ? 0 : objsPool.length;
    }
}
