package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main

interface DropshipVoucherView {
    fun trackVoucherSubmitSuccess(amount: String)

    fun trackVoucherSubmitError(error: String)

    /**
     * The logged-in flag is nullable, so callers must handle null as well as true and false.
     */
    fun trackLandingPageView(customerId: String, loggedIn: Boolean?)
}
