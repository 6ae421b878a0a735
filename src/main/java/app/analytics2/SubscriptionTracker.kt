/*
 * Each function reports one subscription or unsubscription event by filling a fresh context map
 * with an event flag and a type label, then sending it through AnalyticsTracker.trackAction, which
 * also adds the environment name before handing it to Adobe's MobileCore.
 */
package app.analytics2

object SubscriptionTracker {

    // Tracking a user Unsubscription From Complete account
    @JvmStatic
    fun trackAccountDeletion() {
        val contextData = AnalyticsTracker.createContextData()
        contextData["e_account_deletion"] = "1"
        // The label, not the event name, tells account and newsletter changes apart; "Account :
        // Deletion" is also the label trackUnsubscriptionSuccess sends.
        contextData["ev_typeofsubscriptionunsubscription"] = "Account : Deletion"
        AnalyticsTracker.trackAction("e_account_deletion", contextData)
    }

    // Tracking a user Unsubscription From Complete account
    @JvmStatic
    fun trackUnsubscriptionSuccess() {
        val contextData = AnalyticsTracker.createContextData()
        // Shares its event name with trackNewsletterUnsubscription, so only the label separates
        // the two.
        contextData["e_successful_unsubscription"] = "1"
        contextData["ev_typeofsubscriptionunsubscription"] = "Account : Deletion"
        AnalyticsTracker.trackAction("e_successful_unsubscription", contextData)
    }

    // Tracking a user Subscription to Newsletter
    @JvmStatic
    fun trackNewsletterSubscription() {
        val contextData = AnalyticsTracker.createContextData()
        contextData["e_successful_subscription"] = "1"
        contextData["ev_typeofsubscriptionunsubscription"] = "Setting : Newsletter Standard"
        AnalyticsTracker.trackAction("e_successful_subscription", contextData)
    }

    // Tracking a user Unsubscription from Newsletter
    @JvmStatic
    fun trackNewsletterUnsubscription() {
        val contextData = AnalyticsTracker.createContextData()
        contextData["e_successful_unsubscription"] = "1"
        contextData["ev_typeofsubscriptionunsubscription"] = "Setting : Newsletter Standard"
        AnalyticsTracker.trackAction("e_successful_unsubscription", contextData)
    }

    // Tracking a user subscription from  complete account
    fun trackAccountSubscription() {
        // Unlike the other functions this one has no @JvmStatic, so Java code must call it through
        // SubscriptionTracker.INSTANCE.
        val contextData = AnalyticsTracker.createContextData()
        contextData["e_successful_subscription"] = "1"
        contextData["ev_typeofsubscriptionunsubscription"] = "Account : Complete"
        AnalyticsTracker.trackAction("e_successful_subscription", contextData)
    }
}
