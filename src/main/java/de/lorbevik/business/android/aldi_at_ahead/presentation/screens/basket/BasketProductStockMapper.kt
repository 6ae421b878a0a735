/*
 * Extracts the stock status from a basket product model, so a list of basket products can be
 * mapped to stock statuses.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus

object BasketProductStockMapper : (BasketProductModel) -> StockStatus {

    override fun invoke(product: BasketProductModel): StockStatus {
        return product.stock
    }
}
