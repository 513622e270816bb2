/*
 * Stands in for the Baidu location SDK's client (com.baidu.location.LocationClient), whose native
 * locator and servers cannot run here. It reports the platform's own location: the newest last
 * known location of Android's LocationManager (which a run sets, e.g. through Robolectric's
 * ShadowLocationManager), with the address Android's Geocoder gives for it. Without the location
 * permission or any known location it reports type 62 (no fix). Results go to the registered
 * listeners on the main thread, once, or every scan span until stop.
 */
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = locate();
            for (BDAbstractLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
            if (option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
            } else {
                started = false;
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation locate() {
        BDLocation location = new BDLocation();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return location;
        }
        Location last = lastKnownLocation();
        if (last == null) {
            return location;
        }
        // The type comes only from the provider name: a gps fix is 61, and a fix from any other
        // provider is 161, whereas the SDK takes the type from how its own service located the
        // device.
        location.setLocType(LocationManager.GPS_PROVIDER.equals(last.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        location.setLatitude(last.getLatitude());
        location.setLongitude(last.getLongitude());
        // When Geocoder is missing, fails or finds nothing, the four address fields stay null;
        // otherwise locality is used as the city and falls back to the sub-admin area, and the
        // sub-locality becomes the district.
        if (option.isNeedAddress()) {
            Address address = address(last);
            if (address != null) {
                location.setCountry(address.getCountryName());
                location.setProvince(address.getAdminArea());
                location.setCity(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea());
                location.setDistrict(address.getSubLocality());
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
