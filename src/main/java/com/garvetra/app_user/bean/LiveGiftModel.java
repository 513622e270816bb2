/*
 * Holds one gift's display and sender data. Every String getter turns null into an empty string,
 * so callers never receive null. setGiftCount keeps giftNum in step by writing "x" followed by the
 * count. clone copies every field through the setters into a new instance.
 */
package com.garvetra.app_user.bean;

import function.utils.EmptyUtil;

public class LiveGiftModel  {
    private String id;
    private int coin;
    private String name;
    private String img;
    private String animation;
    private boolean isSelect;
    private String giftNum;
    private String userAvatar;
    private String userName;
    private String userId;
    private boolean isGlobal;
    /***
     * 礼物数量
     */
    private int giftCount = 1;

    private String guideId;

    public String getGuideId() {
        return guideId == null ? "" : guideId;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
        // Ties the two fields together: setGiftCount(3) leaves giftNum as "x3", overwriting any
        // text an earlier setGiftNum call stored.
        setGiftNum("x" + giftCount);
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isGlobal() {
        return isGlobal;
    }

    public void setGlobal(boolean global) {
        isGlobal = global;
    }

    public String getUserAvatar() {
        return userAvatar == null ? "" : userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGiftNum() {
        return giftNum == null ? "" : giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public String getAnimation() {
        return animation == null ? "" : animation;
    }

    public void setAnimation(String animation) {
        this.animation = animation;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Reads the raw field rather than getAnimation, so the result depends on how EmptyUtil treats
     * a null value.
     */
    public boolean isAllScreenAnima() {
        return EmptyUtil.isNotEmpty(animation);
    }

    /**
     * This is built by hand rather than through Object.clone.
     */
    @Override
    public LiveGiftModel clone() {
        // There is no super.clone call and the class does not implement Cloneable, so this never
        // throws CloneNotSupportedException. The copy shares the same immutable String instances.
        LiveGiftModel newData = new LiveGiftModel();
        newData.setId(id);
        newData.setCoin(coin);
        newData.setName(name);
        newData.setImg(img);
        newData.setAnimation(animation);
        newData.setSelect(isSelect);
        newData.setGiftNum(giftNum);
        newData.setUserAvatar(userAvatar);
        newData.setUserName(userName);
        newData.setUserId(userId);
        newData.setGlobal(isGlobal);
        newData.setGuideId(guideId);
        // Runs last and rewrites giftNum, so the copy's giftNum is always "x" plus giftCount
        // whatever text the source held. For example, count 2 with giftNum "" gives "x2".
        newData.setGiftCount(giftCount);
        return newData;
    }
}
