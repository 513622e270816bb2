package com.garvetra.app_user.roomutil.commondef;

/**
 * IM 登录信息
 */
public class LoginInfo {
    public long sdkAppID;
    /**
     * 用户ID
     */
    public String userID;
    /**
     * 用户签名（登录 IM 用）
     */
    public String userSig;
    public String userName;
    public String userAvatar;
}
