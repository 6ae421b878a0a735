/*
 * Maps a basket additional service to a string by returning its code, for use wherever a function
 * value is expected.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import app.models.BasketAdditionalServiceViewModel

object AdditionalServiceCodeMapper : (BasketAdditionalServiceViewModel) -> String {

    override fun invoke(additionalServiceViewModel: BasketAdditionalServiceViewModel): String {
        return additionalServiceViewModel.code
    }
}
