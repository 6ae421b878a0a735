/*
 * Binds one product sort option's sort_label and sort_code JSON keys.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class SortProduct(
    @SerializedName("sort_label")
    val sortLabel: String = "",
    @SerializedName("sort_code")
    val sortCode: String = ""
)
