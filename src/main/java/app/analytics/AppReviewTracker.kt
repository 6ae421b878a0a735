/*
 * Reports an app-review action to analytics, with e_app_review set to 1 in the context data.
 */
package app.analytics

import app.analytics2.AnalyticsTracker
import kotlin.jvm.JvmStatic

object AppReviewTracker {
    @JvmStatic
    fun sendAppReviewEvent() {
        val params = AnalyticsTracker.createContextData()
        params["e_app_review"] = "1"
        AnalyticsTracker.trackAction("e_app_review", params)
    }
}
