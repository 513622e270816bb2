package com.sytelio.basic.state;

/**
 * Called when the user taps the network (error) view to load again.
 */
public interface OnRetryListener {
    void onRetry();
}
