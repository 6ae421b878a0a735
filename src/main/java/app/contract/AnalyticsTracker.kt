/*
 * Declares two analytics callbacks for mbox events: one when falling back, one when content
 * arrives.
 */
package app.contract

interface AnalyticsTracker {

    fun onMboxFallback(eventName: String, position: Int, offerTitle: String)

    fun onMboxContentReceived(eventName: String, amount: Int, isRegionSelected: Boolean, city: String)
}
