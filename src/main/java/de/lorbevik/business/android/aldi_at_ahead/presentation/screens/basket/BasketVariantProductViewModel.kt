/*
 * Groups the variant products of one basket entry and passes the same list to BasketProductModel.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import app.models.BasketProductViewModel

data class BasketVariantProductViewModel(
    val product: List<BasketProductViewModel>,
) : BasketProductModel(product)
