package com.melretro.app.mapconsent.presentation;

import com.melretro.app.tracking.Tracker;
import com.melretro.app.tracking.TrackingEvent;

/** Tracks the views and the choices of the map consent screen. */
final class MapConsentTracker {

    private static final Tracker TRACKER = new Tracker();

    private MapConsentTracker() {
    }

    static void trackView(TrackingEvent event) {
        TRACKER.track(event);
    }

    static void trackAction(String category, String action) {
        TRACKER.trackEvent(category, action, null);
    }
}
