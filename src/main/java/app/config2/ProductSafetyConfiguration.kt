/*
 * Gson model for one switch that turns on product safety information, false by default.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class ProductSafetyConfiguration(@SerializedName("showProductSafetyInformation") val showProductSafetyInformation: Boolean = false)
