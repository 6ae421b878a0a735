/*
 * Screen where a user enters an email to request a password reset. onCreate reads an optional
 * prefilled email from the intent, binds the layout, fills the views and then attaches listeners.
 * Text edits go to the presenter's validateEmail, confirm sends the trimmed text to resetPassword,
 * and the toolbar back icon and the system back press both ask the presenter to close. The
 * presenter answers through the ResetPasswordView methods, which toggle the confirm button, show
 * field errors, show or hide the loading overlay, or open dialogs. The keyboard layout listener is
 * added in onResume and removed in onPause.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import databinding.OfflineOnlineBarBinding
import app.databinding.SearchFragmentBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardVisibilityListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.disable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setAccessibilityLabel
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setEnabledState
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHelper
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressListener
import app.ui.IconButtonViewModel
import javax.inject.Inject

class ResetPasswordActivity : ResetPasswordHiltActivity<ResetPasswordPresenter>(), ResetPasswordView, BackPressListener {

    @Inject
    lateinit var resetPasswordPresenter: ResetPasswordPresenter

    private lateinit var binding: SearchFragmentBinding
    /**
     * Filled from EMAIL_EXTRA; stays null when the screen was started with createIntent.
     */
    private var email: String? = null
    /**
     * Null until setupListeners creates it, which happens in onCreate and so before the first
     * onResume registers it.
     */
    private var keyboardListenerHelper: KeyboardVisibilityListener? = null


    // ----------------------------------------------------------------------------------------------------
    //                                              LIFECYCLE
    // ----------------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras are absent when the screen was started with createIntent, so email then stays
        // null.
        intent.extras?.let {
            email = it.getString(EMAIL_EXTRA)
        }
        // setupViews runs before setupListeners, so prefilling the text is not routed through
        // validateEmail.
        binding = DataBindingUtil.setContentView(this, R.layout.search_fragment)
        setupViews()
        setupListeners()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the add in onResume, so the listener is registered at most once however often
        // the activity pauses and resumes.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListenerHelper)
        // Hides the loader on pause so it is not still covering the form when the user comes back.
        hideOverlay()
    }

    override fun onResume() {
        super.onResume()
        // Reattached on every resume; back presses then reach handleBackPress, which defers to the
        // presenter.
        BackPressHelper.attachBackHandler(this, this)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardListenerHelper)
    }

    private fun setupViews() {
        setStatusBarColor(R.color.white)
        binding.emailField.requestFocus()
        resetPasswordPresenter.onStart()
        binding.toolbar.setViewModel(IconButtonViewModel.builder()
            .setButtonText(getString(R.string.password_forgot_password_button_title_text))
            .setLeftIcon(R.drawable.ic_arrow, getString(R.string.a11y_navigate_previous))
            .build())
        binding.confirmButton.disable()
        email?.let {
            binding.emailField.text = it
            if (it.trim().isNotEmpty()) {
                setConfirmButtonEnabled(true)
            }
        }
        binding.emailField.setTitle(getString(R.string.register_subscription_email_title_text))
        binding.emailField.setHint(getString(R.string.account_email_hint))
        // the binding's text is the confirm button's label (ContentFormBinding)
        binding.setSearchQuery(getString(R.string.password_reset))
        binding.infoHeader.text = getString(R.string.reset_password_title)
        binding.emailField.setAccessibilityLabel(getString(R.string.register_subscription_email_title_text))
        binding.infoHeader.setAccessibilityLabel(getString(R.string.reset_password_title))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // Swallows all touches on the overlay
        binding.divider.setOnTouchListener { _, _ -> true }
        binding.emailField.setListener(object : EditTextLayout.EditTextListener {
            override fun onTextChanged(text: String) {
                resetPasswordPresenter.validateEmail(text)
            }

            override fun onClear() {
            }

            override fun onFocusChanged(hasFocus: Boolean) {
            }
        })
        binding.confirmButton.setOnClickListener { onConfirmClicked(it) }
        binding.toolbar.setOnClickListenerLeftIcon { onBackClicked(it) }
        // Watches layout changes of the root together with the confirm button; it is only
        // registered while the activity is resumed.
        keyboardListenerHelper = KeyboardVisibilityListener(binding.root, binding.confirmButton)
    }

    // ----------------------------------------------------------------------------------------------------
    // region                                BUTTON-CLICK-HANDLERS
    // ----------------------------------------------------------------------------------------------------

    private fun onConfirmClicked(view: View) {
        // Writes the trimmed text back into the field, so the field shows exactly what is sent;
        // the presenter normalizes it further before validating.
        binding.emailField.text = binding.emailField.text.toString().trim()
        resetPasswordPresenter.resetPassword(binding.emailField.text)
    }

    private fun onBackClicked(view: View) {
        resetPasswordPresenter.onCloseRequested()
    }

    /**
     * Used as the button action of the "reset email sent" dialog, so confirming that dialog leaves
     * the screen.
     */
    private fun onRetryClicked(view: View) {
        closeScreen()
    }
    // endregion

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun closeScreen() {
        // Finishes first and then applies the close transition with the present/push animations.
        finish()
        PermissionChecker.overrideTransition(
            this,
            OVERRIDE_TRANSITION_CLOSE,
            R.anim.present_2_push_enter,
            R.anim.present_2_push_exit
        )
    }

    override fun hideKeyboard() {
        // currentFocus is null when no view has focus, and nothing is done in that case.
        currentFocus?.let { KeyboardUtils.hideKeyboard(this, it) }
    }

    override fun showGenericError() {
        // The dialog gets no button action (null), so it only offers a way to dismiss the dialog.
        AldiDialogFactory.showDefaultDialog(
            this,
            getString(R.string.login_password_reset_error_title),
            getString(R.string.login_password_reset_error_message),
            getString(R.string.login_password_reset_error_button_title), null
        )
    }

    override fun hideOverlay() {
        ViewAnimations.hideLoader(binding.divider, binding.overlayLogo)
    }

    override fun showPasswordError() {
        // Shown in the email field when the presenter's caps validator rejects input that contains
        // uppercase letters.
        binding.emailField.showError(getString(R.string.push_basic_info_pw_error))
    }

    override fun showOverlay() {
        ViewAnimations.showLoader(binding.divider, binding.overlayLogo)
    }

    override fun handleBackPress() {
        resetPasswordPresenter.onCloseRequested()
    }

    override fun showInvalidEmailError() {
        binding.emailField.showError(getString(R.string.register_subscription_email_error_text))
    }

    override fun setConfirmButtonEnabled(isEnabled: Boolean) {
        binding.confirmButton.setEnabledState(isEnabled)
    }

    override fun showAccountNotFoundError() {
        binding.emailField.showError(getString(R.string.login_password_reset_account_not_found))
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun showResetEmailSent(email: String) {
        // The message is formatted with the normalized email the presenter sent; the button closes
        // the screen through onRetryClicked.
        AldiDialogFactory.showDefaultDialog(
            this,
            getString(R.string.login_password_reset_sent_title),
            getString(R.string.login_password_reset_sent_message, email),
            getString(R.string.login_password_reset_sent_button_title), { view -> onRetryClicked(view) }
        )
    }

    override fun getPresenter(): ResetPasswordPresenter {
        return resetPasswordPresenter
    }

    /**
     * Returns the offline/online banner included in this screen's layout.
     */
    override fun getBinding(): OfflineOnlineBarBinding {
        return binding.offlineOnlineBanner
    }


    companion object {

        /**
         * Key shared by createIntentWithEmail, which writes it, and onCreate, which reads it.
         */
        const val EMAIL_EXTRA = "EMAIL_EXTRA"

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, ResetPasswordActivity::class.java)
        }

        @JvmStatic
        fun createIntentWithEmail(context: Context, email: String): Intent {
            val intent = Intent(context, ResetPasswordActivity::class.java)
            intent.putExtra(EMAIL_EXTRA, email)
            return intent
        }
    }
}
