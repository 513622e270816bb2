/*
 * Pairs a comment count with a list of CommonGroupList entries and makes both parcelable.
 * writeToParcel writes the count and then the list, and the Parcel constructor reads them back in
 * that order. Each element is rebuilt through CommonGroupList.CREATOR.
 */
package com.garvetra.app_user.ui.client.shop.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ScoreGroup implements Parcelable {


    private int commentCount;
    /**
     * commentCount is stored separately and is never checked against this list's size.
     */
    private List<CommonGroupList> commonGroupLists;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<CommonGroupList> getCommonGroupLists() {
        return commonGroupLists;
    }

    public void setCommonGroupLists(List<CommonGroupList> commonGroupLists) {
        this.commonGroupLists = commonGroupLists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.commentCount);
        // A null list is written with length -1, and createTypedArrayList turns that back into
        // null. A null list therefore stays null after the round trip instead of becoming empty.
        dest.writeTypedList(this.commonGroupLists);
    }

    public ScoreGroup() {
    }

    protected ScoreGroup(Parcel in) {
        this.commentCount = in.readInt();
        this.commonGroupLists = in.createTypedArrayList(CommonGroupList.CREATOR);
    }

    public static final Parcelable.Creator<ScoreGroup> CREATOR = new Parcelable.Creator<ScoreGroup>() {
        @Override
        public ScoreGroup createFromParcel(Parcel source) {
            return new ScoreGroup(source);
        }

        @Override
        public ScoreGroup[] newArray(int size) {
            return new ScoreGroup[size];
        }
    };
}
