/*
 * Gives the email field its remote configuration and sends prefill and input events back to the
 * email view. Each config getter resolves through the navigation resolver on every access: first
 * the registration screen, then its email-screen feature, then the email action inside that
 * feature. The fragment calls prefillEmail from onCreateView and onEmailEntered on every text
 * change.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email

import navigation.DialogConfig
import app.remote.config.ScreenComponent
import app.remote.config.ScreenConfig
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor2
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import javax.inject.Inject

class RegistrationEmailPresenter @Inject constructor(
    view: RegistrationEmailView,
    interactor: ConfigurationInteractor2
) : BasePresenter<RegistrationEmailView, ConfigurationInteractor2>(view, interactor) {

    private val emailScreen: ScreenConfig
        get() = getNavigationResolver().findFeatureInScreen(
            getNavigationResolver().findScreen(DialogConfig.REGISTRATION.screenKey),
            DialogConfig.EMAIL_SCREEN.screenKey
        )

    /**
     * Public so the fragment can read isDisplay while inflating; it is looked up again on each
     * read.
     */
    val emailComponent: ScreenComponent
        get() = getNavigationResolver().findActionByKey(
            emailScreen, DialogConfig
                .EMAIL.screenKey
        )

    fun prefillEmail(email: String, socialNetwork: String, social: Boolean) {
        // Passes a non-empty check to withViewIf, so an empty prefill leaves the field as it is;
        // the social message depends only on the social flag.
        withViewIf(!PriceHtmlUtils.isNullOrEmpty(email)) { view -> view.showEmail(email) }
        withViewIf(social) { view -> view.showSocialError(socialNetwork) }
    }

    fun onEmailEntered(email: String) {
        withView { view -> view.submitEmail(email) }
    }

}
