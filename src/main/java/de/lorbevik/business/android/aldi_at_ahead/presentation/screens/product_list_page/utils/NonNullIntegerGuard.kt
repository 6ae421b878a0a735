/*
 * Unwraps a nullable Int using !!, so null throws NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

object NonNullIntegerGuard: (Int?) -> Int {

    override fun invoke(integer: Int?): Int = integer!!
}
