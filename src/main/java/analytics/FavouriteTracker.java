/*
 * Sends a wishlist add or remove event for a product. Each public method picks the action name,
 * and send builds a context map with that action set to "1", the product entry and the list type,
 * then tracks it as an action of the same name.
 */
package analytics;

import androidx.annotation.Nullable;

import java.util.Map;

import app.analytics2.AnalyticsTracker;

/**
 * Favourite events of the product screen, sent under the wishlist actions.
 */
public final class FavouriteTracker {

    /**
     * Only static members; no instances.
     */
    private FavouriteTracker() {
    }

    public static void trackAdded(@Nullable String productCode, boolean isProduct) {
        send("e_add_product_to_wishlist", productCode, isProduct);
    }

    public static void trackRemoved(@Nullable String productCode, boolean isProduct) {
        send("e_remove_product_from_wishlist", productCode, isProduct);
    }

    private static void send(String action, @Nullable String productCode, boolean isProduct) {
        Map<String, String> contextMap = AnalyticsTracker.events.createContextMap();
        contextMap.put(action, "1");
        if (productCode != null) {
            // A code of "123" gives ";ch_123"; a null code leaves the products key out entirely.
            contextMap.put("&&products", ";ch_" + productCode);
        }
        // True marks the event with list type "PDP", false with "RDP".
        contextMap.put("ev_listType", isProduct ? "PDP" : "RDP");
        AnalyticsTracker.events.trackAction(action, contextMap);
    }
}
