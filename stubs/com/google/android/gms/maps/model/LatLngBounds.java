// Stand-in for com.google.android.gms.maps.model.LatLngBounds (Google Maps SDK, play-services-maps, not served).
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * Nothing checks that southwest lies south of northeast, unlike the Maps SDK, which throws
     * IllegalArgumentException then.
     */
    public LatLngBounds(@NonNull LatLng southwest, @NonNull LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    @NonNull
    public LatLng getCenter() {
        double lat = (southwest.latitude + northeast.latitude) / 2.0;
        double east = northeast.longitude;
        double west = southwest.longitude;
        double lng = west <= east ? (east + west) / 2.0 : (east + 360.0 + west) / 2.0;
        return new LatLng(lat, lng);
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.NaN;
        private double east = Double.NaN;

        @NonNull
        public Builder include(@NonNull LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            double lng = point.longitude;
            if (Double.isNaN(west)) {
                west = lng;
                east = lng;
            } else if (!contains(lng)) {
                if (((west - lng + 360.0) % 360.0) < ((lng - east + 360.0) % 360.0)) {
                    west = lng;
                } else {
                    east = lng;
                }
            }
            return this;
        }

        private boolean contains(double lng) {
            return west <= east ? west <= lng && lng <= east : west <= lng || lng <= east;
        }

        @NonNull
        public LatLngBounds build() {
            if (Double.isNaN(west)) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
