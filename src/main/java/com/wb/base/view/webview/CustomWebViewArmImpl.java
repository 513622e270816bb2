/*
 * No-op implementation of every CustomWebViewArm callback, so a subclass can override just the
 * bridge events it handles and ignore the rest.
 */
package com.wb.base.view.webview;

public class CustomWebViewArmImpl implements CustomWebViewArm{

    @Override
    public void onPageFinished() {

    }

    @Override
    public void onReceivedError(String url, String desc, String errorCode) {

    }

    @Override
    public void showShareBtn(int shareEnable) {

    }

    @Override
    public void checkRecodeAudioPermissions() {

    }

    @Override
    public void stopRecodeAudio() {

    }

    @Override
    public void checkCalendarPermissions() {

    }

    @Override
    public void completeWithDrawTask() {

    }

    /**
     * Because this does nothing, URL change notices from the page are dropped unless a subclass
     * overrides it.
     */
    @Override
    public void loadUrl(String url) {

    }

    @Override
    public void downloadApk(String url) {

    }
}
