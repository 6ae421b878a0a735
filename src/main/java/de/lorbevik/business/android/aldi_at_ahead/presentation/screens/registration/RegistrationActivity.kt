/*
 * Runs a three-step sign-up flow of e-mail, password, and username with consent boxes, each step a
 * fragment swapped into one container, and acts as the view for the injected presenter that
 * decides which step shows. Input from the step fragments arrives through their listener callbacks
 * and goes straight to the presenter, as do taps on the shared bottom button and the toolbar and
 * system back. The presenter answers by calling the view methods here, which either replace the
 * fragment or find the current one by its tag; a message meant for a step that is not showing is
 * silently dropped. The screen closes through setEmail, which returns the address with RESULT_OK,
 * or through resetFields, which returns RESULT_CANCELED.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import app.databinding.BaseScreenBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email.RegistrationEmailFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password.RegistrationPasswordFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username.RegistrationUsernameFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardVisibilityListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.disable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hideLoader
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.popIn
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setClickAction
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setEnabledState
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.showLoader
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHelper
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressListener
import app.analytics.ReviewManagerProvider
import app.ui.IconButtonViewModel
import app.analytics2.AccountTracker
import app.analytics2.PageTracker
import app.analytics2.SubscriptionTracker
import javax.inject.Inject

/**
 * This class represents the Registration Activity.
 */
