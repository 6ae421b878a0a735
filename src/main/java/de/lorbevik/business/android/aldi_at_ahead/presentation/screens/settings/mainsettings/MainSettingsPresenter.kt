/*
 * Turns settings-row taps into navigation requests on the view and decides which rows are shown,
 * using ConfigurationInteractor2. It keeps no state of its own. Language visibility comes from an
 * asynchronous interactor call, while news-consent visibility is read straight from the
 * interactor's isConnected value.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor2
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import javax.inject.Inject

class MainSettingsPresenter @Inject constructor(
    view: MainSettingsView,
    interactor: ConfigurationInteractor2
) : BasePresenter<MainSettingsView, ConfigurationInteractor2>(view, interactor) {

    /**
     * Each click handler only forwards the matching navigation call to the view.
     */
    fun onFavouriteStoreClicked() {
        withView(MainSettingsView::goToFavouriteStoreSettings)
    }

    fun onLanguageClicked() {
        withView(MainSettingsView::goToLanguageSelectionScreen)
    }

    fun onNewsPermissionClicked() {
        withView(MainSettingsView::goToNewsPermissionScreen)
    }

    fun onNotificationSettingsClicked() {
        withView(MainSettingsView::goToNotificationSettings)
    }

    /**
     * If the callback delivers true or false, the language row is shown or hidden to match. If it
     * delivers null, setLanguageSectionVisible is never called and the row stays as the layout
     * left it.
     */
    fun loadSettings() {
        interactor.isMultiLanguageEnabled(
            onComplete = { isMultiLanguageEnabled ->
                withView { view ->
                    isMultiLanguageEnabled?.also { view.setLanguageSectionVisible(isMultiLanguageEnabled) }
                }
            },
            onError = {
                // errors are ignored; the language section keeps its current visibility
            }
        )
    }

    /**
     * The news consent row belongs to a signed-in user (isConnected: a session is stored).
     */
    fun refreshNewsPermissionSectionVisibility(refresh: Boolean) {
        withView { view ->
            view.setNewsPermissionSectionVisible(interactor.isConnected)
        }
    }
}
