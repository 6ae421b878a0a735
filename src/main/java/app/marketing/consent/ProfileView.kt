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

    fun showSearchResult()

    fun setEnabledState(enabled: Boolean)

    fun showEnabledError(enabled: Boolean)

    fun showRetry()

    fun showContentLoading()

    /**
     * Given the flag value still held after a failed update, so the control can be reverted.
     */
    fun showNotifiedState(enabled: Boolean)

    fun showEnabled()

    fun showDisabled()

    fun showEmpty()
}
