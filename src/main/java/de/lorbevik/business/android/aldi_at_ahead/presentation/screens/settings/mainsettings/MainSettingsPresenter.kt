package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import javax.inject.Inject

class MainSettingsPresenter @Inject constructor(
    view: MainSettingsView,
    interactor: ConfigurationInteractor
) : BasePresenter<MainSettingsView, ConfigurationInteractor>(view, interactor) {

    /**
     * Click handlers only route to the view; the fragment decides where each screen goes.
     */
    fun onFavouriteStoreClicked() {
        performViewAction(MainSettingsView::goToFavouriteStoreSettings)
    }

    fun onLanguageClicked() {
        performViewAction(MainSettingsView::goToLanguageSelectionScreen)
    }

    fun onNewsPermissionClicked() {
        performViewAction(MainSettingsView::goToNewsPermissionScreen)
    }

    fun onNotificationSettingsClicked() {
        performViewAction(MainSettingsView::goToNotificationSettings)
    }

    /**
     * A null result or an error leaves the language row as it is; only a non-null flag changes it.
     */
    fun loadSettings() {
        interactor.isMultiLanguageEnabled(
            onSuccess = { isMultiLanguageEnabled ->
                performViewAction { v ->
                    isMultiLanguageEnabled?.also { v.setLanguageSectionVisible(isMultiLanguageEnabled) }
                }
            },
            onError = {
                // errors are ignored; the language section keeps its current visibility
            }
        )
    }

    fun refreshStoreSectionVisibility(refresh: Boolean) {
        performViewAction { v ->
            v.setStoreSectionVisible(interactor.isStoreSectionVisible())
        }
    }
}
