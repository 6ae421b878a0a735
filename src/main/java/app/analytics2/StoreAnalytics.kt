/*
 * Reports store-related analytics. Each call fills a fresh context map and sends it: button clicks
 * and default-store changes as actions, finder availability as a state.
 */
package app.analytics2

object StoreAnalytics {

    @JvmStatic fun trackButtonLinkClick(buttonLinkName: String?) {
        val context = AnalyticsTracker.events.createContextMap()
        context["e_button_link_click"] = "1"
        context["ev_buttonlinkname"] = buttonLinkName.orEmpty()
        AnalyticsTracker.events.trackAction("e_button_link_click", context)
    }

    @JvmStatic
    fun trackStoreFinderAvailability(storeFinderAvailability: String?) {
        val context = AnalyticsTracker.events.createContextMap()
        context["ev_store_finder_availability"] = storeFinderAvailability.orEmpty()
        // Sent with trackState rather than trackAction, and without a "1" flag key.
        AnalyticsTracker.events.trackState("ev_store_finder_availability", context)
    }

    fun trackDefaultStore(storeInfo: String?, isDefault: Boolean) {
        val context = AnalyticsTracker.events.createContextMap()
        // The flag picks both the flag key and the action name; for example, false gives
        // "e_remove_default_store".
        val event = if (isDefault) "e_set_default_store" else "e_remove_default_store"
        context[event] = "1"
        context["ev_store_info"] = storeInfo.orEmpty()
        context["ev_customerid"] = ""
        AnalyticsTracker.events.trackAction(event, context)
    }
}
