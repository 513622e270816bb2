package com.wb.base.view.webview;

/**
 * 在网页jsbrige与activity通信关系约定。
 */
public interface CustomWebViewArm {

    /**
     * 页面加载完成。(jsBrige)
     * 得知静态网页加载完成。
     */
    void onPageFinished();

    /**
     * 页面加载错误。(jsBrige)
     * 通知 activity 网页加载错误.
     */
    void onReceivedError(String url, String desc, String errorCode);

    /**
     * 显示分享按钮。（jsBrige）
     */
    void showShareBtn(int shareEnable);

    /**
     * 请求录音授权。（jsBrige）
     */
    void checkRecodeAudioPermissions();

    /**
     * 停止录音。（jsBrige）
     */
    void stopRecodeAudio();


    /**
     * 请求写入日历授权。（jsBrige）
     */
    void checkCalendarPermissions();

    /**
     * 完成提现任务。（jsBrige）
     */
    void completeWithDrawTask();

    /**
     * h5通知android url 有变化。（jsBrige）
     */
    void loadUrl(String url);

    /**
     * H5发起下载 (jsBrige)
     */
    void downloadApk(String url);
}
