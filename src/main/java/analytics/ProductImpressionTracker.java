/*
 * Sends product-view and impression events. Both public methods go through send, which sets the
 * action key to "1" and adds the product entry before tracking the action under the same name.
 */
package analytics;

import java.util.Map;

import app.analytics2.AnalyticsTracker;

/**
 * Product view and impression events of the product screen.
 */
public final class ProductImpressionTracker {

    /**
     * Only static members; no instances.
     */
    private ProductImpressionTracker() {
    }

    public static void trackView(String productCode) {
        send("prodView", productCode);
    }

    public static void trackImpression(String productCode) {
        send("e_product_impression", productCode);
    }

    private static void send(String action, String productCode) {
        Map<String, String> contextMap = AnalyticsTracker.events.createContextMap();
        contextMap.put(action, "1");
        // For example, code "A" is sent as ";ch_A".
        contextMap.put("&&products", ";ch_" + productCode);
        AnalyticsTracker.events.trackAction(action, contextMap);
    }
}
