/*
 * Holds a text commentName and three ints, commentNo, score and sort, and flattens them into an
 * Android Parcel. writeToParcel and the Parcel constructor must handle the four fields in the same
 * order. ScoreGroup rebuilds lists of these entries through CREATOR.
 */
package com.garvetra.app_user.ui.client.shop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonGroupList implements Parcelable {
    private String commentName;
    private int commentNo;
    private int score;
    private int sort;

    public String getCommentName() {
        return commentName;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public int getCommentNo() {
        return commentNo;
    }

    public void setCommentNo(int commentNo) {
        this.commentNo = commentNo;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commentName);
        dest.writeInt(this.commentNo);
        dest.writeInt(this.score);
        dest.writeInt(this.sort);
    }

    public CommonGroupList() {
    }

    protected CommonGroupList(Parcel in) {
        this.commentName = in.readString();
        this.commentNo = in.readInt();
        this.score = in.readInt();
        this.sort = in.readInt();
    }

    public static final Parcelable.Creator<CommonGroupList> CREATOR = new Parcelable.Creator<CommonGroupList>() {
        @Override
        public CommonGroupList createFromParcel(Parcel source) {
            return new CommonGroupList(source);
        }

        @Override
        public CommonGroupList[] newArray(int size) {
            // Allocates an array whose slots are all null; Parcel code fills them.
            return new CommonGroupList[size];
        }
    };
}
