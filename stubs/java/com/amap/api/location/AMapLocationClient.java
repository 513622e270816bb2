/*
 * Stands in for the AMap location SDK's client (com.amap.api.location.AMapLocationClient). The
 * served SDK (5.5.0) gives no fix under Robolectric: it locates through cell and Wi-Fi data and
 * the AMap servers, and reports error 13. This stand-in reports the platform's own location
 * instead: the newest last known location of Android's LocationManager (which a run sets, e.g.
 * through Robolectric's ShadowLocationManager), with the address Android's Geocoder gives for it
 * (city and ad codes from the address extras "cityCode" / "adCode" when present). Without the
 * location permission it reports error 12, without any known location error 13. Results go to the
 * listener on the main thread, once or every interval until stopLocation.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locate();
            boolean once = option.isOnceLocation();
            if (once) {
                // before the listener: it may ask for another fix from inside the callback
                started = false;
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            if (!once && started) {
                handler.postDelayed(this, Math.max(1000, option.getInterval()));
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AMapLocation failure = new AMapLocation("");
            failure.setError(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "location permission not granted");
            return failure;
        }
        Location last = lastKnownLocation();
        if (last == null) {
            AMapLocation failure = new AMapLocation("");
            failure.setError(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location known on this device");
            return failure;
        }
        AMapLocation location = new AMapLocation(last);
        if (option.isNeedAddress()) {
            Address address = address(last);
            if (address != null) {
                Bundle extras = address.getExtras();
                location.setAddress(address.getCountryName(), address.getAdminArea(),
                        address.getLocality() != null ? address.getLocality() : address.getSubAdminArea(),
                        address.getSubLocality(),
                        extras == null ? null : extras.getString("cityCode"),
                        extras == null ? null : extras.getString("adCode"));
            }
        }
        return location;
    }

    @SuppressWarnings("MissingPermission")
    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location newest = null;
        for (String provider : manager.getAllProviders()) {
            Location candidate = manager.getLastKnownLocation(provider);
            if (candidate != null && (newest == null || candidate.getTime() > newest.getTime())) {
                newest = candidate;
            }
        }
        return newest;
    }

    @SuppressWarnings("deprecation")
    private Address address(Location location) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return found == null || found.isEmpty() ? null : found.get(0);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
