/*
 * Drives a consent settings screen. loadContent chains three interactor calls (enabled check,
 * settings fetch, configuration fetch) and, when all succeed, renders three consent switches from
 * cached flags. Each switch setter sends its flag to the interactor only when it differs from the
 * cache, and shows an overlay while the call runs. On success the cached flag is flipped; on
 * failure the view is told to set the switch back to the cached value. Any failure while loading
 * ends in the empty state.
 */
package app.marketing.consent

import app.config.AppConfiguration
import app.consent.CustomerProfile
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AccountInteractor3
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import javax.inject.Inject
import timber.log.Timber

class ProfilePresenter
    @Inject
    constructor(
        view: ProfileView,
        interactor: AccountInteractor3,
    ) : BasePresenter<ProfileView, AccountInteractor3>(view, interactor) {
        // Cached opt-ins from the last loaded profile: isEnabled (marketing) backs the newsletter
        // switch, isNotified (email) the direct-marketing switch, and isHighlighted (SMS) the
        // combined switch. All three stay false until applyUserModel runs.
        private var isEnabled = false
        private var isNotified = false
        private var isHighlighted = false

        fun loadContent() {
            // LOADING is replaced only by CONTENT or EMPTY, at the end of the callback chain
            // started here.
            withView { it.showState(ScreenState.LOADING) }
            interactor.fetchEnabledState(
                ::fetchUser,
                ::showErrorState,
            )
        }

        fun openDirectMarketingDetails() {
            withView { it.openDirectMarketingDetails() }
        }

        fun setDirectMarketingConsent(value: Boolean) {
            // Skipping an unchanged value keeps the flip in toggleNotified correct: with the cache
            // false and value true, success flips the cache to true.
            if (value == isNotified) return

            withView { it.showOverlay() }

            interactor.updateFirstFlag(
                value,
                ::toggleNotified,
                ::reportNotifiedError,
            )
        }

        fun setCombinedConsent(value: Boolean) {
            if (value == isHighlighted) return

            withView { it.showOverlay() }

            interactor.updateSecondFlag(
                value,
                ::toggleHighlighted,
                ::reportHighlightError,
            )
        }

        fun openCombinedConsentDetails() {
            withView { it.openCombinedConsentDetails() }
        }

        fun openNewsletterDetails() {
            withView { it.openNewsletterDetails() }
        }

        fun setNewsletterConsent(value: Boolean) {
            if (value == isEnabled) return

            withView { it.showOverlay() }

            interactor.updateThirdFlag(
                value,
                ::toggleEnabled,
                ::reportEnabledError,
            )
        }

        private fun fetchUser(value: Boolean) {
            // A false result shows content without calling showStore, so the switches are not
            // filled from the cache.
            if (true == value) {
                interactor.fetchSettings(
                    ::applyUserModel,
                    ::showErrorState,
                )
            } else {
                withView { it.showState(ScreenState.CONTENT) }
            }
        }

        private fun applyUserModel(model: CustomerProfile) {
            isEnabled = model.isMarketingOptIn
            isNotified = model.isEmailOptIn
            isHighlighted = model.isSmsOptIn

            interactor.fetchByCode(
                "",
                ::renderStore,
                ::reportLoadError,
            )
        }

        private fun renderStore(model: AppConfiguration) {
            // With no newsletter config the switches are not rendered, yet the state still moves
            // to CONTENT.
            model.newsletterConfig?.let {
                withView { view ->
                    view.showStore(
                        newsletterChecked = isEnabled,
                        directMarketingChecked = isNotified,
                        bothChecked = isHighlighted,
                        config = it,
                    )
                }
            }

            withView { it.showState(ScreenState.CONTENT) }
        }

        private fun showErrorState(error: Throwable) {
            Timber.d(error)
            withView { it.hideOverlay() }
            withView { it.showEmpty() }
            withView { it.showState(ScreenState.EMPTY) }
        }

        private fun toggleHighlighted() {
            isHighlighted = !isHighlighted
            withView { it.hideOverlay() }
        }

        private fun toggleNotified() {
            isNotified = !isNotified
            withView { it.hideOverlay() }
        }

        // Unlike the other two toggles, this one also tells the view the new newsletter state.
        private fun toggleEnabled() {
            isEnabled = !isEnabled
            withView {
                if (isEnabled) it.showEnabled() else it.showDisabled()
                it.hideOverlay()
            }
        }

        // Reverting to the cache works because the cache changes only on success: if the switch
        // moves to true and the call fails, the view is reset to false.
        private fun reportEnabledError(error: Throwable) {
            Timber.d(error)
            withView { it.revertNewsletterSwitch(isEnabled) }
        }

        private fun reportLoadError(error: Throwable) {
            Timber.d(error)
            withView { it.hideOverlay() }
            withView { it.showEmpty() }
            withView { it.showState(ScreenState.EMPTY) }
        }

        private fun reportHighlightError(error: Throwable) {
            Timber.d(error)
            withView { it.revertCombinedSwitch(isHighlighted) }
        }

        private fun reportNotifiedError(error: Throwable) {
            Timber.d(error)
            withView { it.revertDirectMarketingSwitch(isNotified) }
        }
    }
