/*
 * Lists stock states; toString gives the lowercase constant name, for example "sold_out".
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

enum class StockStatus {
    AVAILABLE, SOLD_OUT, NO_LONGER_AVAILABLE, REDUCED_AVAILABILITY, LOW_STOCK, INVALID_STOCK, EMPTY;

    override fun toString(): String {
        return super.toString().lowercase()
    }
}
