/*
 * Decides from remote screen configuration whether the password field is shown. passwordScreen
 * finds the registration screen and then its password feature on every access. refreshVisibility
 * looks up the password action inside that feature, using the same key both times. It then passes
 * the action's isDisplay flag to the view.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password

import navigation.DialogConfig
import app.remote.config.ScreenConfig
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor2
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import javax.inject.Inject

class RegistrationPasswordPresenter @Inject constructor(
    view: RegistrationPasswordView,
    interactor: ConfigurationInteractor2
) : BasePresenter<RegistrationPasswordView, ConfigurationInteractor2>(view, interactor) {

    private val passwordScreen: ScreenConfig
        get() = getNavigationResolver().findFeatureInScreen(
            getNavigationResolver().findScreen(DialogConfig.REGISTRATION.screenKey),
            DialogConfig.PASSWORD.screenKey
        )

    fun refreshVisibility() {
        val component = getNavigationResolver().findActionByKey(
            passwordScreen,
            DialogConfig.PASSWORD.screenKey
        )
        withView { view -> view.setFieldVisible(component.isDisplay) }
    }

}
