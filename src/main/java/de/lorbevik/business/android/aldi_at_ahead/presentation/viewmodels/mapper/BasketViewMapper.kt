/*
 * Turns a CartModel into a BasketViewModel and groups cart entries that share a sales unit label.
 * map first stores the cart in the SessionManager singleton, then buildBasketItems maps the
 * entries through CartEntryViewMapper and walks them in order. A group of two or more is remapped
 * by BasketVariantDataViewMapper into a BasketVariantProductViewModel. Other entries become
 * BasketGenericProductModel, and each group appears where its first entry stands.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import app.models.BasketProductViewModel
import app.models.BasketViewModel
import cart.CartModel
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketGenericProductModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketProductModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketVariantProductViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.SessionManager
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

/**
 * Maps [CartModel] instances to [BasketViewModel] ones.
 */
class BasketViewMapper @Inject constructor(
    private val productViewMapper: CartEntryViewMapper,
    private val basketVariantDataViewMapper: BasketVariantDataViewMapper
) : BaseMapper<CartModel, BasketViewModel>() {


    /**
     * An entry with no stock and no generic product code always stands alone. visitedList holds
     * entries already placed in a group, so a later entry with a matching label is skipped.
     * Example: A("x"), B("x"), C("y"), all in stock. A builds the variant group [A, B], B is
     * skipped, and C forms [C], which has size 1 and becomes generic. Entries with an empty label
     * never enter visitedList, so each is emitted singly.
     */
    private fun buildBasketItems(cart: CartModel): List<BasketProductModel> {
        val genericProducts: MutableList<BasketProductModel> = ArrayList<BasketProductModel>()
        val visitedList: MutableList<BasketProductViewModel> = ArrayList<BasketProductViewModel>()
        val cartProductModels = productViewMapper.mapList(cart.entries)
        Stream.of(cartProductModels).forEach { basketProductViewModel ->
            if (!basketProductViewModel.hasStock() && !basketProductViewModel.hasGenericProductCode) {
                genericProducts.add(BasketGenericProductModel(basketProductViewModel))
            } else if (visitedList.isEmpty() || !Stream.of(visitedList)
                    .anyMatch { visited -> visited.salesUnitLabel == basketProductViewModel.salesUnitLabel }) {
                // The scan covers all cart entries, not just the ones after the current entry, so
                // every entry with the label joins the group.
                val list: MutableList<BasketProductViewModel> = Stream.of(cartProductModels)
                    .filter { productViewModel ->
                        (productViewModel.hasStock() || productViewModel.hasGenericProductCode) && (productViewModel.salesUnitLabel.isNotEmpty() && basketProductViewModel.salesUnitLabel.isNotEmpty()) && (basketProductViewModel.salesUnitLabel == productViewModel.salesUnitLabel)
                    }.toList()
                visitedList.addAll(list)
                if (list.size > 1) {
                    val variantProducts: List<BasketProductViewModel> =
                        basketVariantDataViewMapper.mapList(list)
                    genericProducts.add(BasketVariantProductViewModel(variantProducts))
                } else {
                    genericProducts.add(BasketGenericProductModel(basketProductViewModel))
                }
            }
        }
        return genericProducts
    }

    override fun map(cartModel: CartModel): BasketViewModel {
        // Every transform call overwrites the shared SessionManager cart before the view model is
        // built.
        SessionManager.getInstance().cart = cartModel
        // A null price or sku gives "" for the total. The basket items are built after the session
        // cart has been set.
        return BasketViewModel(
            cartModel.unitsCount, ValueUtils.firstNonNull(cartModel.price?.sku ?: "", "")!!,
            buildBasketItems(cartModel), cartModel.isAmendmentMode
        )
    }
}
