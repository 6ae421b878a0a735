/*
 * Defines an open basket product type that adds no fields or behaviour of its own. It only
 * forwards construction to BasketProductViewModel, and the filters, mappers and reset action in
 * this package take it as their input type.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus
import app.catalog.StoreInfo
import models.ApprovalStatus
import app.models.BasketAdditionalServiceViewModel
import app.models.BasketProductViewModel

open class BasketProductModel : BasketProductViewModel {

    /**
     * Passes all thirty-five arguments to the superclass in declaration order. Many neighbours
     * share a type, such as the String fields or the Int weight, minOrder and maxOrder. If a
     * parameter is reordered here without the same change in the super call, values are swapped
     * silently and nothing fails at compile time.
     */
    constructor(
        code: String,
        productNumber: String?,
        thumbnailUrl: String?,
        pricePerUnit: String?,
        price: String,
        priceValue: Double,
        brand: String?,
        subtitle: String?,
        description: String?,
        variantLabel: String?,
        quantity: Int,
        salesUnitLabel: String?,
        productType: String,
        additionalServices: List<BasketAdditionalServiceViewModel>,
        totalPrice: String,
        weight: Int,
        minOrder: Int,
        maxOrder: Int,
        stock: StockStatus,
        variantId: String?,
        variantGroupId: Int,
        isFlagged: Boolean,
        isWishlistLoading: Boolean,
        energyRating: String,
        spectrum: String,
        isDetailedLoading: Boolean,
        energyLabelImage: String,
        energyRatingSheetLink: String,
        approvalStatus: ApprovalStatus,
        product: DetailedProductItem,
        genericProductCode: String,
        isUnavailableFlag: Boolean,
        depositInformationModel: StoreInfo,
        formattedWasPriceType: PriceHtmlUtils.WasPriceType,
        formattedWasPriceLastCampaignDateFrom: String
    ) : super(
        code, productNumber, thumbnailUrl, pricePerUnit, price, priceValue, brand, subtitle,
        description, variantLabel, quantity, salesUnitLabel, productType, additionalServices,
        totalPrice, weight, minOrder, maxOrder, stock, variantId, variantGroupId, isFlagged,
        isWishlistLoading, energyRating, spectrum, isDetailedLoading, energyLabelImage,
        energyRatingSheetLink, approvalStatus, product, genericProductCode, isUnavailableFlag,
        depositInformationModel, formattedWasPriceType, formattedWasPriceLastCampaignDateFrom
    )

    /**
     * Builds the model from a list of view models. How that list turns into a single product is
     * decided entirely by the superclass constructor.
     */
    constructor(list: List<BasketProductViewModel>) : super(list)
}
