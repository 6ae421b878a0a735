/*
 * Read-only extension properties that give the cart's item, details, price and offer models the
 * names the basket mappers use. Each getter returns one property of its receiver under another
 * name; it stores nothing and is evaluated on every read. internal keeps these names inside the
 * module.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import app.catalog.PriceInfo
import app.catalog.ProductDetails
import app.catalog.ProductOffer
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem

// The names the basket mappers read the cart's product, price and offer models under, in the
// slots CartEntryDataMapper, ProductDetailDataMapper2 and ProductPriceDataMapper fill

internal val DetailedProductItem.code get() = id
internal val DetailedProductItem.productId get() = badge
internal val DetailedProductItem.title get() = name
internal val DetailedProductItem.fallbackTitle get() = image
internal val DetailedProductItem.productType get() = description
internal val DetailedProductItem.approvalStatus get() = availability
internal val DetailedProductItem.genericProductCode get() = shelfLabel

internal val ProductDetails.formattedValue get() = sku
internal val ProductDetails.value get() = weight
/**
 * This name and the plural one below both return lines. Likewise, relatedIds, alternatives, tags
 * and dietary are each read under two names.
 */
internal val ProductDetails.wasPriceLast30Days get() = lines
internal val ProductDetails.wasPricesLast30Days get() = lines
internal val ProductDetails.wasPriceCampaign get() = relatedIds
internal val ProductDetails.campaignWasPrices get() = relatedIds
internal val ProductDetails.uvpWasPrice get() = alternatives
internal val ProductDetails.uvpWasPrices get() = alternatives
internal val ProductDetails.oldWasPrice get() = tags
internal val ProductDetails.oldWasPrices get() = tags
internal val ProductDetails.variantLabel get() = dietary
internal val ProductDetails.wasPriceLabel get() = dietary

/**
 * The receiver's static type decides which formattedValue applies. Here, as on ProductDetails, it
 * reads sku.
 */
internal val PriceInfo.formattedValue get() = sku
internal val PriceInfo.amount get() = weight
/**
 * amount and amountValue both return weight. Below, previousPrice and unitLabel both return
 * currency.
 */
internal val PriceInfo.amountValue get() = weight
internal val PriceInfo.previousPrice get() = currency
internal val PriceInfo.unitLabel get() = currency
internal val PriceInfo.depositInformationModel get() = store

/**
 * Unlike DetailedProductItem.code, which returns id, the offer's code returns sku.
 */
internal val ProductOffer.code get() = sku
internal val ProductOffer.name get() = title
