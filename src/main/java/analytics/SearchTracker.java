/*
 * Tracks an internal search as an action that sets its event key to "1" and carries the search
 * term.
 */
package analytics;

import androidx.annotation.Nullable;

import java.util.Map;

import app.analytics2.AnalyticsTracker;

/**
 * Searches started from a product screen.
 */
public final class SearchTracker {

    private SearchTracker() {
    }

    public static void trackSearch(@Nullable String searchTerm) {
        Map<String, String> contextMap = AnalyticsTracker.events.createContextMap();
        contextMap.put("e_internal_searches", "1");
        // A null term is sent as an empty string, so the term key is always present.
        contextMap.put("ev_internalsearchterm", searchTerm != null ? searchTerm : "");
        AnalyticsTracker.events.trackAction("e_internal_searches", contextMap);
    }
}
