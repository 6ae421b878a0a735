/*
 * Gson model for one switch that hides PIN redemption, false when the key is absent.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class PinRedemptionConfiguration(@SerializedName("hidePinRedemption") val hidePinRedemption: Boolean = false) {
    /** The name ProductDetailMapper reads. */
    fun isHidePinRedemption(): Boolean = hidePinRedemption
}
