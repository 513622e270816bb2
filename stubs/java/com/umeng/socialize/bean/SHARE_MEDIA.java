/*
 * Stands in for the share SDK's platform list (com.umeng.socialize.bean.SHARE_MEDIA), with the
 * app package each platform's share goes through.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm", "微信"),
    WEIXIN_CIRCLE("com.tencent.mm", "朋友圈"),
    QQ("com.tencent.mobileqq", "QQ"),
    QZONE("com.tencent.mobileqq", "QQ空间"),
    SINA("com.sina.weibo", "新浪微博");

    private final String appPackage;
    private final String showWord;

    SHARE_MEDIA(String appPackage, String showWord) {
        this.appPackage = appPackage;
        this.showWord = showWord;
    }

    /** The package of the app that carries this platform's shares. */
    public String getAppPackage() {
        return appPackage;
    }

    /** The name shown on the share board. */
    public String getShowWord() {
        return showWord;
    }
}
