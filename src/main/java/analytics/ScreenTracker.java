/*
 * Sends the product-details screen view as a state named "PDP", with the page type set to the same
 * value.
 */
package analytics;

import java.util.Map;

import app.analytics2.AnalyticsTracker;

/**
 * Screen views that are sent without page details.
 */
public final class ScreenTracker {

    private ScreenTracker() {
    }

    public static void trackProductDetails() {
        Map<String, String> contextMap = AnalyticsTracker.events.createContextMap();
        contextMap.put("ev_pagetype", "PDP");
        // The state name and the ev_pagetype value are both "PDP".
        AnalyticsTracker.events.trackState("PDP", contextMap);
    }
}
