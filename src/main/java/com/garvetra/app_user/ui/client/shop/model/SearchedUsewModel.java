/*
 * Holds a searched user's record (ids, name, avatar, tag name, fan count, attention type and a
 * userAttentionMe flag) and makes it Parcelable. writeToParcel and the Parcel constructor walk the
 * seven fields in one fixed order, which both must keep. CREATOR rebuilds instances from a Parcel
 * or allocates arrays of them.
 */
package com.garvetra.app_user.ui.client.shop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchedUsewModel implements Parcelable {

    private int attentionType;
    private String avatar;
    private int fansNum;
    private String tagName;
    private boolean userAttentionMe;
    private int userId;
    private String userName;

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.attentionType);
        dest.writeString(this.avatar);
        dest.writeInt(this.fansNum);
        dest.writeString(this.tagName);
        // The flag goes out as a single byte: 1 for true, 0 for false.
        dest.writeByte(this.userAttentionMe ? (byte) 1 : (byte) 0);
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
    }

    public SearchedUsewModel() {
    }

    /**
     * Reads must mirror writeToParcel field for field. If a field is inserted in one method but
     * not the other, every later read lands on the wrong value.
     */
    protected SearchedUsewModel(Parcel in) {
        this.attentionType = in.readInt();
        this.avatar = in.readString();
        this.fansNum = in.readInt();
        this.tagName = in.readString();
        // Any nonzero byte reads as true, so the 1 written for true comes back true and the 0
        // comes back false.
        this.userAttentionMe = in.readByte() != 0;
        this.userId = in.readInt();
        this.userName = in.readString();
    }

    public static final Parcelable.Creator<SearchedUsewModel> CREATOR = new Parcelable.Creator<SearchedUsewModel>() {
        @Override
        public SearchedUsewModel createFromParcel(Parcel source) {
            return new SearchedUsewModel(source);
        }

        @Override
        public SearchedUsewModel[] newArray(int size) {
            // Returns an array of nulls sized by the caller; Parcel code fills the slots.
            return new SearchedUsewModel[size];
        }
    };
}
