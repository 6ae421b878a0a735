/*
 * Turns cart, wishlist, quantity-notice and voucher actions into context maps sent with
 * AnalyticsTracker.events.trackAction. Cart events encode the product in a ';'-separated product
 * string built by EventParamsBuilder. They list the counted events with EventListBuilder, which
 * joins them with ','. Both builders are chains of setters that end in build. The add and remove
 * paths use the builders and buildRemoveEventParams, while the wishlist and voucher paths fill
 * their maps directly. The object keeps no state between calls.
 */
package app.analytics2

import android.text.TextUtils
import java.util.Locale
import webview.EventData
import webview.TrackingData

/**
 * Handles product-related events: add to cart, remove from cart, wishlist,
 * cart removal, minimum quantity notifications, and pin voucher events.
 */
object ProductTracker {

    // --- Builder helper: formats "$category;$productCode;$segment;$subSegment;event-structure;eVar-structure" ---

    private class EventParamsBuilder(
        private val productId: String,
        private val productCodeWithMultiLanguage: String
    ) {
        /**
         * Category, segment and sub-segment are only set here. As a result, build always writes an
         * empty first slot and two empty slots after the product code.
         */
        private var productCategory = ""
        private var productSegment = ""
        private var productSubSegment = ""
        /**
         * HashMap gives no insertion order, so the pairs within each slot can come out in any
         * order.
         */
        private val events = HashMap<String, String>()
        private val eVars = HashMap<String, String>()
        /**
         * Codes added after the main product, each written as its own product entry.
         */
        private val additionalServices = ArrayList<String>()

        /**
         * Example with no multi-language code, id "123", events event54=4.50 and event47=2, and
         * tags ["S1"]: the result is ";ch_123;;;event54=4.50|event47=2;eVar39=...|...,;ch_S1;;;",
         * with the order of pairs set by the HashMap.
         */
        fun build(): String {
            val sb = StringBuilder()
            sb.append(productCategory)
            sb.append(';')
            sb.append(resolveProductCode(productId))
            sb.append(';')
            sb.append(productSegment)
            sb.append(';')
            sb.append(productSubSegment)
            sb.append(';')
            appendMap(sb, events)
            sb.append(';')
            appendMap(sb, eVars)
            for (item in additionalServices) {
                sb.append(',')
                // Each extra entry also goes through resolveProductCode. A non-empty
                // multi-language code therefore replaces every service code as well as the main
                // one.
                sb.append(String.format(";%s;;;", resolveProductCode(item)))
            }
            return sb.toString()
        }

        fun addAdditionalServices(tags: List<String>?): EventParamsBuilder {
            // A null list throws NullPointerException at !! before anything is added.
            additionalServices.addAll(tags!!)
            return this
        }

        fun putEVar(key: String, value: String): EventParamsBuilder {
            eVars[key] = value
            return this
        }

        fun putEvent(key: String, value: String): EventParamsBuilder {
            events[key] = value
            return this
        }

        private fun appendMap(sb: StringBuilder, map: Map<String, String>) {
            var notFirst = false
            for ((k, v) in map) {
                if (notFirst) sb.append('|')
                sb.append(k)
                // An empty value writes just the key, so ("event47", "") becomes "event47".
                if (!TextUtils.isEmpty(v)) {
                    sb.append('=')
                    sb.append(v)
                }
                notFirst = true
            }
        }

        private fun resolveProductCode(productCode: String): String {
            // A non-empty multi-language code wins over the argument; otherwise the code gets the
            // ch_ prefix.
            return if (productCodeWithMultiLanguage.isNotEmpty()) productCodeWithMultiLanguage
            else "ch_$productCode"
        }
    }

    private class EventListBuilder {

        private val events = ArrayList<String>()

        fun build(): String {
            val sb = StringBuilder()
            var notFirst = false
            for (s in events) {
                // Example: scAdd and event96 give "scAdd,event96", and no events give an empty
                // string.
                if (notFirst) sb.append(',')
                sb.append(s)
                notFirst = true
            }
            return sb.toString()
        }

        fun addEvent(event: String): EventListBuilder {
            events.add(event)
            return this
        }
    }

    // --- tracking methods ---

