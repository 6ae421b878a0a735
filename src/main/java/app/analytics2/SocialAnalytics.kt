/*
 * Sends a single social-share action with the flag "e_social_ch_shared" set to "1" and the fixed
 * value "Mobile App Social".
 */
package app.analytics2

internal object SocialAnalytics {

    /**
     * e_social_ch_shared ev_social_ch_shared
     */
    @JvmStatic fun trackSocialShare() {
        val context = AnalyticsTracker.events.createContextMap()
        context["ev_social_ch_shared"] = "Mobile App Social"
        context["e_social_ch_shared"] = "1"
        AnalyticsTracker.events.trackAction("e_social_ch_shared", context)
    }
}
