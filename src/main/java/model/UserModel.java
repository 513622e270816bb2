/*
 * Read-only user profile: every field is private behind a getter, and commerciaCode is the only
 * field with a setter. The status flags are ints whose meaning is fixed only for the values named
 * in their comments, and the counts are plain ints.
 */
package model;

import java.io.Serializable;

/**
 * 用户基本信息（旧版接口），本地以 JSON 存于 AppPref 的 user_info
 */
public class UserModel implements Serializable {

    private String userId;
    private String nickName;
    private String avatar;
    private String imagePath;
    private String phone;
    /**
     * Its codes are not defined in this class. An unset int field reads 0, so a missing value
     * cannot be told from a real 0; that matters for setPayPwd, where 0 is itself a meaningful
     * state.
     */
    private int sex;
    private String birthday;
    private String city;
    private String description;
    private String realName;
    private String idcard;
    /**
     * 1 已实名认证
     */
    private int completeAuth;
    /**
     * 0 未设置支付密码
     */
    private int setPayPwd;
    /**
     * 1 已绑定支付宝
     */
    private int aliBind;
    /**
     * Nothing in this class ties these to aliBind, so a non-null account does not by itself show a
     * binding; check aliBind.
     */
    private String aliAccount;
    private String aliRealName;
    /**
     * 非空即已绑定微信
     */
    private String wxKey;
    private String commerciaCode;
    private String businessId;
    /**
     * Plain counters with no bounds check; an unset count reads 0.
     */
    private int videoCount;
    private int articleCount;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getDescription() {
        return description;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdcard() {
        return idcard;
    }

    public int getCompleteAuth() {
        return completeAuth;
    }

    public int getSetPayPwd() {
        return setPayPwd;
    }

    public int getAliBind() {
        return aliBind;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public String getAliRealName() {
        return aliRealName;
    }

    public String getWxKey() {
        return wxKey;
    }

    public String getCommerciaCode() {
        return commerciaCode;
    }

    /**
     * As the only mutator, this is the one way callers change a value after the object is built.
     */
    public void setCommerciaCode(String commerciaCode) {
        this.commerciaCode = commerciaCode;
    }

    public String getBusinessId() {
        return businessId;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public int getArticleCount() {
        return articleCount;
    }
}
