/*
 * Drives a three-step registration screen: step 0 takes the e-mail, step 1 the password, and step
 * 2 the user name and consent flags, after which the interactor registers the account. The view
 * calls the public on… and set… methods on each edit or tap, and each stores the input, updates
 * validity flags and pushes the submit-button state back through withView. onNextPressed and
 * onBackPressed dispatch on the step field, which the show… and reset… helpers set. loadUserData
 * should run first, because the config it stores decides which user-name checks apply and which
 * locale key the validators get. After a successful registration, the stored consents decide
 * whether the rate-app dialog and the marketing prompt appear.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration

import app.analytics.RateAppUtil
import app.config.AppConfiguration
import app.config2.RateAppEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RegistrationInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryChecker
import validation.EmailCapsValidator
import validation.EmailValidator
import validation.PasswordValidator
import validation.UserNameValidator
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

/**
 * This class contains the logic that is used for the [RegistrationView].
 */
class RegistrationPresenter @Inject constructor(
    view: RegistrationView,
    interactor: RegistrationInteractor,
    private val emailValidator: EmailValidator,
    private val passwordValidator: PasswordValidator,
    private val emailCapsValidator: EmailCapsValidator,
    private val rateAppUtil: RateAppUtil,
    private val userNameValidator: UserNameValidator,
    private val appFlavourUtil: CountryChecker
) : BasePresenter<RegistrationView, RegistrationInteractor>(view, interactor) {

    private var newsletterDirectMarketingAccepted: Boolean = false
    private var emailValid: Boolean = false
    private var email: String = EMPTY
    private var password: String = EMPTY
    private var userName: String = EMPTY
    private var marketingConsent: Boolean = false
    private var directMarketingAccepted: Boolean = false
    private var pushEnabled: Boolean = false
    private var userNameValid: Boolean = false
    /**
     * Current screen step: 0 is the e-mail, 1 the password and 2 the registration fields.
     */
    private var step: Int = 0
    /**
     * Both timestamps and rateAppSettings stay null until onUserDataLoaded runs, and they feed
     * RateAppUtil.attemptToDisplayRateApp.
     */
    private var lastInstallTime: Long? = null
    private var lastDisplayDate: Long? = null
    private var rateAppSettings: RateAppEntity? = null
    /**
     * When true, the password and user-name validators get the "ch" rule key instead of "DEFAULT".
     */
    private var chLocaleEnabled = false
    private var combinedConsentAccepted: Boolean = false
    private var termsAndConditionsAccepted: Boolean = false
    private var privacyPolicyAccepted: Boolean = false
    private var passwordValid: Boolean = false
    private var loginRequired = false
    /**
     * Set when step 1 rejects the password and shows the loading state; the next onPasswordChanged
     * clears it and hides loading.
     */
    private var awaitingSubmit = false

    /**
     * Step 0 clears the form and step 1 returns to the e-mail step. Step 2 goes back to the
     * password step and enables submit without rechecking the password.
     */
    fun onBackPressed(){
        when(step){
            0-> withView { it.resetFields() }
            1-> resetToEmailStep()
            2-> {
                showPasswordStep(userDataLoaded = true)
                withView { it.setSubmitEnabled(true) }
            }
        }
    }

    /**
     * Step 0 advances only if the last e-mail was valid, step 1 only if the password passes, and
     * step 2 sends the registration request.
     */
    fun onNextPressed(){
        when(step){
            0-> resolveStep()
            1-> submitUserName()
            2-> submitRegistration()
        }
    }

    /**
     * Unlike isFormValid, this submit state needs the combined consent itself: with it false,
     * submit is disabled even if terms and privacy were both accepted.
     */
    fun setCombinedConsentAccepted(useEmailAsUserName: Boolean) {
        this.combinedConsentAccepted = useEmailAsUserName
        updateStep()
        withView { it.setSubmitEnabled(this.combinedConsentAccepted && userNameValid) }
    }

    fun setNewsletterDirectMarketingAccepted(accepted: Boolean){
        newsletterDirectMarketingAccepted = accepted
    }

    /**
     * The raw text is stored, and validation runs on the normalized form. Uppercase letters route
     * to the caps validator: if it rejects, validity and submit are forced off; if it accepts,
     * nothing is sent to the view and emailValid keeps the plain validator's result. Without
     * uppercase, the validity is shown and submit follows only whether the normalized e-mail is
     * non-empty.
     */
    fun onEmailChanged(email: String) {
        this.email = email
        val trimmedEmail = email.let { emailValidator.normalize(it) }
        emailValid = emailValidator.isValid(trimmedEmail)
        if("[A-Z]".toRegex().containsMatchIn(email)) {
            if(!emailCapsValidator.isValid(trimmedEmail))
                withView {
                    it.hideEmailPrompt()
                    it.setSubmitEnabled(false)
                    emailValid = false
                    it.setEmailValid(false)
                }
        }else {
            withView { it.setEmailValid(emailValid) }
            withView { it.setSubmitEnabled(trimmedEmail.isNotEmpty()) }
        }
    }

    /**
     * Repeats whatever the current step's next action is.
     */
    fun onRetry() {
        onNextPressed()
    }

    fun setDirectMarketingAccepted(accepted: Boolean) {
        directMarketingAccepted = accepted
    }

    fun setMarketingConsent(accepted: Boolean) {
        marketingConsent = accepted
    }

    fun onPasswordChanged(password: String) {
        this.password = password
        passwordValid = passwordValidator.isValid(this.password, if(chLocaleEnabled) "ch" else "DEFAULT")
        passwordValid = passwordValid && !containsUserName(this.password, email)
        withView { it.setPasswordValid(passwordValid) }
        withView { it.setSubmitEnabled(password.isNotEmpty()) }
        if (awaitingSubmit) {
            awaitingSubmit = false
            withView { it.setLoading(false) }
        }
    }

    /**
     * Recomputes submit from the whole form, so terms and privacy still count unless the combined
     * consent is set.
     */
    fun markUserNameValid() {
        userNameValid = true
        withView { it.setSubmitEnabled(isFormValid()) }
    }

    /**
     * updateStep runs first, so a user name that counts as valid through the config is included in
     * the recomputed submit state.
     */
    fun setPrivacyPolicyAccepted(required: Boolean) {
        privacyPolicyAccepted = required
        updateStep()
        withView { it.setSubmitEnabled(isFormValid()) }
    }

    fun setTermsAndConditionsAccepted(required: Boolean) {
        termsAndConditionsAccepted = required
        updateStep()
        withView { it.setSubmitEnabled(isFormValid()) }
    }

    /**
     * Whichever callback the interactor invokes, success or failure, hides the overlay.
     */
    override fun refreshData() {
        withView { it.showOverlay() }
        interactor.refreshLocalizableConfiguration(
            { hideOverlayAndFinish() },
            { hideOverlayAndFinish() })
    }

    /**
     * Starts two independent loads: the app configuration, and the localizable configuration
     * refresh.
     */
    fun loadUserData() {
        // On failure the error is only logged, so pushEnabled, loginRequired and chLocaleEnabled keep
        // their false defaults.
        interactor.loadAppConfiguration("", { onUserDataLoaded(it) }) { logError(it) }
        refreshData()
    }

    /**
     * The rate-app attempt runs only if at least one of the three consents was given; the
     * marketing prompt shows only for marketingConsent.
     */
    private fun refreshAfterRegistration() {
        withView {
            it.hideOverlay()
            it.setEmail(email)
            if (marketingConsent || directMarketingAccepted || newsletterDirectMarketingAccepted) {
                attemptRateAppPrompt()
            }
            if (marketingConsent) {
                it.showMarketingConsentPrompt()
            }
        }
    }

    /**
     * The display timestamp is read again here instead of reusing the value from onUserDataLoaded.
     * After the dialog shows, the interactor's rate-app state is reset.
     */
    private fun attemptRateAppPrompt() {
        lastDisplayDate = interactor.getRateAppTimeStamp()
        val result = rateAppUtil.attemptToDisplayRateApp(
            rateAppSettings,
            lastDisplayDate,
            lastInstallTime,
            RateAppUtil.RateFeature.REGISTRATION
        )
        if (result == RateAppUtil.RateAppResult.DISPLAY_RATE_APP_DIALOG) {
            withView { it.showRateAppPopup() }
            interactor.resetRateApp()
        }
    }

    /**
     * Shows the e-mail step, then moves to step 1 with userDataLoaded false if the e-mail was
     * valid. Otherwise the password prompt is reset and submit stays disabled.
     */
    private fun resolveStep(){
        withView { it.showEmailStep() }
        if (this.emailValid) {
            showPasswordStep(userDataLoaded = false)
        }else{
            withView {
                it.resetPasswordPrompt()
                it.setSubmitEnabled(false)
            }
        }
    }

    /**
     * Each error type maps to one view message, after the overlay shown by submitRegistration is
     * hidden. Any other value only hides the overlay.
     */
    private fun handleResult(result: RegistrationInteractor.RegistrationError) {
        withView { it.hideOverlay()}
        when {
            result == RegistrationInteractor.RegistrationError.GenericError -> withView { it.displayErrorMessage() }
            // the taken e-mail's message belongs to the e-mail step, which the later steps replaced: back to it first
            result == RegistrationInteractor.RegistrationError.ConflictError -> {
                resetToEmailStep()
                withView { it.displayEmailExists() }
            }
            result == RegistrationInteractor.RegistrationError.BadRequestError -> withView { it.displayPasswordError() }
            result == RegistrationInteractor.RegistrationError.UnknownError -> withView { it.displayUserNameError() }
            result == RegistrationInteractor.RegistrationError.CodeEightyError -> withView { it.displayCaptchaError() }
            result == RegistrationInteractor.RegistrationError.CodeEightyOneError -> withView { it.displayAddressError() }
            result == RegistrationInteractor.RegistrationError.CodeTwentyError -> withView {
                it.displayPhoneError()
            }
            result == RegistrationInteractor.RegistrationError.CodeTwentyOneError -> withView {
                it.displayDateError()
            }
            result == RegistrationInteractor.RegistrationError.ServiceUnavailableError -> withView {
                it.displayUnknownError()
            }
        }
    }

    /**
     * Austria and Germany always get chLocaleEnabled true; other countries take it from the
     * multi-language setting.
     */
    private fun onUserDataLoaded(appConfig: AppConfiguration) {
        this.rateAppSettings = appConfig.rateAppEntity
        // updateStep and validateUserName branch on pushEnabled and loginRequired.
        this.pushEnabled = appConfig.isPushEnabledForAboutUs
        this.loginRequired = appConfig.isLoginRequiredToAddProductIntoCart
        this.lastInstallTime = interactor.getAppUpdateTimeStamp()
        this.lastDisplayDate = interactor.getRateAppTimeStamp()
        chLocaleEnabled = if(appFlavourUtil.isAustria() || appFlavourUtil.isGermany()) {
            true
        } else appConfig.multiLanguageModel.isEnabled
    }

    /**
     * A null name keeps the previously stored name but still sets userNameValid to false. Example:
     * "" fails hasMinLength, then the blank stored name runs updateStep, which sets the flag back
     * to true when loginRequired is false.
     */
    fun onUserNameChanged(userName: String?) {
        userName?.let {
            this.userName = userName
        }
        userNameValid = userName != null && hasMinLength(userName)
        if (this.userName.trim().isEmpty()) {
            updateStep()
        }
        withView { it.setSubmitEnabled(isFormValid()) }
    }

    /**
     * Only ever sets userNameValid to true; clearing it is left to onUserNameChanged.
     */
    private fun updateStep() {
        // The user name counts as valid without checking when loginRequired is set and pushEnabled is
        // not, or when loginRequired is not set and the name is blank.
        if (!pushEnabled && loginRequired || !loginRequired && this.userName.trim().isEmpty()) {
            userNameValid = true
        }
    }

    /**
     * userDataLoaded goes to showPasswordFieldState as its showPassword argument. Submit reflects
     * only whether a password has been typed.
     */
    private fun showPasswordStep(userDataLoaded: Boolean){
        step = 1
        withView {
            it.showPasswordFieldState(password, userDataLoaded)
            it.setSubmitEnabled(isCurrentStepValid())
        }
    }

    /**
     * Each flag is written back to a field by position: dateOfBirthRequired to
     * privacyPolicyAccepted, addressRequired to termsAndConditionsAccepted, pushAccepted to
     * directMarketingAccepted and termsAccepted to newsletterDirectMarketingAccepted.
     * submitUserName passes those same fields, so the values come back unchanged. The view
     * receives pushEnabled as isGuest.
     */
    private fun showRegistrationFieldsStep(
        initialState: Boolean,
        marketingConsent: Boolean,
        pushAccepted: Boolean,
        termsAccepted: Boolean,
        dateOfBirthRequired: Boolean,
        addressRequired: Boolean,
        useEmailAsUserName: Boolean,
        userName: String
    ) {
        step = 2
        this.userName = userName
        this.privacyPolicyAccepted = dateOfBirthRequired
        this.termsAndConditionsAccepted = addressRequired
        this.directMarketingAccepted = pushAccepted
        this.newsletterDirectMarketingAccepted = termsAccepted
        this.marketingConsent = marketingConsent
        this.combinedConsentAccepted = useEmailAsUserName
        withView {
            it.applyRegistrationFields(
                initialState,
                pushEnabled,
                marketingConsent,
                pushAccepted,
                termsAccepted,
                dateOfBirthRequired,
                addressRequired,
                useEmailAsUserName,
                userName
            )
            it.setSubmitEnabled(isCurrentStepValid())
        }
    }

    private fun isFormValid(): Boolean{
        // Without the combined consent, both termsAndConditionsAccepted and privacyPolicyAccepted must be
        // true, besides userNameValid.
        return if(combinedConsentAccepted) {
            userNameValid
        } else {
            termsAndConditionsAccepted && privacyPolicyAccepted && userNameValid
        }
    }

    /**
     * Steps 0 and 1 check only that the field is non-empty, not that it is valid.
     */
    private fun isCurrentStepValid(): Boolean{
        return when(step){
            0 -> PriceHtmlUtils.isNotNullOrEmpty(email)
            1-> PriceHtmlUtils.isNotNullOrEmpty(password)
            else -> isFormValid()
        }
    }

    /**
     * Does nothing while the current step is incomplete. A user name rejected by validateUserName
     * is reported through displayPasswordError, and no request is sent.
     */
    private fun submitRegistration() {
        if (isCurrentStepValid()) {
            if (validateUserName(userName)) {
                // The overlay is shown before register is called and the success message once it
                // succeeds. handleResult later hides the overlay on failure.
                runIfOnline {
                    withView {
                        it.showOverlay()
                    }
                    interactor.register(
                        userName,
                        email,
                        password,
                        marketingConsent,
                        directMarketingAccepted,
                        newsletterDirectMarketingAccepted,
                        {
                            // On success the message is shown, then refreshAfterRegistration hides
                            // the overlay and runs the consent follow-ups.
                            withView { it.displayRegistrationSuccess() }
                            refreshAfterRegistration()
                        },
                        { handleResult(it!!) }
                    )
                }
            }else {
                withView { it.displayPasswordError() }
            }
        }
    }


    private fun validateUserName(userName: String?): Boolean{
        var userNameValid = true
        // The validator runs only when pushEnabled is set or loginRequired is not, and the name is
        // non-blank or loginRequired is set. In every other case the result is true.
        if((pushEnabled || !loginRequired) && (loginRequired || (userName != null && userName.trim().isNotEmpty())))
            // The only caller passes the non-null userName field, so the !! holds here.
            userNameValid = userNameValidator.isValid(userName!!, if(chLocaleEnabled) "ch" else "DEFAULT", true)
        return userNameValid
    }

    /**
     * Any non-empty string passes, including one made only of spaces.
     */
    private fun hasMinLength(value: String): Boolean {
        return value.length >= 1
    }

    /**
     * Logs the error message.
     */
    private fun logError(throwable: Throwable) {
        Timber.d(throwable.message)
    }

    /**
     * EMPTY is the initial value of the text fields; AT_SIGN splits the e-mail in
     * containsUserName.
     */
    companion object {
        private const val EMPTY = ""
        private const val AT_SIGN = "@"
    }

    /**
     * Keeps the typed e-mail in the field and sets submit from whether it is non-empty.
     */
    private fun resetToEmailStep(){
        step = 0
        withView {
            it.setEmailField(email)
            it.setSubmitEnabled(isCurrentStepValid())
        }
    }

    /**
     * With a valid password, moves to step 2 with the stored flags, then disables submit, which
     * overrides the state that showRegistrationFieldsStep set. Otherwise the screen stays in
     * loading until the password is edited.
     */
    private fun submitUserName(){
        if (passwordValid && !containsUserName(password, email)){
            showRegistrationFieldsStep(
                false,
                marketingConsent,
                directMarketingAccepted,
                newsletterDirectMarketingAccepted,
                privacyPolicyAccepted,
                termsAndConditionsAccepted,
                combinedConsentAccepted,
                userName
            )
            withView { it.setSubmitEnabled(false) }
        }else {
            awaitingSubmit = true
            withView {
                it.setLoading(true)
                it.setSubmitEnabled(false)
            }
        }
    }

    private fun containsUserName(password: String, email: String): Boolean {
        val userNameAndHosts = email.split(AT_SIGN.toRegex())
        return (password.lowercase(Locale.getDefault()).contains(email) ||
                password.lowercase(Locale.getDefault()).contains(userNameAndHosts[0]) ||
                password.lowercase(Locale.getDefault()).contains(userNameAndHosts[1]))
    }

    /**
     * Used as both callbacks of refreshData.
     */
    fun hideOverlayAndFinish() {
        withView { it.hideOverlay() }
    }
}
