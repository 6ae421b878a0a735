package com.melretro.app.tracking;

import android.content.Intent;
import android.text.TextUtils;

import com.adobe.marketing.mobile.MobileCore;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tracks the screen views and actions of the com.melretro screens through the app's analytics
 * (MobileCore.trackState / trackAction).
 */
@Singleton
public class Tracker {

    /** A screen that tracks its own view. */
    public interface TrackingListener {
        void trackScreenView();
    }

    @Inject
    public Tracker() {
    }

    public void track(TrackingEvent event) {
        if (event == null) {
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("category", event.getCategory());
        String state = TextUtils.isEmpty(event.getName()) ? event.getCategory() : event.getName();
        MobileCore.trackState(state, data);
    }

    /** Tracks the view handed on by the previous screen under "intent.extra.viewtracking". */
    public void track(Intent intent) {
        if (intent != null) {
            track((TrackingEvent) intent.getParcelableExtra("intent.extra.viewtracking"));
        }
    }

    public void track(TrackingEventBuilder builder) {
        trackEvent(builder.getCategory(), builder.getAction(), null);
    }

    public void trackEvent(String category, String action, String label) {
        Map<String, String> data = new HashMap<>();
        data.put("category", category);
        if (label != null) {
            data.put("label", label);
        }
        MobileCore.trackAction(action, data);
    }
}
