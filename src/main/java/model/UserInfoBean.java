/*
 * Plain data holder for a logged-in user: fields are public, so callers such as the start tests
 * set them directly. Only nickName and photo have setters, and the token is nested one level down.
 */
package model;

import java.io.Serializable;

/**
 * 登录返回的用户信息（consumer/online/login 的 data），本地以 JSON 存于 AppPref 的 user_info_v1
 */
public class UserInfoBean implements Serializable {

    public String userId;
    public String nickName;
    public String photo;
    public String avatar;
    public String phone;
    /**
     * 即时通讯登录签名
     */
    public String userSign;
    public TokenInfo tokenInfo;

    /**
     * tokenInfo is a separate object, so it can be null while the outer bean is filled; read
     * tokenValue only after checking tokenInfo.
     */
    public static class TokenInfo implements Serializable {
        public String tokenValue;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserSign() {
        return userSign;
    }
}
