/*
 * Reads the same two sort keys as SortProduct, in its own type.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class SortRecipe(
    @SerializedName("sort_label")
    val sortLabel: String = "",
    @SerializedName("sort_code")
    val sortCode: String = ""
)
