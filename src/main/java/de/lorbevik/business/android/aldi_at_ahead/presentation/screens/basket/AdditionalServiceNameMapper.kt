/*
 * Maps a basket additional service to a string by returning its code field, usable as a function
 * value in collection mapping.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import app.models.BasketAdditionalServiceViewModel

object AdditionalServiceNameMapper : (BasketAdditionalServiceViewModel) -> String {

    override fun invoke(additionalServiceViewModel: BasketAdditionalServiceViewModel): String {
        return additionalServiceViewModel.code
    }
}
