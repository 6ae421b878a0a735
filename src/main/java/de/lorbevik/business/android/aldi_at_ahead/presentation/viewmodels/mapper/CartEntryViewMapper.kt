/*
 * Turns a cart entry into a basket row view model. It reads the entry's DetailedProductItem, works
 * out a stock status, picks one was-price and its type, and passes everything positionally to
 * BasketProductViewModel. hasAlternateCode decides which product fields feed the title and one
 * image argument. The deposit flag comes from AppSettings and blocks on the configuration, so map
 * waits until that configuration is available.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import android.content.Context
import app.models.BasketAdditionalServiceViewModel
import app.models.BasketProductViewModel
import cart.CartEntryModel
import com.annimon.stream.Stream
import app.config.AppConfiguration
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils.WasPriceType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils.isNotEmpty
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import models.ApprovalStatus
import app.catalog.StockInfo.Status
import app.catalog.ProductOffer
import settings.AppSettings
import javax.inject.Inject

class CartEntryViewMapper @Inject constructor(
    private val appConfigurationRepository: AppSettings,
    private val context: Context
) : BaseMapper<CartEntryModel, BasketProductViewModel>() {

    override fun map(cartEntryModel: CartEntryModel): BasketProductViewModel {
        val product = cartEntryModel.product
        val rating = product.rating
        var wasPriceValue: String? = null
        var wasPriceType = WasPriceType.UNKNOWN
        // Starts from the ordered checks in resolveStockStatus, with SOLD_OUT as the result when
        // none of them match.
        var resolvedStockStatus = resolveStockStatus(product, StockStatus.SOLD_OUT)
        // Entries that cannot be fulfilled and are not selectable are shown as sold out
        if (resolvedStockStatus != StockStatus.SOLD_OUT && (product.pricing.count <= product.quantity || Status.OUT_OF_STOCK == product.pricing.status) && !product.isSelectable) {
            // Example: quantity 3, pricing.count 2, status ON_SALE, stepSize 1 and not selectable.
            // resolveStockStatus gives AVAILABLE, then 2 <= 3 forces SOLD_OUT; a selectable entry
            // would keep AVAILABLE.
            resolvedStockStatus = StockStatus.SOLD_OUT
        }
        val regularPrice = product.regularPrice
        // The four was-price lists are tried in a fixed order: last 30 days, campaign, UVP, then
        // old. The first non-empty list supplies its first element and sets wasPriceType. If
        // regularPrice is null or every list is empty, the value stays null and the type stays
        // UNKNOWN.
        if (regularPrice != null) {
            if (isNotEmpty(regularPrice.wasPriceLast30Days)) {
                wasPriceValue = regularPrice.wasPriceLast30Days[0].ifEmpty { "" }
                wasPriceType = WasPriceType.WAS_PRICE_LAST_30_DAYS
            } else if (isNotEmpty(regularPrice.wasPriceCampaign)) {
                wasPriceValue = regularPrice.wasPriceCampaign[0].ifEmpty { "" }
                wasPriceType = WasPriceType.WAS_PRICE_CAMPAIGN
            } else if (isNotEmpty(regularPrice.uvpWasPrice)) {
                wasPriceValue = regularPrice.uvpWasPrice[0].ifEmpty { "" }
                wasPriceType = WasPriceType.UVP_WAS_PRICE
            } else if (isNotEmpty(regularPrice.oldWasPrice)) {
                wasPriceValue = regularPrice.oldWasPrice[0].ifEmpty { "" }
                wasPriceType = WasPriceType.OLD_WAS_PRICE
            }
        }
        // Arguments are positional, so their order must match BasketProductViewModel's constructor
        // exactly. Nullable product fields go through ValueUtils.firstNonNull with an empty string
        // or false as the second value. isDepositEnabled is read once here on each call.
        return BasketProductViewModel(
            product.code,
            product.imageUrl,
            product.productId,
            getPriceLabel(product),
            rating.formattedValue,
            rating.amount,
            wasPriceValue,
            if (hasAlternateCode(product)) ValueUtils.firstNonNull(product.originalPrice, product.image) else null,
            "",
            rating.previousPrice,
            product.stepSize,
            product.tagLine,
            product.productType,
            Stream.of(product.badges)
                .map { service: ProductOffer -> toPriceViewModel(service) }
                .toList(),
            getUnitPriceText(product),
            product.quantity,
            product.maxQuantity,
            product.minQuantity,
            resolvedStockStatus,
            product.pricing.message,
            product.pricing.count,
            product.isSelectable,
            product.isDiscounted,
            ValueUtils.firstNonNull(product.nutrition, ""),
            ValueUtils.firstNonNull(product.origin, ""),
            ValueUtils.firstNonNull(product.isLoyalty, false),
            ValueUtils.firstNonNull(product.packSize, ""),
            ValueUtils.firstNonNull(product.priceUnit, ""),
            product.approvalStatus,
            product,
            product.genericProductCode,
            isDepositEnabled,
            rating.depositInformationModel,
            wasPriceType,
            ValueUtils.firstNonNull<String>(regularPrice?.variantLabel, "")
        )
    }

    /**
     * With badges present, the unit price's sku is used; otherwise the promo price's sku is used.
     * A null price or sku yields an empty string.
     */
    private fun getUnitPriceText(product: DetailedProductItem): String {
        return (if (isNotEmpty(product.badges)) product.unitPrice else product.promoPrice)?.sku
            ?: ""
    }

    // The row's title: the entry's product name, which DetailedProductItem holds as image (its name slot takes
    // the content type, "PRODUCT").
    private fun getPriceLabel(product: DetailedProductItem): String {
        // Entries with an alternate code take subtitle, then thumbnailUrl; all others take image,
        // then name.
        return if (hasAlternateCode(product)) ValueUtils.firstNonNull(product.subtitle, product.thumbnailUrl)
        else ValueUtils.firstNonNull(product.image, product.name)
    }

    private fun resolveStockStatus(product: DetailedProductItem, fallbackStatus: StockStatus): StockStatus {
        var resolvedStockStatus = fallbackStatus
        // Checks run in this order and the first match wins, so discontinued beats any stock state
        // and out of stock beats the step-size check. Example: ON_SALE with stepSize 3 and
        // pricing.count 2 gives REDUCED_AVAILABILITY, not AVAILABLE. When nothing matches, the
        // caller's fallback is returned.
        resolvedStockStatus = if (ApprovalStatus.DISCONTINUED == product.approvalStatus) {
            StockStatus.NO_LONGER_AVAILABLE
        } else if (Status.OUT_OF_STOCK == product.pricing.status) {
            StockStatus.SOLD_OUT
        } else if (product.stepSize > product.pricing.count) {
            StockStatus.REDUCED_AVAILABILITY
        } else if (Status.ON_SALE == product.pricing.status) {
            StockStatus.AVAILABLE
        } else if (Status.LOW_IN_STOCK == product.pricing.status) {
            StockStatus.LOW_STOCK
        } else {
            resolvedStockStatus
        }
        return resolvedStockStatus
    }

    /**
     * True only when imageUrl is non-null and differs from code. For example, code "123" with
     * imageUrl "456" gives true, while an equal or null imageUrl gives false.
     */
    private fun hasAlternateCode(product: DetailedProductItem): Boolean {
        val imageUrl = product.imageUrl
        return imageUrl != null && imageUrl != product.code
    }

    /**
     * Evaluated on every access and blocks until the configuration arrives. The value is
     * recommendationsEnabled from the observeAppConfiguration configuration.
     */
    private val isDepositEnabled: Boolean
        get() {
            return appConfigurationRepository.observeAppConfiguration()
                .map { configurationModel: AppConfiguration -> configurationModel.recommendationsEnabled }
                .blockingGet()
        }

    /**
     * Copies each badge offer's code, name and price, both as formatted text and as raw value,
     * into the row's additional service list.
     */
    private fun toPriceViewModel(offer: ProductOffer): BasketAdditionalServiceViewModel {
        return BasketAdditionalServiceViewModel(
            offer.code,
            offer.name,
            offer.price.formattedValue,
            offer.price.value
        )
    }
}
