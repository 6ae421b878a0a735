/*
 * View contract for the consent screen: showStore fills the three switches, each revert method
 * resets one switch after a failed update, and the open methods show each consent's details.
 */
package app.marketing.consent

import app.config2.NewsLetterConfig
import app.wishlist.view.WishlistView

interface ProfileView : WishlistView {
    fun showStore(
        newsletterChecked: Boolean,
        directMarketingChecked: Boolean,
        bothChecked: Boolean,
        config: NewsLetterConfig,
    )

    fun openNewsletterDetails()

    fun revertNewsletterSwitch(enabled: Boolean)

    fun revertCombinedSwitch(enabled: Boolean)

    fun openDirectMarketingDetails()

    fun openCombinedConsentDetails()

    fun revertDirectMarketingSwitch(enabled: Boolean)

    fun showEnabled()

    fun showDisabled()

    fun showEmpty()
}
