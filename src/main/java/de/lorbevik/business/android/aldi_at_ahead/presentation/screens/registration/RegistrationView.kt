package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

/**
 * View contract of the registration screen.
 * */
interface RegistrationView : BaseView {

    /**
     * It resets the password prompt on UI.
     * */
    fun resetPasswordPrompt()

    /**
     * It hides email prompt from UI.
     * */
    fun hideEmailPrompt()

    /**
     * It sets the validity state of the password field on UI.
     * */
    fun setPasswordValid(valid: Boolean)

    /**
     * It sets state of loading in UI.
     * */
    override fun setLoading(loading: Boolean)

    /**
     * It sets the validity state of the email field on UI.
     * */
    fun setEmailValid(valid: Boolean)

    /**
     * It shows the error for RegistrationError.CodeTwentyError returned by the register call.
     */
    fun displayPhoneError()

    /**
     * It displays captcha failure error message.
     * */
    fun displayCaptchaError()

    /**
     * It sets the email address on UI.
     * */
    fun setEmailField(email: String)

    /**
     * It shows error message for existing email.
     * */
    fun displayEmailExists()

    /**
     * It shows the email field on UI.
     * */
    fun showEmailStep()

    /**
     * It resets fields on UI.
     * */
    fun resetFields()

    /**
     * It sets the email address on UI.
     * */
    fun setEmail(email: String)

    /**
     * It prepare the registration fields in UI.
     * */
    fun applyRegistrationFields(initialState: Boolean, isGuest: Boolean, marketingConsent: Boolean, pushAccepted: Boolean, termsAccepted: Boolean, dateOfBirthRequired: Boolean, addressRequired: Boolean, useEmailAsUserName: Boolean, userName: String)

    /**
     * It shows error message.
     * */
    fun displayErrorMessage()

    /**
     * It shows the error message on UI.
     * */
    fun displayPasswordError()

    /**
     * It shows error for no address.
     * */
    fun displayAddressError()

    /**
     * It shows the marketing consent prompt.
     * */
    fun showMarketingConsentPrompt()

    /**
     * It shows error message if any error occurred.
     * */
    fun displayUnknownError()

    /**
     * It displays password field state.
     * */
    fun showPasswordFieldState(password: String, showPassword: Boolean)

    /**
     * It sets the next step button state.
     * */
    fun setSubmitEnabled(valid: Boolean)

    /**
     * It displays error for existing user name.
     * */
    fun displayUserNameError()
    /**
     * It shows the error for RegistrationError.CodeTwentyOneError returned by the register call.
     */
    fun displayDateError()
    /**
     * It is called together with showOverlay just before the register request is sent, before its
     * result is known. On failure, handleResult hides the overlay and shows the matching error.
     */
    fun displayRegistrationSuccess()

    /**
     * It shows the rate-app prompt.
     */
    fun showRateAppPopup()
}
