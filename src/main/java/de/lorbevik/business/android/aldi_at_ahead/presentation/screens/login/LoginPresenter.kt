/*
 * Drives the login screen: text-change callbacks keep two non-empty flags and toggle field errors
 * and the login button, while a login click runs a callback chain through the interactor. The
 * chain is: normalize and validate the email, load app configuration, optionally fetch a cart
 * guid, log in, fetch user data, merge the list, then load the cart and dismiss. basketTabEnabled
 * and guid are written early in that chain and read at its end, so they carry state between
 * callbacks. Every view call goes through withView.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login

import cart.CartModel
import app.config.AppConfiguration
import app.consent.CustomerProfile
import app.remote.config.CampaignTracker
import validation.EmailCapsValidator
import validation.EmailValidator
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.LoginInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.LoginInteractor.LoginError
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils2
import javax.inject.Inject

class LoginPresenter @Inject constructor(
    view: LoginView,
    interactor: LoginInteractor,
    private val emailValidator: EmailValidator,
    private val emailCapsValidator: EmailCapsValidator,
    private val firebaseRegisterToken: CampaignTracker
) :
    BasePresenter<LoginView, LoginInteractor>(view, interactor) {

    /**
     * Each change handler reads the other field's flag, so the error is only reset once both
     * fields have text.
     */
    private var emailNotEmpty = false
    private var passwordNotEmpty = false
    private var basketTabEnabled = false
    /**
     * Stays "" until storeGuidAndLogin runs, then keeps the last stored cart guid across attempts.
     */
    private var guid = ""

    /** Runs [action] with the attached view as receiver; nothing happens without a view. */
    private fun withView(action: LoginView.() -> Unit) = withView(BasePresenter.ViewAction { it.action() })
    fun onLoginStarted() {
        withView { showSpinner() }
    }

    fun onEmailChanged(email: CharSequence) {
        emailNotEmpty = email.isNotEmpty()
        // Addresses with upper-case letters are checked by the caps-aware validator
        if (email.toString().matches("(?s).*[A-Z].*".toRegex())) {
            if (!emailCapsValidator.isValid(email.toString())) {
                withView {
                    showEmailCapsError()
                    setLoginEnabled(false)
                }
            }
        } else if (PriceHtmlUtils.isNullOrEmpty(email.toString())) {
            withView { setLoginEnabled(false) }
        } else if (passwordNotEmpty) {
            withView { showLoginError(false, false) }
        }
    }

    fun onEmailCleared() {
        withView { clearEmailError() }
    }

    fun onPasswordChanged(password: CharSequence) {
        passwordNotEmpty = password.isNotEmpty()
        if (PriceHtmlUtils.isNullOrEmpty(password.toString())) {
            withView { setLoginEnabled(false) }
        } else if (emailNotEmpty) {
            withView { showLoginError(false, false) }
        }
    }

    fun onContinueAsGuest() {
        runIfOnline {
            withView { navigateToHome() }
        }
    }

    fun onForgotPasswordClicked() {
        withView { showForgotPassword() }
    }

    fun disableLogin() {
        withView { setLoginEnabled(false) }
    }

    fun refreshConfiguration() {
        withView { showOverlay() }
        interactor.refreshLocalizableConfiguration(
            onComplete = {
                onConfigRefreshed()
            },
            onError = {
                onConfigRefreshed()
            })
    }

    private fun onConfigRefreshed() {
        withView { hideOverlay() }
    }

    fun onLoginClicked(email: String, password: String) {
        // Validation and login both use the normalized address, never the raw input.
        val updatedEmail = emailValidator.normalize(email)
        when {
            !emailValidator.isValid(updatedEmail) -> {
                withView {
                    showInvalidEmailError()
                    setLoginEnabled(false)
                }
            }
            else -> {
                withView { showOverlay() }
                // Both outcomes lead to a login attempt; on error basketTabEnabled is not touched
                // and keeps its value from any earlier attempt.
                interactor.loadAppConfiguration(
                    onSuccess = { config -> handleConfiguration(config, password, updatedEmail) },
                    onError = {
                        fetchCartGuidAndLogin(password, updatedEmail)
                    })
            }
        }
        // Runs on both branches, straight after the interactor call is issued, not from its
        // callbacks.
        withView { onLoginFinished() }
    }

    fun fetchCartGuidAndLogin(password: String, updatedEmail: String) {
        // If fetching the guid fails, login still goes ahead with whatever guid is already held.
        interactor.fetchCartGuid(
            {
                storeGuidAndLogin(
                    it,
                    updatedEmail,
                    password
                )
            },
            { loginWithCredentials(password, updatedEmail) }
        )
    }

    private fun storeGuidAndLogin(cart: CartModel, email: String, password: String) {
        this.guid = cart.guid.orEmpty()
        loginWithCredentials(password, email)
    }

    private fun handleConfiguration(
        config: AppConfiguration?,
        password: String,
        email: String
    ) {
        // Only when the config exists, has isPushEnabledForAboutUs set and ViewUtils2.hasBasketTab
        // accepts it is a cart guid fetched first; otherwise login goes straight to credentials.
        if (config != null && config.isPushEnabledForAboutUs && ViewUtils2.hasBasketTab(config)) {
            basketTabEnabled = true
            fetchCartGuidAndLogin(password, email)
        } else {
            basketTabEnabled = false
            loginWithCredentials(password, email)
        }
    }

    private fun loginWithCredentials(password: String, email: String) {
        // The login request is only issued from inside runIfOnline.
        runIfOnline {
            interactor.login(
                email = email,
                secret = password,
                onSuccess = { loadUserData() },
                onError = { loginError -> handleLoginError(loginError) }
            )
        }
    }

    private fun loadUserData() {
        // Every leg of the merge chain below ends in onLoginSuccess with the view captured as this
        // when user data arrived.
        interactor.fetchUserData(
            onSuccess = { persistedProfile ->
                withView {
                    // Login completes whether or not the list merge steps succeed
                    interactor.fetchMyListMerge(
                        onSuccess = { mergeRequest ->
                            mergeRequest.userId = persistedProfile.token
                            interactor.mergeMyList(
                                mergeMyListRequestModel = mergeRequest,
                                onSuccess = {
                                    interactor.updateGuestFavourites(
                                        onSuccess = { onLoginSuccess(persistedProfile, this) },
                                        onError = { onLoginSuccess(persistedProfile, this) }
                                    )
                                },
                                onError = { onLoginSuccess(persistedProfile, this) }
                            )
                        },
                        onError = { onLoginSuccess(persistedProfile, this) }
                    )
                }

            },
            onError = {
                withView {
                    // Failing to fetch user data after a successful login still closes the screen,
                    // without showing an error.
                    hideOverlay()
                    clearErrors()
                    dismiss()
                }
            }
        )
    }

    private fun onLoginSuccess(profile: CustomerProfile, loginView: LoginView) {
        // basketTabEnabled was set by handleConfiguration earlier in this same chain, and guid by
        // storeGuidAndLogin.
        if (basketTabEnabled) {
            runIfOnline {
                interactor.loadCart(
                    guid,
                    onSuccess = {
                        finishLogin()
                    },
                    onError = {
                        dismissLoginScreen()
                    }
                )
            }
        } else {
            finishLogin()
        }
        // These run right after the cart load is issued, without waiting for its result, and also
        // on the path without a basket tab.
        firebaseRegisterToken.resetCampaignTimer()
        firebaseRegisterToken.sendCampaignIfDue(profile.token)
        // Uses the view passed in from loadUserData rather than going through withView.
        profile.houseNumber?.let { loginView.showHouseNumber(it) }
    }

    private fun finishLogin() {
        withView {
            hideOverlay()
            dismiss()
        }
    }

    private fun dismissLoginScreen() {
        withView {
            hideOverlay()
            dismiss()
        }
    }

    private fun handleLoginError(loginError: LoginError) {
        // The screen is cleared before the specific error is shown, so only the message for this
        // error stays visible.
        withView {
            hideOverlay()
            clearErrors()
            resetFields()
        }
        when (loginError) {
            LoginError.BAD_CREDENTIALS -> withView {
                // The first flag is set for both BAD_CREDENTIALS and ACCOUNT_LOCKED; only a locked
                // account also sets the second.
                showLoginError(
                    true,
                    false
                )
            }
            LoginError.ACCOUNT_LOCKED -> withView { showLoginError(true, true) }
            LoginError.USER_IS_DISABLED -> withView { showAccountDisabled() }
            LoginError.MAINTENANCEMODE -> withView { showMaintenanceMode() }
            LoginError.GENERIC -> withView { showErrorDialog() }
            else -> {}
        }
    }
}
