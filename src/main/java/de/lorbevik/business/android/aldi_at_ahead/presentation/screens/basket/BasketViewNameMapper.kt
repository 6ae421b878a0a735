/*
 * Maps an additional service to a string by returning its code, for use as a function value.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import app.models.BasketAdditionalServiceViewModel

object BasketViewNameMapper : (BasketAdditionalServiceViewModel) -> String {

    override fun invoke(service: BasketAdditionalServiceViewModel): String {
        return service.code
    }
}
