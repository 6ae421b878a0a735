/*
 * Runs a multi-step social sign-in flow. setupSocialLogin must be called first: it stores the
 * social credentials in the lateinit fields, fetches the app configuration into flags, and builds
 * stepHistory from its entry flags. stepIndex walks that list through goNext, finishStep and
 * goBack, and processStep renders the current step. The form setters change the consent flags and
 * submitEnabled, and updateSubmitState pushes the result to the view. At the last step, goNext
 * calls submitStep, which starts either a username-based login or a password-based login; success
 * goes to the tracker and the view, and failures go to handleLoginResult or handleErrorDetails.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login

import app.analytics2.AccountTracker
import app.config.AppConfiguration
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.SocialLoginInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.SocialLoginInteractor.RegistrationError
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import app.mapper2.ErrorCodeMapper
import model.ApiResponse
import timber.log.Timber
import app.flags.ErrorFlags
import validation.EmailCapsValidator
import validation.EmailValidator
import validation.UserNameValidator
import javax.inject.Inject

/**
 * The step constants are stored in stepHistory, and stepIndex points at the entry currently shown.
 */
class SocialLoginPresenter @Inject constructor(
    view: SocialLoginView,
    interactor: SocialLoginInteractor,
    private val emailValidator: EmailValidator,
    private val loginSocialViewMapper: ErrorCodeMapper,
    private val emailCapsValidator: EmailCapsValidator,
    private val userNameValidator: UserNameValidator
) : BasePresenter<SocialLoginView, SocialLoginInteractor>(view, interactor) {

    companion object {
        private const val STEP_SOCIAL_CONFIRMATION = 0
        private const val STEP_SOCIAL_INFO = 1
        private const val STEP_EMAIL = 2
        private const val COUNTRY_DEFAULT_KEY = "DEFAULT"
        private const val COUNTRY_CH_KEY = "ch"
        /**
         * (?s) lets "." match newlines, so the pattern hits any text that contains at least one
         * ASCII capital letter.
         */
        private val CONTAINS_UPPERCASE_REGEX = Regex("(?s).*[A-Z].*")
    }

    private var marketingAccepted = false
    private var combinedConsentAccepted = false
    private var termsAndConditionsAccepted = false
    private var privacyPolicyAccepted = false
    /**
     * emailAvailable and userNameAvailable copy the configuration's tracking and ratings flags.
     * Both stay false until a configuration fetch succeeds.
     */
    private var emailAvailable = false
    private var userNameAvailable = false
    /**
     * stepIndex starts at 0 and only ever moves by one, in goBack, goNext and finishStep.
     */
    private var stepIndex = 0
    /**
     * These lateinit fields are assigned in setupSocialLogin (email also in onEmailChanged).
     * Reading one before that throws UninitializedPropertyAccessException.
     */
    private lateinit var socialNetwork: String
    private lateinit var accessToken: String
    private lateinit var socialUid: String
    private lateinit var email: String
    /**
     * password stays empty until setPassword runs, and it is sent only by the STEP_EMAIL submit.
     */
    private var password: String = ""
    /**
     * chinaRegion is set only by onSocialInfoReceived, and it selects COUNTRY_CH_KEY in
     * isValidUserName.
     */
    private var chinaRegion = false
    private var submitEnabled = false
    /**
     * passwordMissing decides whether the confirmation step can be passed. It is set by
     * setupSocialLogin and onEmailChanged, and cleared by showEmailFormatError.
     */
    private var passwordMissing = false
    private var termsAccepted = false
    private var directMarketingAccepted = false
    private var currentInput = ""
    /**
     * stepHistory is filled only in setupSocialLogin, and it holds zero, one or two entries.
     */
    private val stepHistory: MutableList<Int> = ArrayList()

    private fun isPasswordValid(password: String): Boolean {
        return password.isNotEmpty()
    }

    fun setupSocialLogin(
        socialNetwork: String,
        accessToken: String,
        socialUid: String,
        email: String,
        isSkipOverlayShown: Boolean,
        skipIntro: Boolean,
        isNotificationOptionalEmail: Boolean
    ) {
        this.socialNetwork = socialNetwork
        this.accessToken = accessToken
        this.socialUid = socialUid
        this.email = email
        // When the overlay is shown, this starts as false, so the confirmation step blocks goNext
        // until onEmailChanged sees a valid email.
        passwordMissing = !isSkipOverlayShown
        // This fetch only stores flags, including chinaRegion. On failure the error is logged and
        // the flags keep their values.
        interactor.getAppConfiguration(
            "",
            onSuccess = { config -> onSocialInfoReceived(config) },
            onError = { t -> logLoadError(t) }
        )
        // The first true flag wins. Overlay gives [CONFIRMATION, INFO]; otherwise skipIntro gives
        // [INFO]; otherwise the optional-email flag gives [EMAIL]. With none set, the list stays
        // empty and no step is rendered.
        when {
            isSkipOverlayShown -> {
                stepHistory.add(STEP_SOCIAL_CONFIRMATION)
                stepHistory.add(STEP_SOCIAL_INFO)
            }
            skipIntro -> stepHistory.add(STEP_SOCIAL_INFO)
            isNotificationOptionalEmail -> stepHistory.add(STEP_EMAIL)
        }
        withView { showRememberToggle(isNotificationOptionalEmail, it) }
        if (stepHistory.size > 0) {
            processStep(stepHistory[stepIndex], false)
        }
    }

    /**
     * processStep renders a step from its constant. Only the info step does more than call the
     * view: it resets state and refetches the configuration.
     */
    private fun processStep(step: Int, animateBack: Boolean) {
        when (step) {
            STEP_SOCIAL_CONFIRMATION -> withView { showSocialConfirmation(animateBack, it) }
            // The reset also runs when the info step is reached through goBack, so typed input and
            // all consents are lost. submitEnabled is not reset here.
            STEP_SOCIAL_INFO -> {
                currentInput = ""
                privacyPolicyAccepted = false
                termsAndConditionsAccepted = false
                directMarketingAccepted = false
                marketingAccepted = false
                combinedConsentAccepted = false
                termsAccepted = false
                interactor.getAppConfiguration(
                    "",
                    onSuccess = { config -> onSocialInfoLoaded(config) },
                    onError = { t -> onInfoLoadFailed(t) }
                )
            }
            STEP_EMAIL -> withView { showEmailPrompt(it) }
        }
    }

    // -------------------------------------------------------------------------
    // Social confirmation step
    // -------------------------------------------------------------------------

    private fun showSocialConfirmation(animateBack: Boolean, view: SocialLoginView) =
        view.showSocialConfirmationView(email, socialNetwork, animateBack)

    private fun showEmailPrompt(view: SocialLoginView) =
        view.showEmailValue(email)

    // -------------------------------------------------------------------------
    // Social info step – load configuration
    // -------------------------------------------------------------------------

    private fun onSocialInfoLoaded(config: AppConfiguration) {
        // Unlike onSocialInfoReceived, this handler leaves chinaRegion unchanged.
        emailAvailable = config.isTrackingEnabled()
        userNameAvailable = config.isRatingsEnabled
        withView { showLoadedInfo(it) }
    }

    private fun showLoadedInfo(view: SocialLoginView) =
        view.showLoadedSocialInfo(currentInput, emailAvailable)

    /**
     * After a failure the view still gets showLoadedSocialInfo, with whatever currentInput and
     * emailAvailable already hold.
     */
    private fun onInfoLoadFailed(t: Throwable) {
        Timber.d(t.message)
        withView { showInfoFallback(it) }
    }

    private fun showInfoFallback(view: SocialLoginView) =
        view.showLoadedSocialInfo(currentInput, emailAvailable)

    private fun onSocialInfoReceived(config: AppConfiguration) {
        emailAvailable = config.isTrackingEnabled()
        userNameAvailable = config.isRatingsEnabled
        chinaRegion = config.storeFinderEnabled
    }

    private fun logLoadError(t: Throwable) =
        Timber.d(t.message)

    private fun showRememberToggle(isNotificationOptionalEmail: Boolean, view: SocialLoginView) =
        view.showRememberState(isNotificationOptionalEmail)

    private fun showFirstScreen(view: SocialLoginView) =
        view.showBackView()

    private fun showFailure(view: SocialLoginView) =
        view.hideContent()

    // -------------------------------------------------------------------------
    // Login / registration result handling
    // -------------------------------------------------------------------------

    private fun handleLoginResult(error: RegistrationError?) {
        // The overlay is hidden for every result, including null, whose branch below does nothing.
        withView { showGenericError(it) }
        // Each RegistrationError value triggers exactly one view call, after the overlay has been
        // hidden above.
        when (error) {
            RegistrationError.UnknownError -> withView { showRegisterPrompt(it) }
            RegistrationError.IllegalArgumentError -> withView { showPasswordReset(it) }
            RegistrationError.CommunityAccountNotUniqueError -> withView { showEmailTaken(it) }
            RegistrationError.BadRequestError -> withView { showTermsError(it) }
            RegistrationError.DuplicateUidError -> withView { showNetworkError(it) }
            RegistrationError.EmailError -> withView { showUserNameTaken(it) }
            RegistrationError.PasswordError -> withView { showInvalidEmail(it) }
            null -> {}
        }
    }

    /**
     * The helper names here differ from the view methods they call, and the view call is what
     * runs. For example, PasswordError ends in showEmailTakenView.
     */
    private fun showGenericError(view: SocialLoginView) = view.hideOverlay()
    private fun showRegisterPrompt(view: SocialLoginView) = view.showRegisterView()
    private fun showPasswordReset(view: SocialLoginView) = view.showPasswordResetPrompt()
    private fun showEmailTaken(view: SocialLoginView) = view.showPasswordResetView()
    private fun showTermsError(view: SocialLoginView) = view.showStart()
    private fun showNetworkError(view: SocialLoginView) = view.showTermsView()
    private fun showUserNameTaken(view: SocialLoginView) = view.showNetworkErrorView()
    private fun showInvalidEmail(view: SocialLoginView) = view.showEmailTakenView()

    // -------------------------------------------------------------------------
    // Submit enabled logic
    // -------------------------------------------------------------------------

    private fun updateSubmitState() =
        withViewBranch(isSubmitEnabled(), { showSubmitEnabled(it) }, { showSubmitDisabled(it) })

    /** With the combined consent accepted only [submitEnabled] counts; otherwise the terms and the privacy policy must also be accepted. */
    private fun isSubmitEnabled(): Boolean =
        if (combinedConsentAccepted) submitEnabled
        else (termsAndConditionsAccepted && privacyPolicyAccepted) && submitEnabled

    /**
     * Besides disabling submit, this clears passwordMissing, so an invalid capitalised email also
     * blocks the confirmation step.
     */
    private fun showEmailFormatError(view: SocialLoginView) {
        view.hideLoading()
        view.setSubmitEnabled(false)
        passwordMissing = false
    }

    /**
     * onEmailChanged uses these two helpers: an empty normalized email disables submit, and a
     * non-empty one enables it.
     */
    private fun hideEmailError(view: SocialLoginView) = view.setSubmitEnabled(false)
    private fun showEmailError(view: SocialLoginView) = view.setSubmitEnabled(true)
    private fun showSubmitEnabled(view: SocialLoginView) = view.setSubmitEnabled(true)
    private fun showSubmitDisabled(view: SocialLoginView) = view.setSubmitEnabled(false)

    // -------------------------------------------------------------------------
    // Navigation
    // -------------------------------------------------------------------------

    fun goBack() {
        // At the first entry the presenter leaves through the back view. Otherwise stepIndex is
        // decremented before indexing, and the earlier step renders with back animation.
        if (stepIndex == 0) {
            withView { showFirstScreen(it) }
        } else {
            processStep(stepHistory[--stepIndex], true)
        }
    }

    fun goNext() {
        // At the last step nothing advances. Submission happens only if the step passes
        // isStepSkippable.
        if (stepIndex == stepHistory.size - 1) {
            val step = stepHistory[stepIndex]
            if (!isStepSkippable(step)) return
            submitStep(step)
        } else {
            val step = stepHistory[stepIndex]
            // Leaving the confirmation step hides the content before the skippable check, so this
            // happens even when the step then does not advance.
            if (step == STEP_SOCIAL_CONFIRMATION) withView { showFailure(it) }
            if (isStepSkippable(step)) {
                // The pre-increment moves stepIndex first, so the next entry is the one rendered.
                processStep(stepHistory[++stepIndex], false)
            } else {
                // Only the confirmation step can fail isStepSkippable, so this shows the skip view
                // for it.
                updateProgressForStep(step)
            }
        }
    }

    /**
     * Every step except confirmation passes. Confirmation passes only while passwordMissing is
     * true; for example, with the overlay shown and no email change yet, goNext shows the skip
     * view instead of advancing.
     */
    private fun isStepSkippable(step: Int): Boolean =
        step != STEP_SOCIAL_CONFIRMATION || passwordMissing

    private fun updateProgressForStep(step: Int) {
        withViewIf(step == STEP_SOCIAL_CONFIRMATION) { showSkipStep(it) }
    }

    private fun showSkipStep(view: SocialLoginView) {
        view.showSkipView()
        view.setSubmitEnabled(false)
    }

    // -------------------------------------------------------------------------
    // Form field setters
    // -------------------------------------------------------------------------

    fun setCombinedConsentAccepted(editing: Boolean) {
        // updateFormValidity can force submitEnabled to true before the combined state is pushed
        // to the view.
        combinedConsentAccepted = editing
        updateFormValidity()
        updateSubmitState()
    }

    /**
     * This flag is only stored and sent with socialLogin, and the view is not updated.
     */
    fun setDirectMarketingAccepted(accepted: Boolean) = run { directMarketingAccepted = accepted }

    fun onEmailChanged(email: String) {
        this.email = email
        // The raw email is the one stored, while the normalized form is used for every validity
        // check.
        val normalized = emailValidator.normalize(email)
        passwordMissing = emailValidator.isValid(normalized)
        // With a capital letter present, only the caps validator is consulted. Failing it disables
        // submit, and passing it leaves the view untouched. Without capitals, submit is enabled
        // exactly when the normalized email is non-empty.
        if (CONTAINS_UPPERCASE_REGEX.containsMatchIn(email)) {
            if (!emailCapsValidator.isValid(normalized)) {
                withView { showEmailFormatError(it) }
            }
        } else {
            withViewBranch(normalized.isEmpty(), { hideEmailError(it) }, { showEmailError(it) })
        }
    }

    /**
     * finishStep matches goNext, except that at the last step it shows the spinner without
     * submitting, and leaving confirmation calls hideContent through hideProgressDialog.
     */
    fun finishStep() {
        if (stepIndex == stepHistory.size - 1) {
            withView { showSuccess(it) }
        } else {
            val step = stepHistory[stepIndex]
            if (step == STEP_SOCIAL_CONFIRMATION) withView { hideProgressDialog(it) }
            if (isStepSkippable(step)) {
                processStep(stepHistory[++stepIndex], false)
            } else {
                updateProgressForStep(step)
            }
        }
    }

    private fun showSuccess(view: SocialLoginView) = view.showSpinner()
    private fun hideProgressDialog(view: SocialLoginView) = view.hideContent()

    /**
     * This sets submitEnabled unconditionally, and the consent checks in isSubmitEnabled still
     * apply.
     */
    fun enableSubmit() {
        submitEnabled = true
        updateSubmitState()
    }

    fun setMarketingAccepted(accepted: Boolean) = run { marketingAccepted = accepted }

    fun setTermsAccepted(accepted: Boolean) = run { termsAccepted = accepted }

    /**
     * The password is kept for the STEP_EMAIL submit, and the submit button follows
     * isPasswordValid, which only checks that the password is non-empty.
     */
    fun setPassword(password: String) {
        this.password = password
        withView { showPasswordValidity(password, it) }
    }

    private fun showPasswordValidity(password: String, view: SocialLoginView) {
        view.setLoadingState(false)
        view.setSubmitEnabled(isPasswordValid(password))
    }

    fun setPrivacyPolicyAccepted(dirty: Boolean) {
        privacyPolicyAccepted = dirty
        updateFormValidity()
        updateSubmitState()
    }

    fun setTermsAndConditionsAccepted(edited: Boolean) {
        termsAndConditionsAccepted = edited
        updateFormValidity()
        updateSubmitState()
    }

    /**
     * A null input keeps the previous currentInput but sets submitEnabled to false. Example: input
     * "  " is stored, submitEnabled becomes true, and because the trimmed text is empty,
     * updateFormValidity runs too.
     */
    fun setCurrentInput(input: String?) {
        input?.let { currentInput = it }
        submitEnabled = input != null && isInputValid(input)
        if (currentInput.trim().isEmpty()) updateFormValidity()
        updateSubmitState()
    }

    private fun isInputValid(input: String): Boolean =
        input.isNotEmpty()

    /**
     * This can only set submitEnabled to true, never to false. Its two conditions match the early
     * true returns in isValidUserName.
     */
    private fun updateFormValidity() {
        if (!emailAvailable && userNameAvailable || !userNameAvailable && currentInput.trim().isEmpty()) {
            submitEnabled = true
        }
    }

    /**
     * The overlay is shown first. Whether updateLocalization completes or fails, reportLoginError
     * hides it again.
     */
    fun cancelLogin() {
        withView { showProgress(it) }
        interactor.updateLocalization(
            onComplete = { onRetryLoaded() },
            onError = { t -> onRetryFailed(t) }
        )
    }

    private fun showProgress(view: SocialLoginView) = view.showOverlay()

    private fun onRetryLoaded() = reportLoginError()
    private fun onRetryFailed(t: Throwable) = reportLoginError()

    private fun reportLoginError() = withView { showLoginError(it) }
    private fun showLoginError(view: SocialLoginView) = view.hideOverlay()

    // -------------------------------------------------------------------------
    // Social login / registration
    // -------------------------------------------------------------------------

    private fun submitStep(step: Int) {
        // Only the info and email steps submit. The other step constants fall through this when
        // and do nothing.
        when (step) {
            STEP_SOCIAL_INFO -> {
                // An invalid user name sends the view to its start screen without any network
                // call.
                if (isValidUserName(currentInput)) {
                    interactor.socialLogin(
                        socialUid,
                        socialNetwork,
                        accessToken,
                        currentInput,
                        email,
                        termsAccepted,
                        directMarketingAccepted,
                        marketingAccepted,
                        onSuccess = { response -> onSocialLoginSuccess(response) },
                        onError = { err -> onLoginResult(err) },
                        transformation = { response -> mapLoginResult(response) }
                    )
                } else {
                    withView { showStartScreen(it) }
                }
            }
            // password is assigned only in setPassword; until then it is empty.
            STEP_EMAIL -> interactor.socialLoginWithSecret(
                socialUid,
                socialNetwork,
                accessToken,
                email,
                password,
                onSuccess = { response -> onSocialRegisterSuccess(response) },
                onError = { t -> onSocialLoginError(t) },
                transformation = { response -> mapRegisterResult(response) }
            )
        }
    }

    private fun showStartScreen(view: SocialLoginView) = view.showStart()

    /**
     * The ErrorFlags response is ignored. The login path passes isLogin true and the password path
     * passes false.
     */
    private fun onSocialLoginSuccess(response: ErrorFlags) =
        notifySocialResult(socialNetwork, true)

    private fun onSocialRegisterSuccess(response: ErrorFlags) =
        notifySocialResult(socialNetwork, false)

    private fun notifySocialResult(socialNetwork: String, isLogin: Boolean) {
        // The tracker receives the network name with null as its second argument.
        AccountTracker.events.trackLogin(socialNetwork, null)
        withView { showSocialLogin(socialNetwork, isLogin, it) }
    }

    private fun showSocialLogin(socialNetwork: String, isLogin: Boolean, view: SocialLoginView) =
        view.showSocialLoginResult(email, accessToken, socialNetwork, isLogin)

    private fun onLoginResult(error: RegistrationError?) = handleLoginResult(error)

    private fun onSocialLoginError(t: Throwable) {
        // The block passed as the retry only sets the view's loading state to true.
        handleErrorDetails(t) { retryLogin() }
    }

    private fun retryLogin() = withView { showLoginSpinner(it) }
    private fun showLoginSpinner(view: SocialLoginView) = view.setLoadingState(true)

    /**
     * Both submit paths map the ApiResponse with the same mapper.
     */
    private fun mapLoginResult(response: ApiResponse) = loginSocialViewMapper.map(response)
    private fun mapRegisterResult(response: ApiResponse) = loginSocialViewMapper.map(response)

    /**
     * Example: with userNameAvailable false and input "  ", the result is true without the
     * validator. With emailAvailable false and userNameAvailable true, it is also true. Otherwise
     * the validator gets "ch" when chinaRegion is true and "DEFAULT" when it is not.
     */
    private fun isValidUserName(currentInput: String): Boolean {
        if (!userNameAvailable && currentInput.trim().isEmpty()) return true
        if (!emailAvailable && userNameAvailable) return true
        val localeKey = if (chinaRegion) COUNTRY_CH_KEY else COUNTRY_DEFAULT_KEY
        return userNameValidator.isValid(currentInput, localeKey, true)
    }
}
