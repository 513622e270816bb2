/*
 * Holds one ticket as read-only data and carries it between screens through a Parcel.
 * writeToParcel and the Parcel constructor handle the sixteen fields in the same order and with
 * matching types. Adding or moving a field means changing both together; otherwise every later
 * field is read from the wrong position. groupTicket goes as a Java-serialized object, so every
 * class reachable from GroupTicket must stay Serializable.
 */
package com.garvetra.app_user.ui.life.model.goodsticket;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A cash (type 1) or group-buy (type 2) ticket. validTimeType 0 ends on validEndTime, 1 lasts
 * validDays after buying; residueBuyTime is the time left to buy in milliseconds. Parcelable, so
 * the order screen gets it in its Intent.
 */
public class GoodsTicket implements Parcelable {
    private String id;
    private String name;
    private int type;
    private float salePrice;
    private float deductionAmount;
    private List<String> pictureList;
    private String serviceInfo;
    private String storeName;
    private int useCount;
    private int validTimeType;
    private String validEndTime;
    private int validDays;
    private String useRuleDesc;
    private long residueBuyTime;
    private int builderType;
    private GroupTicket groupTicket;

    /**
     * The only constructor reads a Parcel, so the order here must mirror writeToParcel exactly.
     */
    protected GoodsTicket(Parcel in) {
        id = in.readString();
        name = in.readString();
        type = in.readInt();
        salePrice = in.readFloat();
        deductionAmount = in.readFloat();
        // Paired with writeStringList; a null list comes back as null.
        pictureList = in.createStringArrayList();
        serviceInfo = in.readString();
        storeName = in.readString();
        useCount = in.readInt();
        validTimeType = in.readInt();
        validEndTime = in.readString();
        validDays = in.readInt();
        useRuleDesc = in.readString();
        // Read as a long to match writeLong. Reading it as an int would shift the next two fields.
        residueBuyTime = in.readLong();
        builderType = in.readInt();
        // readSerializable rebuilds GroupTicket with Java serialization; a null one comes back as
        // null.
        groupTicket = (GroupTicket) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeFloat(salePrice);
        dest.writeFloat(deductionAmount);
        dest.writeStringList(pictureList);
        dest.writeString(serviceInfo);
        dest.writeString(storeName);
        dest.writeInt(useCount);
        dest.writeInt(validTimeType);
        dest.writeString(validEndTime);
        dest.writeInt(validDays);
        dest.writeString(useRuleDesc);
        dest.writeLong(residueBuyTime);
        dest.writeInt(builderType);
        // Serializes the whole GroupTicket with its goods lists, so it must stay the last write,
        // matching the read order.
        dest.writeSerializable(groupTicket);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by name when an Intent extra holds a GoodsTicket.
     */
    public static final Creator<GoodsTicket> CREATOR = new Creator<GoodsTicket>() {
        @Override
        public GoodsTicket createFromParcel(Parcel in) {
            return new GoodsTicket(in);
        }

        @Override
        public GoodsTicket[] newArray(int size) {
            return new GoodsTicket[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public float getDeductionAmount() {
        return deductionAmount;
    }

    public List<String> getPictureList() {
        return pictureList;
    }

    public String getServiceInfo() {
        return serviceInfo;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getUseCount() {
        return useCount;
    }

    public int getValidTimeType() {
        return validTimeType;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public int getValidDays() {
        return validDays;
    }

    public String getUseRuleDesc() {
        return useRuleDesc;
    }

    public long getResidueBuyTime() {
        return residueBuyTime;
    }

    public int getBuilderType() {
        return builderType;
    }

    public GroupTicket getGroupTicket() {
        return groupTicket;
    }
}
