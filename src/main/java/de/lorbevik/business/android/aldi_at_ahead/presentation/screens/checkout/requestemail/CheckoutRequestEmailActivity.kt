/*
 * Screen that asks a guest for an email during checkout and returns it to the caller as an
 * activity result. It only renders and forwards: text edits, clears, submit taps and back presses
 * go to the injected presenter. The presenter decides what happens and calls back through the view
 * methods to toggle the submit button, show or clear errors, or finish. On confirmation the email
 * is returned under the extra key result_guest_email with RESULT_OK. On cancel the result is
 * RESULT_CANCELED with no data. Callers start it with createIntent and read the result afterwards.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import databinding.OfflineOnlineBarBinding
import app.databinding.ToolbarFormBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHelper
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressListener
import javax.inject.Inject
import app.ui.IconButtonViewModel

class CheckoutRequestEmailActivity : BaseHiltCheckoutRequestEmailActivity<CheckoutRequestEmailPresenter>(),
    CheckoutRequestEmailView,
    BackPressListener {

    /**
     * The same instance is returned by getPresenter and called directly by every listener below.
     */
    @Inject
    lateinit var checkoutRequestEmailPresenter: CheckoutRequestEmailPresenter

    private lateinit var binding: ToolbarFormBinding

    override fun getBinding(): OfflineOnlineBarBinding? = null

    override fun getPresenter(): CheckoutRequestEmailPresenter {
        return checkoutRequestEmailPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned here, before setupToolbar and setupListeners, because both
        // dereference the lateinit field.
        binding = DataBindingUtil.setContentView(this, 2131558429)
        setStatusBarColor(2131100955)
        setupToolbar()
        setupListeners()
    }

    private fun setupToolbar() {
        binding.toolbar.setViewModel(
            IconButtonViewModel.builder()
                .setButtonText(getString(2131952170))
                .setLeftIcon(2131231233, getString(2131951654))
                .build()
        )
        // Posted, so the focus call runs on the main thread only after onCreate has returned
        // rather than while the layout is still being built.
        binding.inputLayout.post {
            disableLoadingState()
        }
        binding.setTitle(getString(2131952167))
        binding.setSubtitle(getString(2131952956))
        binding.subtitleText.text = getString(2131952168)
    }

    private fun disableLoadingState() {
        binding.inputLayout.requestFocusDelayed(false)
    }

    private fun setupListeners() {
        binding.submitButton.setOnClickListener(::onSubmitClicked)
        binding.toolbar.setOnClickListenerLeftIcon(::onBackIconClicked)
        binding.inputLayout.setListener(object : EditTextLayout.EditTextListener {
            override fun onTextChanged(text: String) {
                checkoutRequestEmailPresenter.onEmailChanged(text)
            }

            override fun onClear() {
                checkoutRequestEmailPresenter.onClearClicked()
            }

            override fun onFocusChanged(focused: Boolean) = Unit
        })
    }

    private fun onSubmitClicked(view: View) {
        // The trimmed text is written back so the field shows exactly what is submitted. The
        // presenter then normalizes it again before validating.
        binding.inputLayout.text = binding.inputLayout.text.trim()
        checkoutRequestEmailPresenter.onSubmit(binding.inputLayout.text)
    }

    private fun onBackIconClicked(view: View) {
        checkoutRequestEmailPresenter.onBackClicked()
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume so the system back press reaches handleBackPress and
        // therefore cancels, the same path as the toolbar back icon.
        BackPressHelper.attachBackHandler(this, this)
    }

    /**
     * setResult must come before finish for the caller to receive the email.
     */
    override fun onEmailConfirmed(email: String) {
        val resultIntent = Intent()
        resultIntent.putExtra(
            "result_guest_email",
            email
        )
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun showCapsWarning(show: Boolean) {
        if (show) {
            binding.inputLayout.showError(getString(2131952214))
        } else {
            binding.inputLayout.clearErrorState()
        }
    }

    override fun handleBackPress() {
        checkoutRequestEmailPresenter.onBackClicked()
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    /**
     * Hiding the error also re-enables submit, undoing the disable done by the presenter on a
     * failed submit; showCapsWarning(false) does not re-enable it.
     */
    override fun showEmailError(show: Boolean) {
        if (show) {
            binding.inputLayout.showError(getString(2131952169))
        } else {
            binding.inputLayout.clearErrorState()
            binding.submitButton.isEnabled = true
        }
    }

    companion object {

        /**
         * The intent carries no extras; the screen needs no input.
         */
        fun createIntent(context: Context) = Intent(context, CheckoutRequestEmailActivity::class.java)
    }
}
