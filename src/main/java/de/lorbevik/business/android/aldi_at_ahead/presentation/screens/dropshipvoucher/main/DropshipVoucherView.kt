package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main

interface DropshipVoucherView {
    fun showVoucherError(message: String)

    fun showVoucherCode(code: String)

    /**
     * The expired flag is nullable, so callers must handle null as well as true and false.
     */
    fun showVoucherStatus(expiryDate: String, isVoucherExpired: Boolean?)
}
