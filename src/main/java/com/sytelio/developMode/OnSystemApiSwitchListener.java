package com.sytelio.developMode;

/**
 * Called when an environment is chosen in the developer window.
 */
public interface OnSystemApiSwitchListener {
    void onSwitch(SystemApiModel systemApiModel);
}
