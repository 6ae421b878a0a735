/*
 * Shows the change-email form and forwards user input to ChangeEmailPresenter, which answers
 * through the ChangeEmailView methods. setupScreenTransitions fills the toolbar, texts and hints
 * and disables submit. setupClickListeners wires the link, the button and both text fields to the
 * presenter. The presenter re-enables submit once both fields are non-empty and reports errors
 * back under the matching field.
 */
package app.fragment

import app.databinding.EditFormBinding
import app.ui.IconButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity
import javax.inject.Inject

/**
 * The change-email form, opened from the my-account screen: the new address, the account's password, the
 * forgot-password link and the submit button.
 */
class ChangeEmailFragment : BaseHiltFragment<EditFormBinding>(), ChangeEmailView {

    /**
     * Set through setBinding and read by every other method. Because the property is lateinit,
     * calling those methods before setBinding throws.
     */
    private lateinit var binding: EditFormBinding

    @Inject
    lateinit var presenter: ChangeEmailPresenter

    override fun getLayoutResId(): Int = R.layout.fragment_change_email

    override fun getBasePresenter(): BasePresenter<*, *>? = presenter

    override fun setBinding(binding: EditFormBinding) {
        this.binding = binding
    }

    override fun setupScreenTransitions() {
        super.setupScreenTransitions()
        setToolbarViewModel(IconButtonViewModel.builder()
            .setButtonText(getString(R.string.row_details_second_title))
            .setLeftIcon(R.drawable.ic_toolbar_cross, getString(R.string.buttonClose))
            .build()
        )
        binding.appCompatTextView.text = getString(R.string.change_email_description)
        // mboundView0 holds the email input: its text goes to onEmailChanged, while
        // editTextLayout's text goes to onPasswordChanged.
        binding.mboundView0.setTitle(getString(R.string.email))
        binding.mboundView0.setHint(getString(R.string.form_input_email_hint))
        binding.editTextLayout.setTitle(getString(R.string.password))
        binding.editTextLayout.setHint(getString(R.string.form_input_password_hint))
        binding.firstText = getString(R.string.forgot_password)
        binding.secondText = getString(R.string.menu_save)
        // Submit starts disabled; only setSubmitEnabled, called by the presenter when both fields
        // are non-empty, turns it on.
        binding.submitButton.isEnabled = false
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        binding.link.setOnClickListener { presenter.onForgotPasswordClicked() }
        binding.submitButton.setOnClickListener { presenter.onSubmitClicked() }
        binding.mboundView0.setListener(object : EditTextLayout.EditTextListener {
            override fun onFocusChanged(hasFocus: Boolean) {}

            override fun onTextChanged(text: String) {
                // Clearing the error first makes an earlier error message disappear as soon as the
                // user edits the field.
                binding.mboundView0.clearErrorState()
                presenter.onEmailChanged(text)
            }

            override fun onClear() {
                // Clearing the field reports an empty address, so the presenter disables submit.
                presenter.onEmailChanged("")
            }
        })
        binding.editTextLayout.setListener(object : EditTextLayout.EditTextListener {
            override fun onFocusChanged(hasFocus: Boolean) {}

            override fun onTextChanged(text: String) {
                binding.editTextLayout.clearErrorState()
                presenter.onPasswordChanged(text)
            }

            override fun onClear() {
                presenter.onPasswordChanged("")
            }
        })
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    override fun showIncorrectPasswordError() {
        binding.editTextLayout.showError(getString(R.string.password_confirmation_error))
    }

    /**
     * message is a string resource id, such as the invalid-email or email-taken text.
     */
    override fun showEmailError(message: Int) {
        binding.mboundView0.showError(getString(message))
    }

    override fun navigateToResetPassword() {
        startActivity(ResetPasswordActivity.createIntent(requireActivity()))
    }

    override fun navigateToEntry() {
        // Does nothing if the fragment is no longer attached, unlike navigateToResetPassword,
        // where requireActivity throws.
        activity?.let { startActivity(EntryActivity.createIntentWithButtons(it, true, false)) }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ChangeEmailFragment = ChangeEmailFragment()
    }
}
