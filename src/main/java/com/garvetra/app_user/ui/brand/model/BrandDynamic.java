/*
 * Brand feed post holding text, cover, video link, counts and the poster's profile, made
 * Parcelable so it can travel in Intents or Bundles. writeToParcel and the protected constructor
 * handle the fields in identical order, because a Parcel returns values by position.
 */
package com.garvetra.app_user.ui.brand.model;

import android.os.Parcel;
import android.os.Parcelable;

import function.data.BaseModel;

public class BrandDynamic implements BaseModel, Parcelable {

    public String dynamicType;
    public String dynamicId;
    public String content;
    public boolean praised;
    public String userId;
    public String publishTime;
    public String cover;
    public String playUrl;
    public int commentCount;
    /**
     * shareCount and viewCount are strings while commentCount and praiseCount are ints; the reads
     * at the matching positions must use readString or readInt to fit.
     */
    public String shareCount;
    public int praiseCount;
    public String viewCount;
    public String userType;
    public String userName;
    public String avatar;
    public String account;
    public boolean isLiving;
    public String profile;

    protected BrandDynamic(Parcel in) {
        dynamicType = in.readString();
        dynamicId = in.readString();
        content = in.readString();
        // Booleans travel as one byte: 1 for true, 0 for false, and any nonzero byte reads back as
        // true.
        praised = in.readByte() != 0;
        userId = in.readString();
        publishTime = in.readString();
        cover = in.readString();
        playUrl = in.readString();
        commentCount = in.readInt();
        shareCount = in.readString();
        praiseCount = in.readInt();
        viewCount = in.readString();
        userType = in.readString();
        userName = in.readString();
        avatar = in.readString();
        account = in.readString();
        isLiving = in.readByte() != 0;
        profile = in.readString();
    }

    /**
     * Static hook that Parcelable unmarshalling uses to rebuild posts and arrays of posts.
     */
    public static final Creator<BrandDynamic> CREATOR = new Creator<BrandDynamic>() {
        @Override
        public BrandDynamic createFromParcel(Parcel in) {
            return new BrandDynamic(in);
        }

        @Override
        public BrandDynamic[] newArray(int size) {
            return new BrandDynamic[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dynamicType);
        dest.writeString(dynamicId);
        dest.writeString(content);
        dest.writeByte((byte) (praised ? 1 : 0));
        dest.writeString(userId);
        dest.writeString(publishTime);
        dest.writeString(cover);
        dest.writeString(playUrl);
        dest.writeInt(commentCount);
        dest.writeString(shareCount);
        dest.writeInt(praiseCount);
        dest.writeString(viewCount);
        dest.writeString(userType);
        dest.writeString(userName);
        dest.writeString(avatar);
        dest.writeString(account);
        dest.writeByte((byte) (isLiving ? 1 : 0));
        dest.writeString(profile);
    }
}