    @JvmStatic
    fun trackProductAdded(trackProductAddedModel: TrackingData) {
        // The model's title is the product id, source the multi-language code, score the price,
        // priority the quantity, subtitle the alternate id and label the mbox id.
        val productId = trackProductAddedModel.title

        val eventParams = EventParamsBuilder(productId, trackProductAddedModel.source)
            .putEvent("event54", "%.2f".format(Locale.ROOT, trackProductAddedModel.score))
            .putEvent("event47", trackProductAddedModel.priority.toString())
            .putEVar("eVar39", "%.2f".format(Locale.ROOT, trackProductAddedModel.score))
            .putEVar("eVar40", trackProductAddedModel.priority.toString())
            .putEVar("eVar82", "ch_${trackProductAddedModel.subtitle ?: trackProductAddedModel.title}")
            .addAdditionalServices(trackProductAddedModel.tags)
            .build()

        val events = EventListBuilder()
            .addEvent("scAdd")
            .addEvent("event96")
            .addEvent("event54")
            .addEvent("event47")
            .addEvent("event82")
            .build()

        val contextMap = AnalyticsTracker.events.createContextMap()
        contextMap["m_scadd"] = "1"
        contextMap["&&products"] = eventParams
        contextMap["&&events"] = events

        if (trackProductAddedModel.isEnabled) {
            contextMap["m_scopen"] = "1"
        }

        val mboxId = trackProductAddedModel.label
        if (!mboxId.isNullOrBlank()) {
            contextMap["ev_mboxId"] = mboxId
        }

        // A priority of 3 sets e_multiple_add=1 and ev_add_to_cart_type=addto3. A priority of 1, 0
        // or less sets e_add_to_cart=1 and normal.
        val eventName = addToCartEventName(trackProductAddedModel.priority)
        contextMap[eventName] = "1"
        contextMap["ev_add_to_cart_type"] = addToCartType(trackProductAddedModel.priority)
        contextMap["ev_pagename"] = trackProductAddedModel.category
        contextMap["ev_dropship"] = "ch_${trackProductAddedModel.title}"

        AnalyticsTracker.events.trackAction("m_scadd", contextMap)
    }

    @JvmStatic
    fun trackProductRemoved(trackProductRemovedModel: EventData) {
        // Argument order matters here: the model's priority becomes the quantity and its count
        // becomes eVar40, matching the parameters of buildRemoveEventParams.
        val contextMap = buildRemoveEventParams(
            trackProductRemovedModel.title, trackProductRemovedModel.score, trackProductRemovedModel.subtitle,
            trackProductRemovedModel.tags, trackProductRemovedModel.category,
            trackProductRemovedModel.priority, trackProductRemovedModel.count,
            trackProductRemovedModel.source
        )
        // Here the mbox id comes from description, not from label as in trackProductAdded.
        val mboxId = trackProductRemovedModel.description
        if (!mboxId.isNullOrBlank()) {
            contextMap["ev_mboxId"] = mboxId
        }

        AnalyticsTracker.events.trackAction("m_scremove", contextMap)
    }

    @JvmStatic
    fun trackWishlistChange(
        productCode: String, screenName: String,
        isAdded: Boolean, mboxLabel: String?,
        price: Double, productCodeWithMultiLanguage: String
    ) {
        val eventSender = AnalyticsTracker.events
        val contextMap = eventSender.createContextMap()
        // Two maps are filled side by side, but only one is sent: contextMap when isAdded is true,
        // removeContextMap otherwise.
        val removeContextMap = eventSender.createContextMap()

        val channelKey = "ch_$productCode"
        val formattedCode =
            if (productCodeWithMultiLanguage.isNotEmpty()) productCodeWithMultiLanguage else "ch_$productCode"

        contextMap["ev_internalsearchterm"] = ""
        contextMap["ev_internalsearchtermposition"] = ""
        contextMap["ev_sku"] = ""
        // Price uses Kotlin's default Double text, so 12.0 stays "12.0". With an empty
        // multi-language code and code X, the added product string reads
        // ";ch_X;;;ch_X;event164=12.0;eVar39=12.0".
        val eventStructure = ";event164=$price"
        val eVar39Value = ";eVar39=$price"
        contextMap["&&products"] = ";$formattedCode;;;$channelKey$eventStructure$eVar39Value"
        contextMap["&&events"] = EventListBuilder()
            .addEvent("event68")
            .addEvent("event164")
            .build()
        contextMap["ev_pagename"] = screenName
        contextMap["ev_listType"] = screenName
        contextMap["ev_freetext_item"] = ""

        // A null or blank label goes into neither map.
        if (!mboxLabel.isNullOrBlank()) {
            contextMap["ev_mboxId"] = mboxLabel
            removeContextMap["ev_mboxId"] = mboxLabel
        }

        removeContextMap["ev_sku"] = ""
        removeContextMap["&&products"] = ";$formattedCode;;;$channelKey"

        if (isAdded) {
            contextMap["e_add_product_to_wishlist"] = "1"
        } else {
            removeContextMap["e_remove_product_from_wishlist"] = "1"
        }

        removeContextMap["ev_listType"] = screenName
        removeContextMap["ev_pagename"] = screenName

        // contentEquals compares exact text, so only screens named exactly RDP or Recipe Landing
        // Screen leave out ev_dropship.
        if (!screenName.contentEquals("RDP") && !screenName.contentEquals("Recipe Landing Screen")) {
            contextMap["ev_dropship"] = channelKey
            removeContextMap["ev_dropship"] = channelKey
        }

        if (isAdded) {
            eventSender.trackAction("e_add_product_to_wishlist", contextMap)
        } else {
            eventSender.trackAction("e_remove_product_from_wishlist", removeContextMap)
        }
    }

