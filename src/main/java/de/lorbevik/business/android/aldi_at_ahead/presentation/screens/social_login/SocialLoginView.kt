/*
 * Lists the display commands the social-login presenter sends to its screen. None returns a value,
 * so the flow state stays in the presenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

interface SocialLoginView : BaseView {
    fun hideLoading()
    fun showBackView()
    fun hideContent()
    fun setLoadingState(isLoading: Boolean)
    fun setSubmitEnabled(isSubmitEnabled: Boolean)
    fun showRegisterView()
    fun showNetworkErrorView()
    fun showPasswordResetView()
    fun showEmailTakenView()
    fun showSpinner()
    fun showStart()
    fun showPasswordResetPrompt()
    fun showTermsView()
    fun showSkipView()
    /**
     * The second argument receives the presenter's emailAvailable flag.
     */
    fun showLoadedSocialInfo(currentInput: String, isSKipSecondSocialLoginMessage: Boolean)
    fun showRememberState(isRemember: Boolean)
    /**
     * The last flag is true after the username login succeeds and false after the password login
     * succeeds.
     */
    fun showSocialLoginResult(email: String, token: String, socialNetwork: String, isNeedsNotificationEmail: Boolean)
    /**
     * closeStart receives the presenter's animateBack, which is true only when the step is reached
     * through goBack.
     */
    fun showSocialConfirmationView(email: String, socialNetwork: String, closeStart: Boolean)
    fun showEmailValue(email: String)
}
