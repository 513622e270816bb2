/*
 * Carries one user entry (avatar, name, tag, fan count, follow flags and id) and moves it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor are a matched pair.
 * CREATOR is the hook the framework calls to rebuild an instance from the written stream.
 */
package com.garvetra.app_user.ui.dynamic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendFollowModel implements Parcelable {

    private int attentionType;
    private String avatar;
    private int fansNum;
    private String tagName;
    private boolean userAttentionMe;
    private int userId;
    private String userName;
    public String userType;

    public int getAttentionType() {
        return attentionType;
    }

    public void setAttentionType(int attentionType) {
        this.attentionType = attentionType;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isUserAttentionMe() {
        return userAttentionMe;
    }

    public void setUserAttentionMe(boolean userAttentionMe) {
        this.userAttentionMe = userAttentionMe;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format: the Parcel constructor must read the same types in
     * the same order, or every later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.attentionType);
        dest.writeString(this.avatar);
        dest.writeInt(this.fansNum);
        dest.writeString(this.tagName);
        // The flag is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.userAttentionMe ? (byte) 1 : (byte) 0);
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
    }

    public RecommendFollowModel() {
    }

    protected RecommendFollowModel(Parcel in) {
        this.attentionType = in.readInt();
        this.avatar = in.readString();
        this.fansNum = in.readInt();
        this.tagName = in.readString();
        // Any nonzero byte reads back as true, which matches the 1 written for true.
        this.userAttentionMe = in.readByte() != 0;
        this.userId = in.readInt();
        this.userName = in.readString();
    }

    public static final Parcelable.Creator<RecommendFollowModel> CREATOR = new Parcelable.Creator<RecommendFollowModel>() {
        @Override
        public RecommendFollowModel createFromParcel(Parcel source) {
            return new RecommendFollowModel(source);
        }

        @Override
        public RecommendFollowModel[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, for the framework
            // to fill.
            return new RecommendFollowModel[size];
        }
    };
}
