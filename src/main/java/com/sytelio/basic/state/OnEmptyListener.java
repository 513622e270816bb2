package com.sytelio.basic.state;

/**
 * Called when the user taps the empty view.
 */
public interface OnEmptyListener {
    void onEmptyClick();
}
