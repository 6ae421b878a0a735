// Stand-in for com.google.android.gms.maps.MapsInitializer (Google Maps SDK, play-services-maps, not served).
package com.google.android.gms.maps;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized int initialize(@NonNull Context context) {
        return ConnectionResult.SUCCESS;
    }
}
