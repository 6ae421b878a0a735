package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

object QuantityUtils {

    // Quantities step by the minimum order quantity (1 for pinned products), never below 0
    @JvmStatic
    fun calculateNewQuantity(quantity: Int, minOrderQuantity: Int, increase: Boolean): Int =
        if (increase) quantity + minOrderQuantity else maxOf(quantity - minOrderQuantity, 0)
}
