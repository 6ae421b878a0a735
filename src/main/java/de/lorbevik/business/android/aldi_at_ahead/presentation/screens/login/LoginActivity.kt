package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login

import app.analytics2.AccountTracker
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityFormBinding
import app.databinding.ItemBinding2
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardVisibilityListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.disable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.enable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.onClick
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setEnabledState
import javax.inject.Inject
import app.ui.IconButtonViewModel

class LoginActivity : HiltLoginBaseActivity<LoginPresenter>(), LoginView {

    companion object IntentFactory {

        /**
         * Creates an [Intent] for this screen and stores whether it was opened
         * from the registration flow.
         *
         * @param fromRegistration true when the login screen is opened from registration.
         */
        @JvmStatic
        fun createIntent(context: Context, fromRegistration: Boolean): Intent =
            Intent(context, LoginActivity::class.java).apply {
                // Readers of this extra must use this exact key. A mismatch reads the missing flag
                // as false.
                putExtra("login_from_registration", fromRegistration)
            }
    }

    /**
     * Forwards system back navigation to the login presenter.
     */
    private fun registerBackPressedCallback() {
        // The callback is tied to this activity's lifecycle and starts enabled, so every system
        // back press goes to the presenter instead of finishing the activity directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                loginPresenter.onContinueAsGuest()
            }
        })
    }

    /**
     * Sets the accessibility texts of the sign-in and forgot-password actions.
     */
    private fun setupButtonLabels() {
        ViewUtils.setAccessibilityLabel(binding.signInButton, getString(R.string.login_button))
        ViewUtils.setAccessibilityLabel(binding.forgotPasswordTextview, getString(R.string.forgot_password))
    }

    @Inject
    lateinit var loginPresenter: LoginPresenter

    private lateinit var binding: ActivityFormBinding

    private var layoutListener: KeyboardVisibilityListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this@LoginActivity, R.layout.activity_form)
        setStatusBarColor(R.color.white)

        // binding must already be set, and the presenter must be usable by now, because the popup
        // event logged from setupToolbar asks the presenter for the offline state.
        setupToolbar()
        setupInputs()

        binding.inputLayout.setHint(getString(R.string.form_input_email_hint))
        binding.inputLayout.setTitle(getString(R.string.email))

        binding.passwordLayout.setHint(getString(R.string.form_input_password_hint))
        binding.passwordLayout.setTitle(getString(R.string.password))

        // The layout's firstName and lastName variables carry the sign-in and forgot-password
        // labels.
        binding.setFirstName(getString(R.string.login_button))
        binding.setLastName(getString(R.string.forgot_password))

        setupButtonLabels()
        registerBackPressedCallback()
    }

    /**
     * Configures the form toolbar title and back icon, focuses the email input
     * and logs the login popup event.
     */
    private fun setupToolbar() {
        binding.toolbar.setViewModel(
            IconButtonViewModel.builder()
                .setButtonText(getString(R.string.login_title))
                .setLeftIcon(R.drawable.ic_arrow_back, getString(R.string.back_desc))
                .build()
        )

        // email field automatically gets focus
        binding.inputLayout.requestFocusDelayed(false)

        trackLoginPopup()
    }

    /**
     * Binds text changes, focus changes and editor actions for both email and password
     * fields, then wires click listeners and the keyboard visibility observer.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupInputs() {
        // The overlay consumes all touches so the form cannot be used behind it
        binding.divider.setOnTouchListener { _, _ -> true }

        binding.inputLayout.setListener(object : EditTextLayout.EditTextListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    // Only gaining focus is reported; losing focus is ignored.
                    loginPresenter.onLoginStarted()
                }
            }

            override fun onTextChanged(text: String) {
                loginPresenter.onEmailChanged(text)
            }

            override fun onClear() {
                // Field states are reset before the presenter is told about the clear, so the
                // presenter acts on an already cleared form.
                clearErrors()
                loginPresenter.onEmailCleared()
            }
        })

        binding.passwordLayout.setListener(object : EditTextLayout.EditTextListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    loginPresenter.onLoginStarted()
                }
            }

            override fun onTextChanged(text: String) {
                loginPresenter.onPasswordChanged(text)
            }

            override fun onClear() {
                clearErrors()
                loginPresenter.onPasswordChanged("")
            }
        })
        setupClickListeners()

        // The observer watches the root layout and gets the sign-in button. It only receives
        // layout callbacks between onResume and onPause.
        layoutListener = KeyboardVisibilityListener(
            binding.root,
            binding.signInButton
        )
    }

    /**
     * Wires the forgot-password link, the toolbar back icon, the sign-in button and
     * the editor action of the email field to the presenter.
     */
    private fun setupClickListeners() {
        binding.forgotPasswordTextview.onClick {
            loginPresenter.onForgotPasswordClicked()
        }

        binding.toolbar.setOnClickListenerLeftIcon {
            loginPresenter.onContinueAsGuest()
        }

        binding.signInButton.setOnClickListener {
            binding.inputLayout.text = binding.inputLayout.text.toString().trim()
            loginPresenter.onLoginClicked(binding.inputLayout.text, binding.passwordLayout.text)
        }

        // Returning true consumes the editor action, so the keyboard's default action is not
        // performed as well.
        binding.inputLayout.setOnEditorActionListener { _, _, _ ->
            binding.passwordLayout.requestFocusDelayed(false)
            true
        }
    }

    /**
     * Navigates to the reset password screen and applies the open transition.
     */
    @RequiresApi(VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun showForgotPassword() {
        // Both navigation transitions use the API 34 override constants, so callers must guard
        // these methods by SDK level.
        startActivity(ResetPasswordActivity.createIntent(this))
        PermissionChecker.overrideTransition(
            this,
            Activity.OVERRIDE_TRANSITION_OPEN,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
    }

    /**
     * Disables sign-in, applies the error style to both fields and shows
     * the login error message under the form.
     */
    override fun showAccountDisabled() {
        // Sign-in stays disabled after an error until clearErrors or showLoginError(false, false)
        // enables it again.
        binding.signInButton.disable()

        binding.inputLayout.apply {
            applyErrorStyle()
        }

        binding.passwordLayout.apply {
            applyErrorStyle()
        }

        binding.loginErrorView.setText(getString(R.string.sign_in_failed))
        ViewAnimations.popIn(binding.loginErrorView)
    }

    /**
     * Shows the blocking overlay and its loader.
     */
    override fun showOverlay() {
        ViewAnimations.showLoader(
            binding.divider,
            binding.loader
        )
    }

    /**
     * Hides the blocking overlay and its loader.
     */
    override fun hideOverlay() {
        ViewAnimations.hideLoader(
            binding.divider,
            binding.loader
        )
    }

    /**
     * Removes focus from both input fields.
     */
    override fun clearEmailError() {
        binding.inputLayout.clearFocus()
        binding.passwordLayout.clearFocus()
    }

    override fun getBinding(): ItemBinding2 {
        return binding.contentFrame
    }

    public override fun onResume() {
        super.onResume()

        // The same listener instance is added here and removed in onPause, so each resume
        // registers it once. It is created in setupInputs during onCreate, which always runs
        // before this.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onPause() {
        super.onPause()

        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)

        // The overlay is hidden on pause so that a loader left by an unfinished request is not
        // still blocking the form when the screen returns.
        hideOverlay()
    }

    override fun onStart() {
        super.onStart()

        loginPresenter.observeNetwork()
    }

    /**
     * Starts performance monitoring once the presenter has been injected.
     */
    override fun initPerformanceMonitoring() {
        // This can run before the presenter is injected. Touching the lateinit field then would
        // throw UninitializedPropertyAccessException, so monitoring is simply skipped.
        if (this::loginPresenter.isInitialized) {
            loginPresenter.refreshConfiguration()
        }
    }

    /**
     * Shows the login error state, using the connectivity message for network failures,
     * or restores the form when there is no error.
     *
     * @param showError Whether the error state should be shown.
     * @param isNetworkError Whether the failure was caused by the network.
     */
    override fun showLoginError(showError: Boolean, isNetworkError: Boolean) {
        if (showError) {
            binding.signInButton.disable()

            binding.inputLayout.apply { applyErrorStyle() }
            binding.passwordLayout.apply { applyErrorStyle() }

            // A network failure gets the connectivity message. Any other failure gets the generic
            // sign-in error.
            binding.loginErrorView.setText(
                if (isNetworkError) getString(R.string.sign_in_no_internet)
                else getString(R.string.sign_in_error)
            )

            ViewAnimations.popIn(binding.loginErrorView)
        } else {
            // While the password field suppresses callbacks, clearing the error is ignored. The
            // button stays disabled and the error label stays up until clearErrors resets
            // the suppression.
            if (!binding.passwordLayout.isSuppressCallbacks) {
                binding.signInButton.enable()
                binding.passwordLayout.clearErrorState()
                binding.loginErrorView.hide()
            }
        }
    }

    /**
     * Requests focus on the password field.
     */
    override fun resetFields() {
        binding.passwordLayout.requestFocusDelayed(false)
    }

    /**
     * Shows an error under the email field when the entered address is invalid.
     */
    override fun showInvalidEmailError() {
        binding.inputLayout.showError(getString(R.string.sign_in_invalid_email_error))
    }

    /**
     * Shows the password error message on the email field.
     */
    override fun showEmailCapsError() {
        binding.inputLayout.showError(getString(R.string.sign_in_invalid_password_error))
    }

    /**
     * Clears field states and the error label, resets the password field callbacks and
     * re-enables the CTA only when both inputs already contain text.
     */
    override fun clearErrors() {
        binding.inputLayout.clearErrorState()
        binding.passwordLayout.clearErrorState()

        binding.loginErrorView.hide()
        // Suppression is reset here so that a later showLoginError(false, false) can restore the form
        // again.
        binding.passwordLayout.resetSuppressCallbacks()

        // The button is only ever enabled here, never disabled. With one field empty, it keeps
        // whatever state it had before.
        if (!TextUtils.isEmpty(binding.inputLayout.text.toString()) &&
            !TextUtils.isEmpty(binding.passwordLayout.text.toString())
        ) {
            binding.signInButton.enable()
        }
    }

    /**
     * Hides the keyboard from the currently focused view, if any.
     */
    override fun onLoginFinished() {
        // Without a focused view, there is nothing to hide the keyboard from and the call does
        // nothing.
        currentFocus?.let { KeyboardUtils.hideKeyboard(this, it) }
    }

    /**
     * Logs the login popup screen event.
     */
    fun trackLoginPopup() {
        // The offline flag comes from the presenter at the moment the event is logged.
        AccountTracker.events.trackPageView(
            "Login_Popup",
            "",
            null,
            loginPresenter.isOffline
        )
    }

    /**
     * Logs the login event using the authentication method and user identifier.
     */
    override fun showHouseNumber(userId: String) {
        // The login method is always reported as "Email", whatever the user identifier is.
        AccountTracker.events.trackLogin("Email", userId)
    }

    /**
     * Clears analytics login tracking state.
     */
    override fun showSpinner() {
        AccountTracker.events.clear()
    }

    /**
     * Shows the image dialog with the login popup texts.
     */
    override fun showMaintenanceMode() {
        val image = AppCompatResources.getDrawable(this, R.drawable.ic_done)

        // The OK button's callback is empty, so pressing it triggers no further action from this
        // screen.
        AldiDialogFactory.createImageDialog(
            this,
            image,
            getString(R.string.login_popup_header),
            getString(R.string.login_popup_title),
            getString(R.string.ok)
        ) {
        }.show()
    }

    /**
     * Sets an OK result, applies the close transition and finishes the screen.
     */
    @RequiresApi(VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun dismiss() {
        // An OK result with an empty Intent is set before finishing. Here the close transition is
        // applied before finish, while navigateToHome applies it after.
        setResult(Activity.RESULT_OK, Intent())
        PermissionChecker.overrideTransition(
            this,
            Activity.OVERRIDE_TRANSITION_CLOSE,
            R.anim.slide_in_back,
            R.anim.slide_out_forward
        )
        finish()
    }

    /**
     * Sets a cancelled result, finishes the screen and applies the close transition.
     */
    @RequiresApi(VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun navigateToHome() {
        // The cancelled result carries no data Intent.
        setResult(Activity.RESULT_CANCELED)
        finish()
        PermissionChecker.overrideTransition(
            this,
            Activity.OVERRIDE_TRANSITION_CLOSE,
            R.anim.slide_in_back,
            R.anim.slide_out_forward
        )
    }

    override fun setLoginEnabled(enabled: Boolean) {
        binding.signInButton.setEnabledState(enabled)
    }

    override fun getPresenter(): LoginPresenter {
        return loginPresenter
    }

}
