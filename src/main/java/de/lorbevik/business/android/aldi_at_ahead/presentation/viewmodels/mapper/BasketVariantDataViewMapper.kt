/*
 * Rebuilds a BasketProductViewModel from the DetailedProductItem it wraps, filling in the display
 * fields: labels, a was-price, a stock status and service entries. map reads input.productModel
 * and gets a status from getAvailability. It may then override that status to sold out. It picks a
 * was-price from the regular price and passes everything in order into the constructor.
 * getPriceLabel and isEligible choose which text fields are shown, and toServiceViewModel turns
 * each badge into an additional-service entry.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import android.content.Context
import app.models.BasketAdditionalServiceViewModel
import app.models.BasketProductViewModel
import app.catalog.ProductOffer
import app.catalog.StockInfo
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject
import models.ApprovalStatus

/**
 * Maps the data required to represent a basket item to [BasketProductViewModel].
 */
class BasketVariantDataViewMapper @Inject constructor(
    private val context: Context
) : BaseMapper<BasketProductViewModel, BasketProductViewModel>() {

    /**
     * Uses the sku of unitPrice when the item has badges and the sku of promoPrice otherwise. A
     * null price or sku gives "", so the name is never null.
     */
    private fun getProductName(detailedProductItem: DetailedProductItem) =
        if (CollectionUtils.isNotEmpty(detailedProductItem.badges)) {
            detailedProductItem.unitPrice?.sku
        } else {
            detailedProductItem.promoPrice?.sku
        } ?: ""

    /**
     * isEligible always returns true, so in practice this returns subtitle, or thumbnailUrl when
     * subtitle is null. The title/fallbackTitle branch is not reached.
     */
    private fun getPriceLabel(detailedProductItem: DetailedProductItem): String? {
        return if (isEligible(detailedProductItem)) {
            ValueUtils.firstNonNull(detailedProductItem.subtitle, detailedProductItem.thumbnailUrl)
        } else {
            ValueUtils.firstNonNull(detailedProductItem.title, detailedProductItem.fallbackTitle)
        }
    }

    /**
     * The checks run in priority order and the first match wins; if none matches, the passed
     * default is returned. Example: stepSize 6, pricing.count 4 and status ON_SALE gives
     * REDUCED_AVAILABILITY, because the step-size check comes before the ON_SALE check.
     */
    private fun getAvailability(
        detailedProductItem: DetailedProductItem, soldOut: StockStatus
    ): StockStatus {
        var stockStatus = soldOut
        if (ApprovalStatus.DISCONTINUED == detailedProductItem.approvalStatus) {
            stockStatus = StockStatus.NO_LONGER_AVAILABLE
        } else if (StockInfo.Status.OUT_OF_STOCK == detailedProductItem.pricing.status) {
            stockStatus = StockStatus.SOLD_OUT
        } else if (detailedProductItem.stepSize > detailedProductItem.pricing.count) {
            stockStatus = StockStatus.REDUCED_AVAILABILITY
        } else if (StockInfo.Status.ON_SALE == detailedProductItem.pricing.status) {
            stockStatus = StockStatus.AVAILABLE
        } else if (StockInfo.Status.LOW_IN_STOCK == detailedProductItem.pricing.status) {
            stockStatus = StockStatus.LOW_STOCK
        }
        return stockStatus
    }

    // The comparison result is not used; every item counts as eligible.
    private fun isEligible(detailedProductItem: DetailedProductItem): Boolean {
        if (detailedProductItem.imageUrl != null) {
            detailedProductItem.imageUrl == detailedProductItem.code
        }
        return true
    }

    /**
     * Public because map uses it as a method reference on the badges. It copies the code, name,
     * formatted price and raw price value.
     */
    fun toServiceViewModel(productOffer: ProductOffer) =
        BasketAdditionalServiceViewModel(
            productOffer.code,
            productOffer.name,
            productOffer.price.formattedValue,
            productOffer.price.value
        )

    override fun map(input: BasketProductViewModel): BasketProductViewModel {
        val detailedProductItem = input.productModel;
        //Regular price section
        var wasPrice: String? = null
        var wasPriceType: PriceHtmlUtils.WasPriceType = PriceHtmlUtils.WasPriceType.UNKNOWN
        val soldOut = StockStatus.SOLD_OUT
        val availability = getAvailability(detailedProductItem, soldOut)
        // A status that is not already SOLD_OUT becomes SOLD_OUT when the stock count is no more
        // than the basket quantity (or the status is OUT_OF_STOCK) and the item is not selectable.
        // Example: count 2, quantity 2, isSelectable false turns AVAILABLE into SOLD_OUT; with
        // isSelectable true it stays AVAILABLE. A discontinued, out-of-stock, unselectable item
        // also ends up SOLD_OUT instead of NO_LONGER_AVAILABLE.
        val availabilityStatus = if (availability != soldOut && (detailedProductItem.pricing.count <= detailedProductItem.quantity || detailedProductItem.pricing.status == StockInfo.Status.OUT_OF_STOCK) && !detailedProductItem.isSelectable) soldOut else availability
        // A null regularPrice leaves wasPrice null and the type UNKNOWN. Otherwise the lists are
        // tried in the order last-30-days, campaign, UVP, old. Only the first element of the first
        // non-empty list is used, and the type records which list it came from.
        detailedProductItem.regularPrice?.let {
            if (CollectionUtils.isNotEmpty(it.wasPricesLast30Days)) {
                wasPrice = it.wasPricesLast30Days[0].ifEmpty { "" };
                wasPriceType = PriceHtmlUtils.WasPriceType.WAS_PRICE_LAST_30_DAYS
            } else if (CollectionUtils.isNotEmpty(it.campaignWasPrices)) {
                wasPrice = it.campaignWasPrices[0].ifEmpty { "" };
                wasPriceType = PriceHtmlUtils.WasPriceType.WAS_PRICE_CAMPAIGN
            } else if (CollectionUtils.isNotEmpty(it.uvpWasPrices)) {
                wasPrice = it.uvpWasPrices[0].ifEmpty { "" };
                wasPriceType = PriceHtmlUtils.WasPriceType.UVP_WAS_PRICE
            } else if (CollectionUtils.isNotEmpty(it.oldWasPrices)) {
                wasPrice = it.oldWasPrices[0].ifEmpty { "" };
                wasPriceType = PriceHtmlUtils.WasPriceType.OLD_WAS_PRICE
            }
        }


        // The arguments are positional, so their order must match the BasketProductViewModel
        // constructor exactly. The product id falls back from productId to code, and the badges
        // become service view models. A missing minQuantity becomes -1, and missing text fields
        // and wasPriceLabel become "". The item itself is passed along too.
        return BasketProductViewModel(
            detailedProductItem.code,
            ValueUtils.firstNonNull(input.productId, input.code),
            detailedProductItem.image,
            getPriceLabel(detailedProductItem),
            detailedProductItem.rating.formattedValue,
            detailedProductItem.rating.amountValue,
            wasPrice,
            if (isEligible(detailedProductItem)) ValueUtils.firstNonNull(
                detailedProductItem.originalPrice,
                detailedProductItem.fallbackTitle
            ) else null,
            "",
            detailedProductItem.rating.unitLabel,
            detailedProductItem.stepSize,
            detailedProductItem.tagLine,
            detailedProductItem.productType,
            Stream.of(detailedProductItem.badges)
                .map(::toServiceViewModel)
                .toList(),
            getProductName(detailedProductItem),
            detailedProductItem.quantity,
            detailedProductItem.maxQuantity,
            (ValueUtils.firstNonNull(detailedProductItem.minQuantity, -1)) as Int,
            availabilityStatus,
            detailedProductItem.pricing.message,
            detailedProductItem.pricing.count,
            detailedProductItem.isSelectable,
            detailedProductItem.isDiscounted,
            (ValueUtils.firstNonNull(detailedProductItem.nutrition, "")) as String,
            (ValueUtils.firstNonNull(detailedProductItem.origin, "")) as String,
            (ValueUtils.firstNonNull(detailedProductItem.isLoyalty, false)) as Boolean,
            (ValueUtils.firstNonNull(detailedProductItem.packSize, "")) as String,
            (ValueUtils.firstNonNull(detailedProductItem.priceUnit, "")) as String,
            detailedProductItem.approvalStatus,
            detailedProductItem,
            detailedProductItem.genericProductCode,
            input.shouldShowDepositType(),
            input.getDepositInformationModel(),
            wasPriceType,
            (ValueUtils.firstNonNull(detailedProductItem.regularPrice?.wasPriceLabel, "")) as String
        );
    }
}
