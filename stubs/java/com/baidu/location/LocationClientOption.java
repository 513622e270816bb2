/*
 * Stands in for the Baidu location SDK's request settings (com.baidu.location.LocationClientOption).
 * The stand-in client reads the repeat interval and whether an address is wanted; coordinates
 * are reported as the platform gives them, whatever coordinate type is asked for.
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy,
        Battery_Saving,
        Device_Sensors
    }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coorType = "gcj02";
    private int scanSpan;
    private boolean needAddress;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Milliseconds between fixes; below 1000 means a single fix. */
    public void setScanSpan(int scanSpanMs) {
        scanSpan = scanSpanMs;
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    int getScanSpan() {
        return scanSpan;
    }

    boolean isNeedAddress() {
        return needAddress;
    }
}
