/*
 * Holds a button's start and target states, both nullable and mutable.
 */
package app.basket

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton.ButtonState

data class BasketButtonViewModel(
    var fromState: ButtonState?,
    var toState: ButtonState?
)
