/*
 * Runs the social-network sign-in flow, asking one step at a time for whatever the account still
 * lacks: email, username or password. Each step is a fragment placed in a single container.
 * onCreate reads the launch extras written by createIntent and hands them to the presenter. The
 * presenter then drives the screen through the SocialLoginView callbacks: it picks the step to
 * show, routes messages into the current fragment, or ends the activity. Input travels the other
 * way, from the fragments' listener callbacks, the bottom button and the back icon or back press
 * into the presenter. The activity finishes with RESULT_OK and the email, token and network as
 * extras, or with RESULT_CANCELED when going back.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login

import app.analytics2.AccountTracker
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.LoaderToolbarBinding
import databinding.OfflineOnlineBarBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email.RegistrationEmailFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password.RegistrationPasswordFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username.RegistrationUsernameFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.disable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.popIn
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setEnabledState
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHelper
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressListener
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject
import auth.model.LoginData
import app.ui.IconButtonViewModel

class SocialLoginActivity :
    HiltSocialLoginActivity<SocialLoginPresenter>(),
    SocialLoginView,
    RegistrationEmailFragment.RegistrationEmailListener,
    RegistrationUsernameFragment.OnRegistrationUsernameListener,
    RegistrationPasswordFragment.RegistrationPasswordListener,
    BackPressListener {

    /**
     * Returned to the base class through getPresenter and called directly by every callback below.
     */
    @Inject lateinit var socialLoginPresenter: SocialLoginPresenter

    private lateinit var binding: LoaderToolbarBinding
    private lateinit var toolbarViewModel: IconButtonViewModel
    /**
     * Set once the email step has been shown. showLoadedSocialInfo reads it to decide whether to
     * track the registration start.
     */
    private var socialFlowStarted = false

    override fun getPresenter(): SocialLoginPresenter = socialLoginPresenter

    override fun getBinding(): OfflineOnlineBarBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before setupToolbar and setupClickListeners, since both reach
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_social_login)
        setupToolbar()
        setupClickListeners()
        // If the intent carries no extras, setupSocialLogin is never called. Each missing single
        // extra falls back to an empty string or false.
        intent.extras?.let { bundle ->
            val socialNetwork: String = ValueUtils.getExtraOrDefault(bundle, "extra_socialnetwork", "")
            val accessToken: String = ValueUtils.getExtraOrDefault(bundle, "extra_accesstoken", "")
            val socialUid: String = ValueUtils.getExtraOrDefault(bundle, "extra_socialuid", "")
            val email: String = ValueUtils.getExtraOrDefault(bundle, "extra_email", "")
            val isEmailMissing: Boolean = ValueUtils.getExtraOrDefault(bundle, "extra_emailmissing", false)
            val isUsernameMissing: Boolean = ValueUtils.getExtraOrDefault(bundle, "extra_usernamemissing", false)
            val isSecretMissing: Boolean = ValueUtils.getExtraOrDefault(bundle, "extra_secretmissing", false)
            socialLoginPresenter.setupSocialLogin(
                    socialNetwork,
                    accessToken,
                    socialUid,
                    email,
                    isEmailMissing,
                    isUsernameMissing,
                    isSecretMissing
            )
        }
        socialFlowStarted = false
    }

    override fun onResume() {
        super.onResume()
        // Attached on every resume. Back presses then reach handleBackPress, which goes on to
        // onNavigateBack and through the presenter, the same as the toolbar back icon.
        BackPressHelper.attachBackHandler(this, this)
    }

    override fun handleBackPress() = onNavigateBack()

    fun onNavigateBack() = socialLoginPresenter.goBack()

    override fun onEmailEntered(email: String) = socialLoginPresenter.onEmailChanged(email)

    override fun onUsernameChanged(username: String) = socialLoginPresenter.setCurrentInput(username)

    /**
     * A null password from the fragment reaches the presenter as an empty string.
     */
    override fun onPasswordEntered(password: String?) = socialLoginPresenter.setPassword(password.orEmpty())

    override fun onSubmit() = socialLoginPresenter.finishStep()

    override fun onUsernameUnavailable() = socialLoginPresenter.enableSubmit()

    override fun hideLoading() {
        (supportFragmentManager.findFragmentByTag("registration_email_tag") as? RegistrationEmailFragment)
            ?.showError(getString(R.string.error_default), false)
    }

    // The presenter's names: Save needs termsAndConditionsAccepted and privacyPolicyAccepted (the terms and the privacy box) or
    // combinedConsentAccepted (the combined box); termsAccepted, directMarketingAccepted and marketingAccepted are the newsletter, the
    // direct marketing and the combined newsletter and direct marketing consents that SocialLoginRequest sends.
    override fun onTermsAndConditionsChanged(checked: Boolean) = socialLoginPresenter.setTermsAndConditionsAccepted(checked)

    override fun onNewsLetterChanged(checked: Boolean) = socialLoginPresenter.setTermsAccepted(checked)

    override fun onCombinedCheckboxChanged(checked: Boolean) = socialLoginPresenter.setCombinedConsentAccepted(checked)

    override fun onPrivacyPolicyChanged(checked: Boolean) = socialLoginPresenter.setPrivacyPolicyAccepted(checked)

    override fun onNewsLetterDirectMarketingChanged(checked: Boolean) = socialLoginPresenter.setMarketingAccepted(checked)

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.generalButton.setEnabledState(enabled)
    }

    override fun onDirectMarketingChanged(checked: Boolean) = socialLoginPresenter.setDirectMarketingAccepted(checked)

    override fun showSpinner() = KeyboardUtils.hideKeyboard(this, currentFocus)

    /**
     * The button starts disabled and labelled save. Registration start is tracked here only while
     * socialFlowStarted is false, that is, before any email step was shown.
     */
    override fun showLoadedSocialInfo(userName: String, shouldTrack: Boolean) {
        binding.generalButton.disable()
        binding.generalButton.setText(getString(R.string.title_save))

        if (!socialFlowStarted) {
            AccountTracker.events.trackRegistrationStart()
        }

        // The last argument is false, so the step slides in with the r2l animation pair.
        showFragment(RegistrationUsernameFragment.newInstance(userName, shouldTrack), "registration_username_tag", false)
    }

    /**
     * The flow counts as started even when forward is true, and that is the only case where the
     * tracking call is skipped.
     */
    override fun showSocialConfirmationView(email: String, socialNetwork: String, forward: Boolean) {
        socialFlowStarted = true

        if (!forward) {
            AccountTracker.events.trackRegistrationStart()
        }

        binding.generalButton.setText(getString(R.string.title_next))
        showFragment(
                RegistrationEmailFragment.newInstance(email, socialNetwork, true),
                "registration_email_tag",
                forward
        )
    }

    /**
     * Marked for API 34 (UPSIDE_DOWN_CAKE) and up, where OVERRIDE_TRANSITION_CLOSE exists.
     */
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun showSocialLoginResult(email: String, accessToken: String, network: String, trackRegistration: Boolean) {
        val resultIntent = Intent().apply {
            putExtra("EMAIL_PREF", email)
            putExtra("ACCESS_TOKEN_PREF", accessToken)
            putExtra("NETWORK_PREF", network)
            putExtra("TRACKREGISTERATION_PREF", trackRegistration)
        }
        // The result is set before finish so the caller receives it. The caller must read the same
        // four keys.
        setResult(RESULT_OK, resultIntent)
        KeyboardUtils.hideKeyboard(this, currentFocus)
        finish()
        // Applied after finish so the closing animation uses the l2r slide pair.
        PermissionChecker.overrideTransition(this, OVERRIDE_TRANSITION_CLOSE, R.anim.anim_l2r_slide_in, R.anim.anim_l2r_slide_out)
    }

    override fun showEmailValue(email: String) {
        // the password step's button saves the password that links the account, as the username step's saves the name
        binding.generalButton.setText(getString(R.string.title_save))
        // The password step opens with an empty first argument and the email from the presenter,
        // marked as social and as the last step.
        showFragment(
                RegistrationPasswordFragment.newInstanceWithEmail("", social = true, lastStep = true, email = email),
                "registration_secret_tag",
                false
        )
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun showBackView() {
        // The keyboard is hidden only when some view holds focus.
        currentFocus?.let { KeyboardUtils.hideKeyboard(this, it) }
        setResult(RESULT_CANCELED)
        finish()
        PermissionChecker.overrideTransition(this, OVERRIDE_TRANSITION_CLOSE, R.anim.anim_l2r_slide_in, R.anim.anim_l2r_slide_out)
    }

    override fun showSkipView() {
        (supportFragmentManager.findFragmentByTag("registration_email_tag") as? RegistrationEmailFragment)
            ?.showError(getString(R.string.skip_new_account), true)
    }

    override fun showTermsView() = showUsernameMessage(R.string.new_account_terms)

    /**
     * toolbarViewModel is assigned in setupToolbar during onCreate. A call before that throws
     * UninitializedPropertyAccessException.
     */
    override fun showRememberState(isRemember: Boolean) {
        val buttonText = if (isRemember) R.string.button_remember_yes else R.string.button_remember_no
        toolbarViewModel.text = getString(buttonText)
        toolbarViewModel.highlighted = true
    }

    override fun showStart() = showUsernameMessage(R.string.item_already_saved)

    /**
     * If the username step is not on screen, the button is still disabled but the message goes
     * nowhere.
     */
    override fun showNetworkErrorView() {
        binding.generalButton.disable()
        showUsernameMessage(R.string.network_error_message_short)
    }

    override fun showEmailTakenView() {
        binding.generalButton.disable()
        showUsernameMessage(R.string.email_taken)
    }

    override fun showPasswordResetView() = showUsernameMessage(R.string.password_reset)

    /**
     * The dialog has an empty second text and a null last argument.
     */
    override fun showRegisterView() {
        AldiDialogFactory.showDefaultDialog(
                this,
                getString(R.string.button_msg_we_send_a_email),
                "",
                getString(R.string.button_ok),
                null
        )
    }

    override fun showPasswordResetPrompt() {
        AldiDialogFactory.showDefaultDialog(
                this,
                getString(R.string.button_msg_we_send_a_email),
                getString(R.string.reset_password_before_social_login),
                getString(R.string.button_ok),
                null
        )
    }

    /**
     * The cast is to a nullable type, so with no fragment under this tag nothing happens.
     */
    override fun setLoadingState(isLoading: Boolean) {
        (supportFragmentManager.findFragmentByTag("registration_secret_tag") as RegistrationPasswordFragment?)?.run {
            if (isLoading) showErrorMessage(R.string.password_wrong_password_policy) else clearInputState()
        }
    }

    override fun hideContent() {
        (supportFragmentManager.findFragmentByTag("registration_email_tag") as RegistrationEmailFragment?)
            ?.trimEmailInput()
    }

    override fun initPerformanceMonitoring() = socialLoginPresenter.cancelLogin()

    /**
     * The back icon goes to the same presenter call as a hardware back press.
     */
    private fun setupClickListeners() {
        binding.apply {
            generalButton.setOnClickListener { socialLoginPresenter.goNext() }
            toolbar.setOnClickListenerLeftIcon { socialLoginPresenter.goBack() }
        }
    }

    /**
     * The button pops in again on every step change. shouldForward picks the l2r pair, otherwise
     * the r2l pair is used.
     */
    private fun showFragment(
            fragment: Fragment,
            tag: String,
            shouldForward: Boolean,
    ) {
        binding.generalButton.popIn()

        val transaction = supportFragmentManager.beginTransaction()
        if (shouldForward) {
            transaction.setCustomAnimations(R.anim.anim_l2r_slide_in, R.anim.anim_l2r_slide_out)
        } else {
            transaction.setCustomAnimations(R.anim.anim_r2l_slide_in, R.anim.anim_r2l_slide_out)
        }

        // No transaction is committed once the activity is finishing, e.g. after
        // showSocialLoginResult or showBackView. replace leaves one fragment in the container, and
        // the tag is what the lookups in this class search for. No back-stack entry is added, so
        // back presses reach the presenter instead of popping a step.
        if (!isFinishing) {
            transaction
                .replace(binding.frameContainer.id, fragment, tag)
                .commit()
        }
    }

    /**
     * The left back icon carries an accessibility label and is the only icon the toolbar sets.
     */
    private fun setupToolbar() {
        toolbarViewModel = IconButtonViewModel.builder()
            .setLeftIcon(R.drawable.ic_back, getString(R.string.accessibility_back_button))
            .build()
        binding.toolbar.setViewModel(toolbarViewModel)
    }

    /**
     * When no username fragment is shown under this tag, the lookup yields null and the message is
     * dropped.
     */
    private fun showUsernameMessage(@StringRes stringRes: Int) {
        (supportFragmentManager.findFragmentByTag("registration_username_tag") as RegistrationUsernameFragment?)
            ?.showUsernameError(getString(stringRes))
    }

    companion object {

        /**
         * JvmStatic lets Java callers use SocialLoginActivity.createIntent directly. Every key
         * must match what onCreate reads, with passwordMissing stored under extra_secretmissing.
         */
        @JvmStatic
        fun createIntent(loginData: LoginData): Intent = Intent(loginData.context, SocialLoginActivity::class.java).apply {
            putExtra("extra_socialnetwork", loginData.socialNetwork)
            putExtra("extra_accesstoken", loginData.accessToken)
            putExtra("extra_socialuid", loginData.socialUid)
            putExtra("extra_email", loginData.email)
            putExtra("extra_emailmissing", loginData.emailMissing)
            putExtra("extra_usernamemissing", loginData.usernameMissing)
            putExtra("extra_secretmissing", loginData.passwordMissing)
        }
    }
}
