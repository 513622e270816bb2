/*
 * Stands in for the AMap location SDK's request settings (com.amap.api.location.AMapLocationClientOption).
 * The stand-in client reads the one-shot flag, the interval and whether an address is wanted.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving,
        Device_Sensors,
        Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;
    private boolean onceLocationLatest;
    private boolean needAddress = true;
    private boolean wifiScan = true;
    private boolean mockEnable;
    private long interval = 2000;

    /**
     * In this stub the location mode, Wi-Fi scan and mock flags are stored but never read, so
     * setting them changes no fix, unlike the SDK.
     */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        onceLocationLatest = latest;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean need) {
        needAddress = need;
        return this;
    }

    public AMapLocationClientOption setWifiScan(boolean scan) {
        wifiScan = scan;
        return this;
    }

    public AMapLocationClientOption setMockEnable(boolean enable) {
        mockEnable = enable;
        return this;
    }

    /** Milliseconds between fixes when not one-shot. */
    public AMapLocationClientOption setInterval(long intervalMs) {
        interval = intervalMs;
        return this;
    }

    /**
     * In this stub setOnceLocationLatest also counts as one-shot, whereas the SDK reports the two
     * flags through separate public getters.
     */
    boolean isOnceLocation() {
        return onceLocation || onceLocationLatest;
    }

    boolean isNeedAddress() {
        return needAddress;
    }

    long getInterval() {
        return interval;
    }
}