class RegistrationActivity :
    HiltBaseMvpActivity<RegistrationPresenter>(),
    RegistrationView,
    RegistrationEmailFragment.RegistrationEmailListener,
    RegistrationPasswordFragment.RegistrationPasswordListener,
    RegistrationUsernameFragment.OnRegistrationUsernameListener,
    BackPressListener {

    /**
     * Field-injected via javax.inject, and getPresenter hands this same instance to the base
     * class.
     */
    @Inject
    lateinit var registrationPresenter: RegistrationPresenter

    /**
     * Built in setupViews during onCreate, added to the root's layout observer in onResume and
     * removed in onPause, so it listens only while the screen is in front.
     */
    private lateinit var keyboardLayoutListener: KeyboardVisibilityListener

    /**
     * Assigned in onCreate by DataBindingUtil; being lateinit, any access before that throws.
     */
    private lateinit var binding: BaseScreenBinding

    /**
     * Reassigned on each showRateAppPopup call and read again when the review info arrives, so the
     * flow is launched on the manager that produced that info.
     */
    private lateinit var reviewManager: ReviewManager

    companion object {
        /**
         * The tags name each step's fragment in the container so later calls can find it with
         * findFragmentByTag; a tag whose step is not showing gives null, and the call on it is
         * skipped by the safe cast.
         */
        private const val REGISTRATION_EMAIL_TAG = "registration_email_tag"
        private const val REGISTRATION_SECRET_TAG = "registration_secret_tag"
        private const val REGISTRATION_USERNAME_TAG = "registration_username_tag"
        private const val EXTRA_REGISTRATION_FROM_LOGIN = "registration_from_login"

        /**
         * Builds the start intent, carrying fromLogin as a boolean extra.
         */
        @JvmStatic
        fun newIntent(context: Context, fromLogin: Boolean): Intent = Intent(context, RegistrationActivity::class.java).apply {
            putExtra(EXTRA_REGISTRATION_FROM_LOGIN, fromLogin)
        }
    }
    // region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and sets it as content; this must come before setupEmailStep and
        // setupViews, which both read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration)
        setStatusBarColor(R.color.YELLOW)
        // Runs on every creation, including after a configuration change, so the container is
        // always replaced with an empty e-mail step.
        setupEmailStep()
        // Creates the keyboard listener that onResume attaches, so it has to stay in onCreate.
        setupViews()
        binding.title = getString(R.string.screen_registration_title)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the background asks the presenter to load the
        // user data again.
        registrationPresenter.loadUserData()
    }

    override fun onResume() {
        super.onResume()
        // Registers this activity as its own back listener on each resume; its handleBackPress is
        // below.
        BackPressHelper.attachBackHandler(this, this)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    override fun onPause() {
        super.onPause()
        // Detaches the listener that onResume added, keeping additions and removals paired.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
        // Clears any loader still showing when the screen leaves the front.
        hideOverlay()
    }

    /**
     * Gives the base class the binding's online/offline banner.
     */
    override fun getBinding() = binding.offlineOnlineBanner

    override fun getPresenter() = registrationPresenter

    // endregion

    // region initialisation

    override fun initPerformanceMonitoring() {
        // The base class's performance hook only asks the presenter to refresh.
        registrationPresenter.refreshData()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        // Returning true consumes every touch on the divider, which the overlay methods use as the
        // loader backdrop, so taps behind it are not handled.
        binding.divider.setOnTouchListener { _, _ -> true }
        binding.generalButton.setOnClickListener {
            registrationPresenter.onNextPressed()
        }
        // The toolbar's back view is looked up by id and may be absent, in which case no action is
        // set. It goes to the presenter like system back, but without hiding the keyboard.
        binding.toolbar.findViewById<View>(R.id.tv_back_button)?.setClickAction {
            registrationPresenter.onBackPressed()
        }

        // Ties the root's layout changes to the bottom button; it is attached only from onResume.
        keyboardLayoutListener =
            KeyboardVisibilityListener(binding.root, binding.generalButton)
    }

    private fun setupEmailStep() {
        // Committed without animation or back stack, so moving between steps is handled by the
        // presenter's back logic, not the fragment manager.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.registration_container,
                RegistrationEmailFragment.newInstance("", null, false),
                REGISTRATION_EMAIL_TAG
            )
            .commit()
        // Sets the toolbar title and a back icon with its accessibility text.
        binding.toolbar.setViewModel(
            IconButtonViewModel.builder()
                .setButtonText(getString(R.string.registration_toolbar_title))
                .setLeftIcon(R.drawable.ic_back, getString(R.string.content_description_toolbar_back))
                .build()
        )
        // The page view is tracked once here, when the e-mail step is set up, not on later step
        // changes.
        trackScreen()
    }

    // endregion

    // region navigation

    private fun replaceFragment(fragment: Fragment, tag: String, forwardAnim: Boolean) {
        // The shared button pops in on every step change.
        binding.generalButton.popIn()
        val transaction = supportFragmentManager.beginTransaction()
        // Forward moves slide the new step in from the right and the old one out to the left;
        // backward moves mirror this.
        if (forwardAnim) {
            transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
        } else {
            transaction.setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right)
        }
        // A plain commit runs later, so the new fragment cannot be found by tag until the
        // transaction executes; displayEmailExists forces that with executePendingTransactions.
        transaction.replace(R.id.registration_container, fragment, tag).commit()
    }

    // endregion

    // region password step

    override fun onPasswordEntered(password: String?) {
        // A null password reaches the presenter as an empty string.
        registrationPresenter.onPasswordChanged(password.orEmpty())
    }

    override fun onUsernameChanged(username: String) {
        // A null username leaves the presenter's username unchanged.
        username?.let {
            registrationPresenter.onUserNameChanged(username)
        }
    }

    override fun showPasswordFieldState(password: String, forwardAnim: Boolean) {
        // The button text and its content description are set to the same string so screen readers
        // announce the visible label.
        binding.generalButton.setText(getString(R.string.screen_registration_title))
        ViewUtils.setContentDescription(
            binding.generalButton,
            getString(R.string.screen_registration_title)
        )
        // The new password fragment is prefilled with the password the presenter passes.
        replaceFragment(
            RegistrationPasswordFragment.newInstance(password, false, false),
            REGISTRATION_SECRET_TAG,
            forwardAnim
        )
    }

    // endregion

    // region username step

    override fun applyRegistrationFields(
        forwardAnim: Boolean,
        usernameFieldAvailable: Boolean,
        newsLetter: Boolean,
        directMarketing: Boolean,
        newsLetterDirectMarketing: Boolean,
        privacyPolicy: Boolean,
        termsAndConditions: Boolean,
        combinedCheckbox: Boolean,
        userName: String
    ) {
        // On the last step, the button reads as creating the account.
        binding.generalButton.setText(getString(R.string.registration_create_account_button))
        ViewUtils.setContentDescription(
            binding.generalButton,
            getString(R.string.registration_create_account_button)
        )
        // The name and seven booleans are positional, so their order here has to match
        // newInstanceWithOptions; swapping two flags would show the wrong boxes without any error.
        replaceFragment(
            RegistrationUsernameFragment.newInstanceWithOptions(
                userName,
                usernameFieldAvailable,
                newsLetter,
                directMarketing,
                newsLetterDirectMarketing,
                privacyPolicy,
                termsAndConditions,
                combinedCheckbox
            ),
            REGISTRATION_USERNAME_TAG,
            forwardAnim
        )
    }

    /**
     * Shared by the username messages. It shows the string on the username fragment and does
     * nothing when that step is not current.
     */
    private fun showUsernameMessage(@StringRes message: Int) {
        val fragment =
            supportFragmentManager.findFragmentByTag(REGISTRATION_USERNAME_TAG)
        val viewFragment = fragment as? RegistrationUsernameFragment
        viewFragment?.showUsernameError(getString(message))
    }

    override fun displayUserNameError() {
        // Disables the button before showing the message; it stays off until the presenter calls
        // setSubmitEnabled(true).
        binding.generalButton.disable()
        showUsernameMessage(R.string.username_error)
    }

    override fun displayPasswordError() {
        showUsernameMessage(R.string.username_invalid)
    }

    fun hideUsernameHint() {
        updateUsernameMode(1)
    }

    fun showUsernameTakenError() {
        updateUsernameMode(0)
    }

    // 0 shows the username fragment's first validation error, any other value its second one
    private fun updateUsernameMode(mode: Int) {
        val fragment =
            supportFragmentManager.findFragmentByTag(REGISTRATION_USERNAME_TAG)
        val viewFragment = fragment as? RegistrationUsernameFragment
        // For example, showUsernameTakenError passes 0 and gets the first validation error, while
        // hideUsernameHint passes 1 and gets the second.
        if (mode == 0) {
            viewFragment?.showFirstValidationError()
        } else {
            viewFragment?.showSecondValidationError()
        }
    }

    fun showUsernameEmptyError() {
        showUsernameMessage(R.string.username_empty)
    }

    fun showUsernameTooShort() {
        showUsernameMessage(R.string.username_too_short)
    }

    fun showUsernameDisabledError() {
        // As with displayUserNameError, the button stays disabled until setSubmitEnabled turns it
        // on.
        binding.generalButton.disable()
        showUsernameMessage(R.string.username_disabled)
    }

    override fun onUsernameUnavailable() {
        registrationPresenter.markUserNameValid()
    }

    // endregion

    // region email step

    override fun showEmailStep() {
        // Does not change the fragment; it only trims the input of the e-mail fragment currently
        // showing, if any.
        val fragment = supportFragmentManager.findFragmentByTag(REGISTRATION_EMAIL_TAG)
        val viewFragment = fragment as? RegistrationEmailFragment
        viewFragment?.trimEmailInput()
    }

    override fun setEmailField(email: String) {
        // Puts a new e-mail fragment filled with the address, always with the forward animation.
        replaceFragment(
            RegistrationEmailFragment.newInstance(email, null, false),
            REGISTRATION_EMAIL_TAG,
            true
        )
    }

    override fun onEmailEntered(email: String) {
        registrationPresenter.onEmailChanged(email)
    }

    override fun displayEmailExists() {
        // the e-mail step the presenter has just put back is committed first, so that its field takes the message
        supportFragmentManager.executePendingTransactions()
        val fragment = supportFragmentManager.findFragmentByTag(REGISTRATION_EMAIL_TAG)
        val viewFragment = fragment as? RegistrationEmailFragment
        // The flag is true here and false for the invalid-address message in resetPasswordPrompt,
        // so the two errors share the field but differ in that argument.
        viewFragment?.showError(getString(R.string.registration_error), true)
    }

    override fun resetPasswordPrompt() {
        val fragment = supportFragmentManager.findFragmentByTag(REGISTRATION_EMAIL_TAG)
        val viewFragment = fragment as? RegistrationEmailFragment
        viewFragment?.showError(getString(R.string.email_invalid_error), false)
    }

    // endregion

    // region checkboxes

    override fun onPrivacyPolicyChanged(privacyPolicyChecked: Boolean) {
        registrationPresenter.setPrivacyPolicyAccepted(privacyPolicyChecked)
    }

    // the presenter's marketingConsent is the newsletter and its newsletterDirectMarketingAccepted the combined newsletter and direct
    // marketing consent (RegistrationInteractor.register), as the two boxes say
    override fun onNewsLetterDirectMarketingChanged(isChecked: Boolean) {
        registrationPresenter.setNewsletterDirectMarketingAccepted(isChecked)
    }

    // the terms box is one of the two the form needs (with the privacy box); the direct marketing box is a consent
    override fun onTermsAndConditionsChanged(isTermsCheckBoxChecked: Boolean) {
        registrationPresenter.setTermsAndConditionsAccepted(isTermsCheckBoxChecked)
    }

    override fun onSubmit() {
        // A submit from the username fragment is handled by the presenter as a retry.
        registrationPresenter.onRetry()
    }

    override fun onDirectMarketingChanged(checked: Boolean) {
        registrationPresenter.setDirectMarketingAccepted(checked)
    }

    override fun onCombinedCheckboxChanged(checked: Boolean) {
        registrationPresenter.setCombinedConsentAccepted(checked)
    }

    override fun onNewsLetterChanged(newsletterChecked: Boolean) {
        registrationPresenter.setMarketingConsent(newsletterChecked)
    }

    // endregion

    // region common

    override fun hideOverlay() {
        // Hides the progress bar on the divider backdrop; see setupViews for the touch swallowing.
        binding.divider.hideLoader(binding.progressBar)
    }

    override fun showOverlay() {
        binding.divider.showLoader(binding.progressBar)
    }

    override fun setPasswordValid(valid: Boolean) {
        // Does nothing unless the password step is the fragment showing.
        val fragment = supportFragmentManager.findFragmentByTag(REGISTRATION_SECRET_TAG)
        val viewFragment = fragment as? RegistrationPasswordFragment
        viewFragment?.showPasswordResult(valid)
    }

    override fun setLoading(loading: Boolean) {
        val fragment = supportFragmentManager.findFragmentByTag(REGISTRATION_SECRET_TAG)
        val viewFragment = fragment as? RegistrationPasswordFragment
        viewFragment?.setLoading(loading)
    }

    override fun handleBackPress() {
        // Hides the keyboard before the presenter decides whether to go back a step or close the
        // screen.
        KeyboardUtils.hideKeyboard(this, currentFocus)
        registrationPresenter.onBackPressed()
    }

    @RequiresApi(34)
    override fun setEmail(email: String) {
        val intent = Intent()
        // The address goes back under a literal key rather than a companion constant, so the
        // caller must read this exact string.
        intent.putExtra(
            "extra_registration_confirmation_email_tag",
            email
        )
        // The result is set before finish so the caller receives it with the data.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    @RequiresApi(34)
    override fun resetFields() {
        KeyboardUtils.hideKeyboard(this, currentFocus)
        // The caller gets RESULT_CANCELED with no data.
        setResult(Activity.RESULT_CANCELED)
        finish()
        // Sets the close transition after finish, using OVERRIDE_TRANSITION_CLOSE, a constant
        // added in API 34.
        PermissionChecker.overrideTransition(
            this, Activity.OVERRIDE_TRANSITION_CLOSE,
            R.anim.anim_slide_in_right, R.anim.anim_slide_out_left
        )
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        // This is how the presenter turns the button back on after the username errors disable it.
        binding.generalButton.setEnabledState(enabled)
    }

    override fun setEmailValid(valid: Boolean) {
        val fragment = supportFragmentManager.findFragmentByTag(REGISTRATION_EMAIL_TAG)
        val viewFragment = fragment as? RegistrationEmailFragment
        // The e-mail validity is mapped onto the fragment's input-enabled flag.
        viewFragment?.setInputEnabled(valid)
    }

    override fun displayRegistrationSuccess() {
        // Only records an analytics event; it neither navigates nor finishes.
        AccountTracker.events.trackRegistrationComplete()
    }

    override fun showErrorDialog() {
        // Error dialog with an image, whose close action runs doNothing, so the current step is
        // left as it is.
        val imageDialog = AldiDialogFactory.createImageDialog(
            this,
            AppCompatResources.getDrawable(this, R.drawable.ic_general_error_dark),
            getString(R.string.generic_error_title),
            getString(R.string.generic_error_message),
            getString(R.string.dialog_close),
            {
                this.doNothing()
            }
        )
        imageDialog.show()
    }

    override fun displayErrorMessage() {
        // One-button alert with a title, an empty message and a null action.
        AldiDialogFactory.showDefaultDialog(
            this,
            getString(R.string.registration_alert_title),
            "",
            getString(R.string.registration_alert_button),
            null
        )
    }

    // The email with capitals that fails the check gets the same message as an invalid email.
    override fun hideEmailPrompt() = resetPasswordPrompt()

    // These register errors have no message of their own; they show the registration alert.
    override fun displayPhoneError() = displayErrorMessage()

    override fun displayCaptchaError() = displayErrorMessage()

    override fun displayAddressError() = displayErrorMessage()

    override fun displayDateError() = displayErrorMessage()

    override fun displayUnknownError() = displayErrorMessage()

    override fun showMarketingConsentPrompt() {
        // Shows nothing; it only records a newsletter subscription event.
        SubscriptionTracker.trackNewsletterSubscription()
    }

    private fun doNothing() {
        // no code required
    }

    // endregion

    // region tracking

    fun trackScreen() {
        // Page name "registration" with the presenter's session id and offline flag; empty strings
        // and nulls fill the remaining fields.
        PageTracker.trackPageView(
            "registration",
            "",
            null,
            null,
            registrationPresenter.targetSessionId,
            registrationPresenter.isOffline,
            "",
            ""
        )
    }

    // endregion

    override fun showRateAppPopup() {
        // Fetches a manager on each call; requestReviewFlow completes asynchronously and the
        // listener receives the task.
        reviewManager = ReviewManagerProvider.getReviewManager(this)
        reviewManager.requestReviewFlow().addOnCompleteListener { task -> onReviewRequested(task) }
    }

    private fun onReviewRequested(
        task: Task<ReviewInfo>
    ) {
        // A failed request is dropped without launching the review.
        if (task.isSuccessful) {
            launchReviewFlow(task)
        }
    }

    private fun launchReviewFlow(task: Task<ReviewInfo>) {
        // Reading result only after isSuccessful avoids the exception Task.getResult throws for a
        // failed task.
        val reviewInfo = task.result
        // Launches the review UI on this activity; its completion task is passed to
        // onReviewComplete.
        val flow = reviewManager.launchReviewFlow(this, reviewInfo)
        flow.addOnCompleteListener {
            onReviewComplete(it)
        }
    }

    private fun onReviewComplete(task: Task<*>) {

    }
}
