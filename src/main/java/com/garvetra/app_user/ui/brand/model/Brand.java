/*
 * Brand record that Android can pass between components as a Parcel. writeToParcel writes the
 * fields in declared order, and the protected constructor reads them back in that same order.
 * CREATOR is the static hook the Parcelable machinery uses to rebuild single instances and arrays.
 * A Parcel stores no field names, so both sequences must stay in lockstep: adding, removing or
 * reordering a field on one side shifts every later value.
 */
package com.garvetra.app_user.ui.brand.model;

import android.os.Parcel;
import android.os.Parcelable;

import function.data.BaseModel;

public class Brand implements BaseModel, Parcelable {
    public String brandId;
    public String brandName;
    public String brandLogo;
    /**
     * The investment bounds are kept as strings, so no numeric range check or parsing happens
     * here.
     */
    public String minInvestmentExpenses;
    public String maxInvestmentExpenses;
    public String[] labels;
    public String materialUrl;
    public String recommend;
    public String companyName;
    public String information;
    public int applyNum;
    public int storeNum;
    public int storeJoinNum;
    public int fraction;
    public String address;
    public String createTime;
    public String mainProject;
    public String[] joinUrl;
    public boolean participate;
    public int followerNum;
    public String authenticationLabels;
    public String authenticationLabelName;
    public String followType;

    /**
     * Only CREATOR calls this constructor; each read must match the type and position of the write
     * in writeToParcel.
     */
    protected Brand(Parcel in) {
        brandId = in.readString();
        brandName = in.readString();
        brandLogo = in.readString();
        minInvestmentExpenses = in.readString();
        maxInvestmentExpenses = in.readString();
        // createStringArray pairs with writeStringArray, which writes a length before the
        // elements; a null array round-trips as null.
        labels = in.createStringArray();
        materialUrl = in.readString();
        recommend = in.readString();
        companyName = in.readString();
        information = in.readString();
        applyNum = in.readInt();
        storeNum = in.readInt();
        storeJoinNum = in.readInt();
        fraction = in.readInt();
        address = in.readString();
        createTime = in.readString();
        mainProject = in.readString();
        joinUrl = in.createStringArray();
        // A Parcel has no boolean read here, so the flag travels as a byte: true is written as 1,
        // and any nonzero byte reads back as true.
        participate = in.readByte() != 0;
        followerNum = in.readInt();
        authenticationLabels = in.readString();
        authenticationLabelName = in.readString();
        followType = in.readString();
    }

    public static final Creator<Brand> CREATOR = new Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel in) {
            return new Brand(in);
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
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
        dest.writeString(brandId);
        dest.writeString(brandName);
        dest.writeString(brandLogo);
        dest.writeString(minInvestmentExpenses);
        dest.writeString(maxInvestmentExpenses);
        dest.writeStringArray(labels);
        dest.writeString(materialUrl);
        dest.writeString(recommend);
        dest.writeString(companyName);
        dest.writeString(information);
        dest.writeInt(applyNum);
        dest.writeInt(storeNum);
        dest.writeInt(storeJoinNum);
        dest.writeInt(fraction);
        dest.writeString(address);
        dest.writeString(createTime);
        dest.writeString(mainProject);
        dest.writeStringArray(joinUrl);
        dest.writeByte((byte) (participate ? 1 : 0));
        dest.writeInt(followerNum);
        dest.writeString(authenticationLabels);
        dest.writeString(authenticationLabelName);
        dest.writeString(followType);
    }
}
