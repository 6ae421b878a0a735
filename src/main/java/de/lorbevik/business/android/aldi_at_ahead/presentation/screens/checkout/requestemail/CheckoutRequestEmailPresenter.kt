/*
 * Validates the guest email for the request-email screen and drives its view. onEmailChanged runs
 * for each text change, and onSubmit runs when the submit button is tapped. Two flags remember
 * which message is currently displayed, so each one is cleared on a later edit. All view calls go
 * through withView from BasePresenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import javax.inject.Inject
import validation.EmailCapsValidator
import validation.EmailValidator

class CheckoutRequestEmailPresenter @Inject constructor(
    view: CheckoutRequestEmailView,
    interactor: ConfigurationInteractor,
    private val emailValidator: EmailValidator,
    private val emailCapsValidator: EmailCapsValidator
) : BasePresenter<CheckoutRequestEmailView, ConfigurationInteractor>(view, interactor) {

    /**
     * Set when submit fails validation. Cleared, and the error hidden, on a later edit that has no
     * capital letter and is not empty.
     */
    private var emailErrorShown = false
    /**
     * Set by showCapsError; the next edit always clears the warning first and may then set it
     * again.
     */
    private var capsWarningShown = false

    fun onSubmit(email: String) {
        // The normalized form is validated, and on success that form, not the raw input, is handed
        // to the view.
        val updatedEmail = emailValidator.normalize(email)
        if (!emailValidator.isValid(updatedEmail)) {
            emailErrorShown = true
            withView { showInvalidEmail(it) }
        } else {
            withView { confirmEmail(updatedEmail, it) }
        }
    }

    private fun showInvalidEmail(view: CheckoutRequestEmailView) {
        view.showEmailError(true)
        view.setSubmitEnabled(false)
    }

    private fun confirmEmail(email: String, view: CheckoutRequestEmailView) = view.onEmailConfirmed(email)

    fun onEmailChanged(email: String) {
        if (capsWarningShown) {
            capsWarningShown = false
            withView { it.showCapsWarning(false) }
        }
        if (Regex("(?s).*[A-Z].*").matches(email)) {
            if (!emailCapsValidator.isValid(email)) {
                withView(this::showCapsError)
            }
        } else if (PriceHtmlUtils.isNullOrEmpty(email)) {
            withView(this::disableSubmitForEmail)
        } else if (emailErrorShown) {
            emailErrorShown = false
            withView(this::hideEmailError)
        } else {
            withView(this::enableSubmit)
        }
    }

    fun onClearClicked() {
        withView(this::disableSubmitAfterClear)
    }

    fun onBackClicked() {
        withView(this::cancelRequest)
    }

    /**
     * The flag is set first so the next onEmailChanged removes this warning.
     */
    private fun showCapsError(view: CheckoutRequestEmailView) {
        capsWarningShown = true
        view.showCapsWarning(true)
        view.setSubmitEnabled(false)
    }

    private fun disableSubmitForEmail(view: CheckoutRequestEmailView) {
        view.setSubmitEnabled(false)
    }

    private fun hideEmailError(view: CheckoutRequestEmailView) {
        view.showEmailError(false)
    }

    private fun enableSubmit(view: CheckoutRequestEmailView) {
        view.setSubmitEnabled(true)
    }

    private fun disableSubmitAfterClear(view: CheckoutRequestEmailView) {
        view.setSubmitEnabled(false)
    }

    private fun cancelRequest(view: CheckoutRequestEmailView) {
        view.onCancelled()
    }
}
