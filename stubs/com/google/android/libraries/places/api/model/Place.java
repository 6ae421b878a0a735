// Stand-in for com.google.android.libraries.places.api.model.Place (Google Places SDK, not served).
package com.google.android.libraries.places.api.model;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {
    public enum Field {
        LAT_LNG,
        NAME
    }

    @Nullable
    public abstract LatLng getLatLng();

    @Nullable
    public abstract String getName();
}
