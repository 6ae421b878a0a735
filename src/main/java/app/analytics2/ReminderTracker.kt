/*
 * Sends product reminder add or cancel actions. Both public methods pass a fixed reminder type to
 * sendReminder. sendReminder picks the event name from isRegister and uses it both as the flag key
 * and as the action name.
 */
package app.analytics2

/**
 * Handles product reminder events (online reminders and offline reminders).
 */
object ReminderTracker {

    @JvmStatic
    fun trackOfflineReminder(productId: String?, isRegister: Boolean) {
        sendReminder(productId, isRegister, "REGISTER_OFFLINE")
    }

    @JvmStatic
    fun trackOnlineReminder(productId: String?, isRegister: Boolean) {
        sendReminder(productId, isRegister, "REGISTER_ONLINE")
    }

    private fun sendReminder(productId: String?, isRegister: Boolean, reminderType: String) {
        val contextMap = AnalyticsTracker.events.createContextMap()
        contextMap[if (isRegister) "e_add_p_reminder" else "e_cancel_p_reminder"] = "1"

        val channelKey = String.format("%s_%s", "ch", productId)
        // A missing product id is reported as a wildcard SKU
        val skuEntry = String.format("%s=%s_%s", "ev_sku", "ch", productId ?: "*")

        // For id "7" the product string is ";ch_7;;;;ev_sku=ch_7", with the SKU pair placed in the
        // slot after the empty events slot.
        contextMap["&&products"] = ";$channelKey;;;;$skuEntry"
        contextMap["ev_p_reminder_type"] = reminderType
        AnalyticsTracker.events.trackAction(
            if (isRegister) "e_add_p_reminder" else "e_cancel_p_reminder",
            contextMap
        )
    }
}
