/*
 * Holds a city that can be sent through a Parcel. writeToParcel and the Parcel constructor must
 * keep the same order (id, name, areaImage), because the values are read back by position. The
 * two-argument constructor leaves areaImage null.
 */
package com.garvetra.app_user.ui.life.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city of the local-life city list. Parcelable, so the chosen city goes back in a result Intent.
 */
public class City implements Parcelable {
    public String id;
    public String name;
    public String areaImage;

    public City(String id, String name) {
        this.id = id;
        this.name = name;
    }

    protected City(Parcel in) {
        id = in.readString();
        name = in.readString();
        areaImage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(areaImage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by name to rebuild a City from a Parcel.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
