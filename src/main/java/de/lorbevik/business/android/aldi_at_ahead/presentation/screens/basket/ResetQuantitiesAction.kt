/*
 * Lowers a product's minimum order quantity to 1 when the held list has an entry with the same
 * code and the given product is not flagged unavailable. The list entries themselves are left
 * unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import com.annimon.stream.Stream

class ResetQuantitiesAction(private val products: List<BasketProductModel>) : (BasketProductModel) -> Unit {

    override fun invoke(productModel: BasketProductModel) {

        val updateFlag: (BasketProductModel) -> Unit = { basketProductModel ->

            if (basketProductModel.code == productModel.code && !productModel.isUnavailableFlag) {
                productModel.minOrderQuantity = 1
            }
        }

        // With several matching entries the assignment repeats, which is harmless because each
        // repeat writes the same value, 1.
        Stream.of(products).forEach(updateFlag)
    }
}
