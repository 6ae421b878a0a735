/*
 * Builds and sends the analytics events of the my-list screen: adding from search, removing or
 * re-adding products and free-text items, sharing and clearing the list. Each method starts from a
 * fresh context map from AnalyticsTracker.events and fills in that event's keys. It sets the
 * event's own key to "1" and sends the map through trackAction under that same name. Product
 * events describe the item in "&&products" as ";label;;;ch_code". The object keeps no state, so
 * the methods can be called in any order.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list

import app.analytics2.AnalyticsTracker

object MyListTracker {
    /**
     * Adds the fixed country prefix, for example "123" becomes "ch_123". Every product id and
     * fallback label in this object is built this way.
     */
    private fun formatProductCode(productCode: String): String {
        return String.format("%s_%s", "ch", productCode)
    }

    @JvmStatic
    fun trackAddFromSearch(
        searchTerm: String,
        searchResultPosition: Int,
        productCode: String,
        freeTextItem: String,
        productCodeWithMultiLanguage: String
    ) {
        // Cast to allow null values, so that product fields can be set to null for events that
        // carry no product.
        val tracking = AnalyticsTracker.events.createContextMap() as MutableMap<String, String?>
        // A non-empty multi-language code wins; otherwise the label falls back to the prefixed
        // code, for example ";ch_123;;;ch_123".
        val label =
            if (productCodeWithMultiLanguage.length > 0) productCodeWithMultiLanguage else formatProductCode(
                productCode
            )
        tracking["ev_internalsearchterm"] = searchTerm
        tracking["ev_internalsearchtermposition"] = searchResultPosition.toString()
        // Product fields are nulled when a free-text item is given or the product code is empty.
        // For example, ("", "123") fills "&&products", while ("milk", "123") or ("", "") leave it
        // null.
        if (!(freeTextItem.length == 0) || !(productCode.length > 0)) {
            tracking["ev_sku"] = null
            tracking["&&products"] = null
        } else {
            tracking["ev_sku"] = ""
            tracking["&&products"] = String.format(
                ";%s;;;%s",
                label,
                formatProductCode(productCode)
            )
        }

        tracking["e_add_product_to_wishlist"] = "1"
        tracking["ev_pagename"] = ""
        tracking["ev_listType"] = "myList:Search"
        // Written for every add, so a product add carries the empty string passed in by the
        // caller.
        tracking["ev_freetext_item"] = freeTextItem

        AnalyticsTracker.events.trackAction(
            "e_add_product_to_wishlist",
            tracking as MutableMap<String, String>
        )
    }

    @JvmStatic
    fun trackRemoveProduct(productCode: String, screenName: String, productCodeWithMultiLanguage: String) {
        val tracking = AnalyticsTracker.events.createContextMap() as MutableMap<String, String?>
        // An empty code means no product line; otherwise the label is chosen as in
        // trackAddFromSearch.
        if (productCode.length == 0) {
            tracking["ev_sku"] = null
            tracking["&&products"] = null
        } else {
            val label =
                if (productCodeWithMultiLanguage.length > 0) productCodeWithMultiLanguage else formatProductCode(
                    productCode
                )
            tracking["ev_sku"] = ""
            tracking["&&products"] = String.format(";%s;;;%s", label, formatProductCode(productCode))
        }
        tracking["e_remove_product_from_wishlist"] = "1"
        // The caller's screen name becomes the list type, where the search add always sends
        // "myList:Search".
        tracking["ev_listType"] = screenName

        AnalyticsTracker.events.trackAction(
            "e_remove_product_from_wishlist",
            tracking as MutableMap<String, String>
        )
    }

    /**
     * Free-text events never carry a product, so both product fields are always null.
     */
    fun trackFreeTextReadded(freetextName: String) {
        val tracking = AnalyticsTracker.events.createContextMap() as MutableMap<String, String?>
        tracking["ev_sku"] = null
        tracking["&&products"] = null
        tracking["ev_freetext_item"] = freetextName
        tracking["e_item_readded"] = "1"

        AnalyticsTracker.events.trackAction(
            "e_item_readded",
            tracking as MutableMap<String, String>
        )
    }

    /**
     * Uses the same event name as trackRemoveProduct and is told apart only by "ev_freetext_item".
     */
    fun trackFreeTextRemoved(freetextName: String) {
        val tracking = AnalyticsTracker.events.createContextMap() as MutableMap<String, String?>
        tracking["ev_sku"] = null
        tracking["&&products"] = null
        tracking["ev_freetext_item"] = freetextName
        tracking["e_remove_product_from_wishlist"] = "1"

        AnalyticsTracker.events.trackAction(
            "e_remove_product_from_wishlist",
            tracking as MutableMap<String, String>
        )
    }

    /**
     * The label here is always the prefixed code, so both halves of "&&products" are the same, for
     * example ";ch_123;;;ch_123". Unlike the add and remove events, "ev_sku" is null even though a
     * product is set.
     */
    fun trackProductReadded(productCode: String) {
        val tracking = AnalyticsTracker.events.createContextMap() as MutableMap<String, String?>
        val label = formatProductCode(productCode)
        tracking["ev_sku"] = null
        tracking["&&products"] = String.format(";%s;;;%s", label, formatProductCode(productCode))
        tracking["ev_freetext_item"] = null
        tracking["e_item_readded"] = "1"

        AnalyticsTracker.events.trackAction(
            "e_item_readded",
            tracking as MutableMap<String, String>
        )
    }

    /**
     * The channel name is passed through as given.
     */
    fun trackSocialShare(channelName: String) {
        val tracking = AnalyticsTracker.events.createContextMap() as MutableMap<String, String?>
        tracking["ev_social_ch_shared"] = channelName
        tracking["e_social_ch_shared"] = "1"

        AnalyticsTracker.events.trackAction(
            "e_social_ch_shared",
            tracking as MutableMap<String, String>
        )
    }

    /**
     * Carries only the event flag, with no item data.
     */
    fun trackRemoveAll() {
        val tracking = AnalyticsTracker.events.createContextMap() as MutableMap<String, String?>
        tracking["e_remove_all"] = "1"

        AnalyticsTracker.events.trackAction(
            "e_remove_all",
            tracking as MutableMap<String, String>
        )
    }
}
