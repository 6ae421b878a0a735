// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps SDK, play-services-maps, not served): keeps its position, snippet, icon, alpha and
// visibility.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Marker {
    private final LatLng position;
    private final String snippet;
    private BitmapDescriptor icon;
    private float alpha;
    private boolean visible = true;

    public Marker(@NonNull MarkerOptions options) {
        position = options.position;
        snippet = options.snippet;
        icon = options.icon;
        alpha = options.alpha;
    }

    @NonNull
    public LatLng getPosition() {
        return position;
    }

    @Nullable
    public String getSnippet() {
        return snippet;
    }

    public void setIcon(@Nullable BitmapDescriptor iconDescriptor) {
        icon = iconDescriptor;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Takes the marker off the map; the stand-in only hides it. */
    public void remove() {
        visible = false;
    }
}
