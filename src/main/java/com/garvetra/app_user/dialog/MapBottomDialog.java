/*
 * A bottom sheet that offers navigation to a destination in one of three map apps. The Builder
 * collects latitude, longitude and address and, on the main thread, opens the sheet only if at
 * least one of the apps is installed. The sheet itself hides the entries of missing apps. A tap
 * builds that app's route URI from the builder's values, starts it with the intent limited to that
 * package, and dismisses the sheet; cancel only dismisses it.
 */
package com.garvetra.app_user.dialog;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garvetra.app_user.R;

import function.utils.ToastUtils;

/**
 * 选择地图应用进行导航：只列出已安装的高德、百度、腾讯地图，终点为给定的经纬度（GCJ-02）和地址
 */
public class MapBottomDialog extends BottomSheetDialog implements View.OnClickListener {

    /**
     * These package names are both checked for installation and set on the intent, so the route
     * opens only in the app that was chosen.
     */
    public static final String PACKAGE_AMAP = "com.autonavi.minimap";
    public static final String PACKAGE_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PACKAGE_TENCENT_MAP = "com.tencent.map";

    private final Builder mBuilder;
    private final Activity mActivity;

    protected MapBottomDialog(@NonNull Activity activity, Builder builder) {
        super(activity);
        mActivity = activity;
        mBuilder = builder;
        setContentView(View.inflate(activity, R.layout.dialog_map_bottom, null));
        showIfInstalled(R.id.tv_amap, PACKAGE_AMAP);
        showIfInstalled(R.id.tv_baidu_map, PACKAGE_BAIDU_MAP);
        showIfInstalled(R.id.tv_tencent_map, PACKAGE_TENCENT_MAP);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    /**
     * Hides the entry when its app is missing, but sets this dialog as the click handler either
     * way.
     */
    private void showIfInstalled(int viewId, String packageName) {
        View view = findViewById(viewId);
        view.setVisibility(isInstalled(mActivity, packageName) ? View.VISIBLE : View.GONE);
        view.setOnClickListener(this);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * becomes false. The method is static and package-visible so that the Builder can check before
     * the dialog exists.
     */
    static boolean isInstalled(Activity activity, String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        String lat = mBuilder.mLatitude;
        String lng = mBuilder.mLongitude;
        // Only the address is URI-encoded. Latitude and longitude go in as given, so they must
        // already be plain decimal text, and a builder that never had them set produces empty
        // parameters.
        String address = Uri.encode(mBuilder.mAddress);
        String uri = null;
        String packageName = null;
        if (id == R.id.tv_amap) {
            packageName = PACKAGE_AMAP;
            uri = "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dname=" + address + "&dev=0&t=0";
        } else if (id == R.id.tv_baidu_map) {
            packageName = PACKAGE_BAIDU_MAP;
            // This URI declares the coordinates as gcj02 explicitly; the other two URIs carry no
            // coordinate type.
            uri = "baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + address
                    + "&coord_type=gcj02&mode=driving";
        } else if (id == R.id.tv_tencent_map) {
            packageName = PACKAGE_TENCENT_MAP;
            uri = "qqmap://map/routeplan?type=drive&to=" + address + "&tocoord=" + lat + "," + lng;
        }
        // uri stays null for the cancel button, so no activity starts and the sheet just closes.
        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.setPackage(packageName);
            mActivity.startActivity(intent);
        }
        dismiss();
    }

    public static class Builder {
        private final Activity mActivity;
        /**
         * These default to empty strings, so a field that is never set yields empty query values
         * rather than the text "null".
         */
        private String mLongitude = "";
        private String mLatitude = "";
        private String mAddress = "";

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setLongitude(String longitude) {
            mLongitude = longitude;
            return this;
        }

        public Builder setLatitude(String latitude) {
            mLatitude = latitude;
            return this;
        }

        public Builder setAddress(String address) {
            mAddress = address;
            return this;
        }

        /**
         * Shows the choice, or only a hint when no map app is installed. Page scripts call in on
         * their own thread, so the dialog is shown from the main thread.
         */
        public void show() {
            mActivity.runOnUiThread(() -> {
                // The same three checks the sheet makes per entry, so the sheet is not opened when
                // every entry would be hidden.
                if (!isInstalled(mActivity, PACKAGE_AMAP) && !isInstalled(mActivity, PACKAGE_BAIDU_MAP)
                        && !isInstalled(mActivity, PACKAGE_TENCENT_MAP)) {
                    ToastUtils.show("未安装地图应用");
                    return;
                }
                new MapBottomDialog(mActivity, this).show();
            });
        }
    }
}
