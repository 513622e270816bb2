package com.sytelio.network;

/**
 * Shows a failed request to the user; AbstractResponse.onFailed hands every failure here.
 */
public interface IToastFailed {

    void onFailed(Exception e);
}
