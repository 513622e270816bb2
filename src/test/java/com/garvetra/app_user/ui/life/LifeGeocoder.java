package com.garvetra.app_user.ui.life;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow of the platform Geocoder: every Geocoder (the AMap stand-in makes its own) names the
 * address the test set, as a device's geocoder would for the located place.
 */
@Implements(Geocoder.class)
public class LifeGeocoder {
    static final List<Address> ADDRESSES = new ArrayList<>();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return new ArrayList<>(ADDRESSES);
    }
}
