/*
 * Wraps one AMap location client in a shared static instance that fetches a single high-accuracy
 * fix with address data. getInstance builds the client on first use and installs a listener that
 * caches each successful fix and passes results to the current callback. startLocation stores the
 * callback, asks for location permissions, and starts the client only when they are granted.
 * stopLocation drops the callback, and destroyLocation releases the client and clears the shared
 * instance.
 */
package function.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Autonavi positioning
 */
public class MapLocationUtil {
    private static MapLocationUtil util;
    private AMapLocation aMapLocation;
    private AMapLocationClient client;
    private AMapLocationListener listener;
    private LocationCallBack callBack;
    private AMapLocationClientOption mLocationOption;

    public interface LocationCallBack {
        void onSuccess(AMapLocation aMapLocation);

        void onError(int errorCode, String errorMessage);
    }

    public static MapLocationUtil getInstance(Context context) {
        if (util == null)
            util = new MapLocationUtil();
        // The lambda reads the static util rather than capturing an instance, so results reach
        // whichever callback the shared instance holds when the fix arrives.
        util.listener = aMapLocation -> {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    if (util.callBack != null) {
                        util.aMapLocation = aMapLocation;
                        util.callBack.onSuccess(aMapLocation);
                    }
                } else if (util.callBack != null) {
                    util.callBack.onError(aMapLocation.getErrorCode(), aMapLocation.getErrorInfo());
                }
            } else if (util.callBack != null) {
                // A null result is reported as error code -1 with a fixed message.
                util.callBack.onError(-1, "\u672a\u77e5\u9519\u8bef");
            }
        };
        util.initLocation(context);
        return util;
    }

    public AMapLocation getLastMapLocation() {
        // Never returns null: before any successful fix, a new empty placeholder location is
        // returned, so callers must check its fields.
        return aMapLocation == null ? new AMapLocation("") : aMapLocation;
    }

    /**
     * Initialize the map location information
     */
    @SuppressLint("MissingPermission")
    private void initLocation(Context context) {
        // Client and options are built only once; with a null context nothing is built, and a
        // later permission grant then starts nothing.
        if (client == null || mLocationOption == null) {
            if (context == null)
                return;
            client = new AMapLocationClient(context);
            mLocationOption = new AMapLocationClientOption();
            client.setLocationListener(listener);//设置定位回调监听
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//Set to high precision mode
            mLocationOption.setOnceLocation(true);//Set to single positioning
            mLocationOption.setOnceLocationLatest(true);
            mLocationOption.setNeedAddress(true);//Return address information
            mLocationOption.setWifiScan(false); //Do not actively scan wifi
            mLocationOption.setMockEnable(false);
            mLocationOption.setInterval(6000);//Set the positioning interval to 6s. Effective when single positioning is closed
            client.setLocationOption(mLocationOption);
        }
    }

    /**
     * Location tool initialization
     */
    public void startLocation(FragmentActivity activity, LocationCallBack locationCallBack) {
        // The callback is stored before the asynchronous permission request so the denial path and
        // the listener can both reach it.
        this.callBack = locationCallBack;
        requestPermissionsAndLocation(new RxPermissions(activity));
    }

    /**
     * Location tool initialization
     */
    public void startLocation(Fragment fragment, LocationCallBack locationCallBack) {
        this.callBack = locationCallBack;
        requestPermissionsAndLocation(new RxPermissions(fragment));
    }

    @SuppressLint("CheckResult")
    private void requestPermissionsAndLocation(RxPermissions rxPermissions) {
        // RxPermissions emits true only when every requested permission is granted; otherwise a
        // toast is shown and the callback gets the permission error code.
        rxPermissions
                .request(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        if (client != null)
                            client.startLocation();
                    } else {
                        ToastUtils.show("\u672a\u6388\u6743\u6743\u9650\uff0c\u90e8\u5206\u529f\u80fd\u4e0d\u80fd\u4f7f\u7528");
                        if (callBack != null)
                            callBack.onError(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "\u672a\u6388\u6743\u6743\u9650");
                    }
                });
    }

    /**
     * Stop positioning
     */
    public void stopLocation() {
        if (client != null)
            client.stopLocation();
        // A fix arriving after this is neither forwarded nor cached, because the listener stores
        // it only when a callback is set.
        callBack = null;

    }

    /**
     * Destroy positioning
     */
    public void destroyLocation() {
        if (null != client) {
            client.onDestroy();
            client = null;
        }
        // The next getInstance then creates a new object and client, while old references keep a
        // null client.
        util = null;
        callBack = null;
    }
}
