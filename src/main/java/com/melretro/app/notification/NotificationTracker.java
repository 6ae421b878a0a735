package com.melretro.app.notification;

import com.melretro.app.tracking.Tracker;

import javax.inject.Inject;

/** Tracks the click on a notification: its campaign (or fixed name) and its notification id. */
public class NotificationTracker {

    private final Tracker tracker;

    @Inject
    public NotificationTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    public void track(String campaign, int id) {
        tracker.trackEvent("notification", campaign, String.valueOf(id));
    }
}
