/*
 * Maps a basket additional service to a string by returning its code field as it stands, for use
 * as a function value.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import app.models.BasketAdditionalServiceViewModel

object AdditionalServiceLabelMapper : (BasketAdditionalServiceViewModel) -> String {

    override fun invoke(additionalServiceViewModel: BasketAdditionalServiceViewModel): String {
        return additionalServiceViewModel.code
    }
}
