/*
 * Holds a category's id, name and icon as a Parcelable, so it can be passed between Android
 * components; CREATOR rebuilds it through the Parcel constructor.
 */
package com.garvetra.app_user.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分类：id、名称与图标地址
 */
public class Category implements Parcelable {
    public String id;
    public String name;
    public String icon;

    public Category() {
    }

    protected Category(Parcel in) {
        id = in.readString();
        name = in.readString();
        icon = in.readString();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must write id, name and icon in the same order the Parcel constructor reads them, or
        // each value lands in the wrong field when unparcelled.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(icon);
    }
}
