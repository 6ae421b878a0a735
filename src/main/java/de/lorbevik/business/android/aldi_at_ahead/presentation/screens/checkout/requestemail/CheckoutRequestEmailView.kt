/*
 * Callbacks the request-email presenter uses to return a confirmed email or a cancellation, and to
 * toggle the caps warning, email error and submit button.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

interface CheckoutRequestEmailView : BaseView {

    fun onEmailConfirmed(email: String)

    fun onCancelled()

    fun showCapsWarning(show: Boolean)

    fun setSubmitEnabled(enabled: Boolean)

    fun showEmailError(show: Boolean)
}
