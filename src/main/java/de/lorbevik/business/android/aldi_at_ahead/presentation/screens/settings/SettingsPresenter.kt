/*
 * Forwards the settings activity's navigation requests to its view through the BasePresenter
 * helpers. The only decision is in routeInitialScreen, where the redirect flag passed to
 * withViewBranch selects between the store locator permission screen and main settings.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import javax.inject.Inject

class SettingsPresenter @Inject constructor(
    settingsView: SettingsView,
    configurationInteractor: ConfigurationInteractor,
) : BasePresenter<SettingsView, ConfigurationInteractor>(
    settingsView,
    configurationInteractor,
) {

    fun navigateBack() = withView(SettingsView::navigateBack)

    fun routeInitialScreen(redirectToStoreTrackingPermission: Boolean) {
        withViewBranch(
            redirectToStoreTrackingPermission,
            SettingsView::showStoreLocatorPermission,
            SettingsView::showMainSettings,
        )
    }
}
