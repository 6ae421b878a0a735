/*
 * Sends a permission event through AnalyticsTracker.events.trackAction. Both methods share the
 * event name and flag, and differ only in the On or Off value of ev_push_notification_permission.
 */
package app.analytics2

/**
 * Handles push notification permission tracking.
 */
object PushNotificationTracker {

    @JvmStatic
    fun notifyPushPermissionOff() {
        val map = AnalyticsTracker.events.createContextMap()
        map["e_push_notification_permission"] = "1"
        map["ev_push_notification_permission"] = "Off"
        AnalyticsTracker.events.trackAction("e_push_notification_permission", map)
    }

    @JvmStatic
    fun notifyPushPermissionOn() {
        val map = AnalyticsTracker.events.createContextMap()
        map["e_push_notification_permission"] = "1"
        map["ev_push_notification_permission"] = "On"
        AnalyticsTracker.events.trackAction("e_push_notification_permission", map)
    }
}
