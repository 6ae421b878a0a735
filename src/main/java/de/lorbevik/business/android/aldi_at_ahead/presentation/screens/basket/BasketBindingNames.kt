package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import android.view.View
import app.databinding.ProductItemBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils

// The names BasketProductAdapter reads the basket row binding's views and helpers under

internal val ProductItemBinding.quantityButton get() = basketButton
internal val ProductItemBinding.errorText get() = tvStatus
internal val ProductItemBinding.favoriteView get() = ivDeliverable
internal val ProductItemBinding.favoriteSelectedView get() = ivNotDeliverable
internal val ProductItemBinding.energyLabel get() = spectrumImage
internal val ProductItemBinding.pricePerUnitLabel get() = tvPricePerUnit
internal val ProductItemBinding.salesUnitLabel get() = tvSalesUnit
internal val ProductItemBinding.itemAdditionalServiceGroup get() = groupHighlight
internal val ProductItemBinding.additionalServicesView get() = itemContainer
internal val ProductItemBinding.campaignLabel get() = tvTag
internal val ProductItemBinding.itemError get() = tvLowStock
internal val ProductItemBinding.depositInformation get() = tvDeposit
internal val ProductItemBinding.wasPriceLabel get() = tvPriceLabel
internal val ProductItemBinding.itemPreviousPrice get() = tvAmount
internal val ProductItemBinding.uvpWasPriceLegalText get() = tvNote

internal fun <T, V> BindableItemContainer.bind(variableId: Int, items: List<T>, extraVariableId: Int, extra: V, layoutId: Int) =
    bindItemsWithExtra(variableId, items, extraVariableId, extra, layoutId)

internal fun ViewUtils.setAccessibility(view: View, isButton: Boolean?, type: String?, description: String?) =
    setAccessibilityInfo(view, isButton, type, description)
