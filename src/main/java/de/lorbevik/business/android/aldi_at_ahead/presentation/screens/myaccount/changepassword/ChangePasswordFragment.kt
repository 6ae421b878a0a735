/*
 * Hosts the change-password form, a shared form layout in which the email field takes the current
 * password and the password field takes the new one. Text edits and clicks go to
 * ChangePasswordPresenter as plain strings. The presenter calls back through the
 * ChangePasswordView methods below to style errors, enable controls, show dialogs and navigate.
 * The user's e-mail comes in through the fragment arguments set by newInstance. The presenter uses
 * it to reject new passwords that contain it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import app.databinding.FormBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import app.ui.IconButtonViewModel
import javax.inject.Inject

class ChangePasswordFragment : HiltChangePasswordFragment<FormBinding>(), ChangePasswordView {

    /**
     * Set only through setBinding. Every method here that touches the views assumes setBinding has
     * already run; otherwise the lateinit read throws.
     */
    private lateinit var binding: FormBinding
    @Inject
    lateinit var presenter: ChangePasswordPresenter

    /**
     * Stays "" if the fragment was built without arguments. The presenter then skips the e-mail
     * check, because it ignores empty parts.
     */
    private var userEmail = ""

    override fun getLayoutResId() = R.layout.form

    /**
     * Shown after a successful change. The primary button starts the logout through the presenter,
     * which ends on the entry or home screen.
     */
    override fun showLogoutDialog() {
        AldiDialogFactory.showDefaultDialog(activity = requireActivity(),
            title = getString(R.string.myAccountChangePasswordSuccessTitle),
            dialogText = getString(R.string.myAccountChangePasswordSuccessMessage),
            primaryButtonText = getString(R.string.loginLogOutCta)
        ) { presenter.onLogoutConfirmed() }
    }

    override fun navigateToResetPassword() {
        ResetPasswordActivity.createIntent(requireActivity()).also {
            startActivity(it)
        }
    }

    override fun getBasePresenter(): BasePresenter<*, *> = presenter

    override fun setupScreenTransitions() {
        super.setupScreenTransitions()
        setToolbarViewModel(IconButtonViewModel.builder()
            .setButtonText(getString(R.string.changePasswordHeading))
            .setLeftIcon(R.drawable.ic_toolbar_cross, getString(R.string.buttonClose))
            .build()
        )
        binding.run {
            // NEXT on the current-password field makes the keyboard action move focus on to the
            // new-password field.
            emailLayout.setImeOptions(EditorInfo.IME_ACTION_NEXT)
            emailLayout.setHint(getString(R.string.formOldPasswordHint))
            emailLayout.setTitle(getString(R.string.formOldPasswordLabel))

            passwordLayout.setHint(getString(R.string.formNewPasswordHint))
            passwordLayout.setTitle(getString(R.string.formNewPasswordLabel))

            // Binding variables of the shared layout: the binding shows email on the forgot-password
            // link and password on the submit button.
            setEmail(getString(R.string.forgot_password))
            setPassword(getString(R.string.menu_save))

            // titleText is the help banner under the new password: the password rules.
            // showNewPasswordError and showInvalidPasswordError switch it between neutral and
            // error styling.
            titleText.text = getString(R.string.changePasswordInfo)
        }
    }

    override fun setupClickListeners() {
        super.setupClickListeners()

        // getString with a default returns "" when the key is missing, so userEmail is never null.
        arguments?.let {
            userEmail = it.getString(USER_EMAIL_KEY, "")
        }

        binding.linkButton.setOnClickListener {
            presenter.onForgotPasswordClicked()
        }
        binding.submitButton.setOnClickListener {
            presenter.onSubmitClicked(userEmail)
        }

        // The email field holds the current password here. onClear reports "" so the presenter
        // sees an empty field and can disable submit.
        binding.emailLayout.setListener(object : EditTextLayout.EditTextListener {
            override fun onFocusChanged(hasFocus: Boolean) {}

            override fun onTextChanged(text: String) {
                presenter.onCurrentPasswordChanged(text)
            }

            override fun onClear() {
                presenter.onCurrentPasswordChanged("")
            }
        })
        // The new password goes with userEmail on every edit, so validity is recomputed each time,
        // including the e-mail check.
        binding.passwordLayout.setListener(object : EditTextLayout.EditTextListener {
            override fun onFocusChanged(hasFocus: Boolean) {}

            override fun onTextChanged(text: String) {
                presenter.onNewPasswordChanged(text, userEmail)
            }

            override fun onClear() {
                presenter.onNewPasswordChanged("", userEmail)
            }
        })
    }

    /**
     * The server rejected the current password. The field gets error styling and the message pops
     * in below it; both stay until the user edits that field again.
     */
    override fun showIncorrectPasswordError() {
        binding.run {
            emailLayout.applyErrorStyle()
            errorView.setText(getString(R.string.formOldPasswordError))
            ViewAnimations.popIn(errorView)
        }
    }

    /**
     * Despite the name, this removes the incorrect-password styling and hides errorView. The
     * presenter calls it on the first edit after that error.
     */
    override fun showCurrentPasswordError() {
        binding.run {
            emailLayout.clearErrorState()
            errorView.hide()
        }
    }

    /**
     * Restores the neutral help-banner look of the rules text. The presenter calls it on the first
     * new-password edit after an invalid-password error.
     */
    override fun showNewPasswordError() {
        binding.run {
            passwordLayout.clearErrorState()
            titleText.setBackgroundResource(R.drawable.shape_bg_help_banner)
            titleText.setTextAppearance(
                requireContext(),
                R.style.OpenDelisp_Small
            )
            titleText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
        }
    }

    override fun showInvalidPasswordError() {
        binding.run {
            // A null message marks the field as in error without text of its own; the red rules
            // banner below carries the explanation.
            passwordLayout.showError(null)
            titleText.setBackgroundResource(R.drawable.new_bg_error)
            titleText.setTextAppearance(
                requireContext(),
                R.style.OpenDelisp_Small_Error
            )
            titleText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.new_error_red
                )
            )
        }
    }
    /**
     * The presenter passes whether the new password is currently valid, so the clear control
     * follows validity rather than whether there is text.
     */
    override fun setPasswordClearEnabled(enabled: Boolean) {
        binding.passwordLayout.setClearEnabled(enabled)
    }

    /**
     * Only the presenter decides this; it tracks the same state in its own submitEnabled flag and
     * calls here when that flag flips.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    override fun navigateHome() {
        // Clears the tab back stack so Back does not return to this form. Outside a
        // LandingFragment the stack is left as is.
        handleDeeplink(AppScreen.HOME.link, null)
        (parentFragment as? LandingFragment)?.clearBackStack()
    }

    /**
     * When the fragment is detached, activity is null and no navigation happens.
     */
    override fun navigateToEntry() {
        activity?.let {
            startActivity(EntryActivity.createIntentWithButtons(it, true, false))
        }
    }

    /**
     * Starts the settings fetch that decides which password rules apply. New-password edits made
     * before it returns use the default rules.
     */
    override fun onReadyToDisplay() {
        presenter.loadConfiguration()
    }

    override fun setBinding(binding: FormBinding) {
        this.binding = binding
    }

    companion object {
        private const val USER_EMAIL_KEY = "user_email"

        /**
         * The e-mail goes into the arguments Bundle, which Android keeps when it recreates the
         * fragment. setupClickListeners reads it back from there.
         */
        @JvmStatic
        fun newInstance(email: String): ChangePasswordFragment {
            return ChangePasswordFragment().also {
                val bundle = Bundle()
                bundle.putString(USER_EMAIL_KEY, email)
                it.arguments = bundle
            }
        }
    }
}
