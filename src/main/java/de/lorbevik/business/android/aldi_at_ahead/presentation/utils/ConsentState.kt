/*
 * Two consent kinds whose string forms are their names lowercased with the root locale, as
 * "product" and "recipe".
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import java.util.Locale

enum class ConsentState {
    PRODUCT,
    RECIPE,
    ;

    override fun toString(): String {
        return super.toString().lowercase(Locale.ROOT)
    }
}
