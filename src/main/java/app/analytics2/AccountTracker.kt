package app.analytics2

import de.lorbevik.business.android.aldi_at_ahead.utils.SocialLoginType

class AccountTracker {

    /**
     * The single AccountEvents instance is exposed as a static field so Java callers share one
     * object.
     */
    companion object {
        // Singleton instance for account-related event tracking
        @JvmField
        val events: AccountEvents = AccountEvents()
    }

    class AccountEvents {

        /** The events keep no login state between calls, so clearing has nothing to reset. */
        fun clear() {}

        // Tracks a failed login attempt
        fun trackLoginError() {
            val contextData = AnalyticsTracker.createContextData()
            contextData["e_login_error"] = "1"  // Mark that a login error occurred
            AnalyticsTracker.trackAction("e_login_error", contextData)
        }

        // Tracks a successful login action
        fun trackLogin(type: String, customerId: String?) {
            val contextData = AnalyticsTracker.createContextData()

            // Handle specific case for Google sign-in
            if (type == SocialLoginType.GOOGLE_SIGN_IN.get()) {
                // Google sign-in is reported as the fixed label Google instead of the raw type
                // value; all other types are sent exactly as given.
                contextData["ev_logintype"] = "Google"
            } else {
                contextData["ev_logintype"] = type  // Store the type of login
            }

            contextData["e_login"] = "1"  // Mark that a login occurred
            contextData["ev_loginstatus"] = "LoggedIn"  // Mark the user as logged in
            // The customer ID may be null, so it is stored through a nullable view of the map
            @Suppress("UNCHECKED_CAST")
            val nullableContextData = contextData as MutableMap<String, String?>
            // The cast only changes the static type; the map is a HashMap, which accepts null, so
            // a null customer ID is stored as a null value instead of being left out.
            nullableContextData["ev_customerid"] = customerId  // Store the customer ID
            AnalyticsTracker.trackAction("e_login", contextData)
        }

        // Tracks when a user logs out
        fun trackLogout(customerId: String) {
            val contextData = AnalyticsTracker.createContextData()
            contextData["e_logout"] = "1"  // Mark that a logout occurred
            contextData["ev_customerid"] = customerId
            AnalyticsTracker.trackAction("e_logout", contextData)
        }

        fun trackRegistrationStart() {
            val contextData = AnalyticsTracker.createContextData()
            contextData["e_registration_start"] = "1"  // Mark that a registration start occurred
            AnalyticsTracker.trackAction("e_registration_start", contextData)
        }

        // Method to track the consent submission event
        fun trackRegistrationConsents() {
            // Track registration submit event
            val contextDataRegSubmit = AnalyticsTracker.createContextData()
            contextDataRegSubmit["e_registration_submit"] = "1"  // Mark that a registration submit occurred
            AnalyticsTracker.trackAction("e_registration_submit", contextDataRegSubmit)

            // Track terms and conditions event
            val contextDataTerms = AnalyticsTracker.createContextData()
            // Each event gets a fresh map, so every action carries only its own flag plus the
            // environment key added when it is sent.
            contextDataTerms["e_terms_conditions"] = "1"
            AnalyticsTracker.trackAction("e_terms_conditions", contextDataTerms)

            // Track privacy declaration event
            val contextDataPrivacy = AnalyticsTracker.createContextData()
            contextDataPrivacy["e_privacy_declaration"] = "1"
            AnalyticsTracker.trackAction("e_privacy_declaration", contextDataPrivacy)
        }

        // Tracking a PageView
        fun trackPageView(pageName: String, pageType: String, language: String?, loggedIn: Boolean) {
            // Only the name, type, language and login state vary here; the remaining arguments are
            // always null or empty strings.
            PageTracker.trackPageView(pageName, pageType, null, language, "", loggedIn, "", "")
        }

        // Method to track the completion of the registration process
        fun trackRegistrationComplete() {
            // Two separate maps let the submit and complete actions each carry only their own
            // flag.
            val contextDataSubmit = AnalyticsTracker.createContextData()
            val contextDataComplete = AnalyticsTracker.createContextData()

            // Track registration submit event
            contextDataSubmit["e_registration_submit"] = "1"
            AnalyticsTracker.trackAction("e_registration_submit", contextDataSubmit)

            contextDataComplete["e_registration_complete"] = "1"
            AnalyticsTracker.trackAction("e_registration_complete", contextDataComplete)
        }
    }
}