    fun trackCartRemoval(trackProductRemovedModel: EventData) {
        val contextMap = buildRemoveEventParams(
            trackProductRemovedModel.title, trackProductRemovedModel.score, trackProductRemovedModel.subtitle,
            trackProductRemovedModel.tags, trackProductRemovedModel.category,
            trackProductRemovedModel.priority, 0,
            trackProductRemovedModel.source
        )
        contextMap["ev_cart_remove"] = trackProductRemovedModel.label
        AnalyticsTracker.events.trackAction("m_scremove", contextMap)
    }

    @JvmStatic
    fun trackMinMaxQuantityNotification() {
        val contextMap = AnalyticsTracker.events.createContextMap()
        contextMap["ev_productminimumquantitynotification"] = "Min Order"
        AnalyticsTracker.events.trackAction("e_minmax_quantity_notification", contextMap)
    }

    @JvmStatic
    fun trackPinVoucherSubmitError(error: String) {
        val contextMap = AnalyticsTracker.events.createContextMap()
        contextMap["e_pin_voucher_submit_error"] = "1"
        contextMap["ev_pin_voucher_error_message"] = error
        AnalyticsTracker.events.trackAction("e_pin_voucher_submit_error", contextMap)
    }

    @JvmStatic
    fun trackPinVoucherAmountRemoved(amount: String) {
        val contextMap = AnalyticsTracker.events.createContextMap()
        contextMap["ev_pin_voucher_amount_removed"] = amount
        contextMap["e_pin_voucher_removal"] = "1"
        contextMap["e_pin_voucher_amount_removed"] = "1"
        AnalyticsTracker.events.trackAction("e_pin_voucher_amount_removed", contextMap)
    }

    @JvmStatic
    fun trackPinVoucherSubmitSuccess(amount: String) {
        val contextMap = AnalyticsTracker.events.createContextMap()
        contextMap["ev_pin_voucher_amount_added"] = amount
        contextMap["e_pin_voucher_amount_added"] = "1"
        contextMap["e_pin_voucher_submit_successful"] = "1"
        AnalyticsTracker.events.trackAction("e_pin_voucher_submit_successful", contextMap)
    }

    // --- private helpers ---

    private fun addToCartEventName(quantity: Int): String {
        return if (quantity > 1) "e_multiple_add" else "e_add_to_cart"
    }

    private fun addToCartType(quantity: Int): String {
        return if (quantity > 1) {
            // Uses the device locale for %d, unlike the Locale.ROOT money values.
            String.format(Locale.getDefault(), "addto%d", quantity)
        } else {
            "normal"
        }
    }

    private fun formatChannelKey(productId: String): String {
        return String.format("%s_%s", "ch", productId)
    }

    private fun buildRemoveEventParams(
        productId: String, price: Double,
        alternateProductId: String?, additionalServices: List<String>,
        pageName: String, quantity: Int,
        count: Int,
        productRef: String
    ): MutableMap<String, String> {
        val contextMap = AnalyticsTracker.events.createContextMap()

        val eventParams = EventParamsBuilder(productId, productRef)
            .putEvent("event37", "%.2f".format(Locale.ROOT, if (quantity != 0) price * quantity else price))
            .putEvent("event61", if (quantity != 0) quantity.toString() else "1")
            .putEVar("eVar39", "%.2f".format(Locale.ROOT, (price)))
            .putEVar("eVar40", count.toString())
            .putEVar("eVar82", formatChannelKey(alternateProductId ?: productId))
            .addAdditionalServices(additionalServices)
            .build()

        val events = EventListBuilder()
            .addEvent("scRemove")
            .addEvent("event37")
            .addEvent("event61")
            .build()

        contextMap["&&products"] = eventParams
        contextMap["&&events"] = events
        contextMap["m_scremove"] = "1"
        contextMap["ev_pagename"] = pageName
        // ev_dropship always uses productId, even when eVar82 used the alternate id.
        contextMap["ev_dropship"] = formatChannelKey(productId)
        return contextMap
    }
}
