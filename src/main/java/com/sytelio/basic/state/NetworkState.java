package com.sytelio.basic.state;

import androidx.annotation.DrawableRes;

/**
 * The network (error) view. The retry listener given here is for subclasses to call when the
 * view is tapped.
 */
public abstract class NetworkState extends StateAbstract {

    protected OnRetryListener listener;

    public NetworkState(OnRetryListener listener) {
        this.listener = listener;
    }

    /**
     * show network
     *
     * @param resId the resource id of network textView;
     */
    public abstract void showNetwork(@DrawableRes int resId);

    /**
     * show network
     *
     * @param strings the contents of network textView;
     */
    public abstract void showNetwork(String... strings);

    /**
     * show network
     *
     * @param resId   the resource id of network background
     * @param strings the contents of network textView;
     */
    public abstract void showNetwork(@DrawableRes int resId, String... strings);
}
