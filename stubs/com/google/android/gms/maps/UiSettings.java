// Stand-in for com.google.android.gms.maps.UiSettings (Google Maps SDK, play-services-maps, not served): keeps the settings.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }
}
