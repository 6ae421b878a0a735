/*
 * Summary of a basket: total units, total price, product list and whether amendment mode is on.
 * Equality and hashing cover exactly those four constructor values.
 */
package app.models

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketProductModel

class BasketViewModel(
    private val totalUnits: Int,
    val totalPrice: String,
    val products: List<BasketProductModel>,
    private val amendmentMode: Boolean) {

    var isAmendmentActive = false
        private set

    /**
     * isAmendmentActive mirrors amendmentMode; its setter is private and nothing here changes it,
     * so it stays in step with the value equality uses.
     */
    init {
        this.isAmendmentActive = amendmentMode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasketViewModel) return false
        if (totalUnits != other.totalUnits) return false
        if (totalPrice != other.totalPrice) return false
        // Uses List equals, so element order and each BasketProductModel's own equals decide the
        // result.
        if (products != other.products) return false
        return amendmentMode == other.amendmentMode
    }

    override fun hashCode(): Int {
        var result = totalUnits.hashCode()
        result = 31 * result + totalPrice.hashCode()
        result = 31 * result + products.hashCode()
        result = 31 * result + amendmentMode.hashCode()
        return result
    }

    override fun toString(): String {
        return "BasketViewModel(totalUnits=$totalUnits, totalPrice=$totalPrice, products=$products, amendmentMode=$amendmentMode)"
    }
}
