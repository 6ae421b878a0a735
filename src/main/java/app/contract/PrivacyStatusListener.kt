/*
 * Declares callbacks for Adobe Mobile privacy status changes and for consent resets.
 */
package app.contract

import com.adobe.marketing.mobile.MobilePrivacyStatus

interface PrivacyStatusListener {

    fun onPrivacyStatusChanged(status: MobilePrivacyStatus)

    fun onConsentReset()
}
