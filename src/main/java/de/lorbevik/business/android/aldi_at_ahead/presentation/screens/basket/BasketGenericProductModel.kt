/*
 * Adapts a BasketProductViewModel to BasketProductModel by passing its fields to the superclass
 * constructor, together with the results of getCampaignLabel, shouldShowDepositType and
 * getDepositInformationModel. Equality, hashing and toString consider only the wrapped product, so
 * two instances are equal exactly when their products are equal.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import app.models.BasketProductViewModel

class BasketGenericProductModel(
    private val product: BasketProductViewModel
) : BasketProductModel(
    product.code,
    product.productId,
    product.thumbnailUrl,
    product.name,
    product.price,
    product.priceValue,
    product.previousPrice,
    product.imageUrl,
    product.pricePerUnit,
    product.salesUnit,
    product.quantity,
    product.getCampaignLabel(),
    product.productType,
    product.additionalServices,
    product.totalPrice,
    product.minOrderQuantity,
    product.maxOrderQuantity,
    product.amount2,
    product.stock,
    product.productName,
    product.amount,
    product.isSoldOut,
    product.isSelected,
    product.energyRating,
    product.spectrum,
    product.isEnergyClassLegacy,
    product.energyLabelImage,
    product.energyRatingSheetLink,
    product.approvalStatus,
    product.productModel,
    product.salesUnitLabel,
    product.shouldShowDepositType(),
    product.getDepositInformationModel(),
    product.formattedWasPriceType,
    product.formattedWasPriceLastCampaignDateFrom
) {
    /**
     * Ignores the superclass fields entirely; since all of them were taken from product at
     * construction, equal products are treated as equal models.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasketGenericProductModel) return false

        if (product != other.product) return false

        return true
    }

    /**
     * Matches equals by hashing only product, so equal instances share a hash code as HashMap and
     * HashSet require.
     */
    override fun hashCode(): Int {
        return product.hashCode()
    }

    override fun toString(): String {
        return "BasketGenericProductModel(product=$product)"
    }
}
