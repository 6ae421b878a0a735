/*
 * Decides which parts of the registration screen show, using the newsletter config and the
 * newsletter component. When isRegistrationEnabled is true, the terms and rating getters return an
 * empty ScreenComponent and both newsletter opt-in checks give false. A null config makes all four
 * boolean checks false.
 */
package app.basket

import app.config2.NewsLetterConfig
import app.remote.config.ScreenComponent

/** View model for the username step of the registration. */
data class RegistrationUserNameViewModel(
    val usernameComponent: ScreenComponent,
    private val newsLetterComponent: ScreenComponent,
    private val registrationTermsComponent: ScreenComponent,
    private val ratingComponent: ScreenComponent,
    private val createAccountComponent: ScreenComponent,
    private val newsLetterConfig: NewsLetterConfig?
) {

    /**
     * Declared in the body, so it is mutable and left out of equals, hashCode and toString.
     */
    var submitted: Boolean = false

    fun getRegistrationTermsOrEmpty(): ScreenComponent =
        if (!isRegistrationEnabled()) registrationTermsComponent else ScreenComponent()

    fun getRatingComponentOrEmpty(): ScreenComponent =
        if (!isRegistrationEnabled()) ratingComponent else ScreenComponent()

    fun isNewsletterOptInVisible(): Boolean =
        !isRegistrationEnabled() && newsLetterConfig != null && newsLetterConfig.isCheckDirectMarketing && newsLetterComponent.isDisplay

    /**
     * True only with a non-null config, its combined flag set and the newsletter component
     * displayed.
     */
    fun isRegistrationEnabled(): Boolean =
        newsLetterConfig != null && newsLetterConfig.isCheckDirectMarketingAndTermsAndPrivacy && newsLetterComponent.isDisplay

    fun isAccountOptionEnabled(): Boolean =
        newsLetterConfig != null && newsLetterConfig.isCheckNewsLetter && newsLetterComponent.isDisplay

    fun isNewsletterOptInEnabled(): Boolean =
        !isRegistrationEnabled() && newsLetterConfig != null && newsLetterConfig.isCheckNewsLetterAndDirectMarketing && newsLetterComponent.isDisplay
}
