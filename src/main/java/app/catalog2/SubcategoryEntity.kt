package app.catalog2

import com.google.gson.annotations.SerializedName

/**
 * A subcategory of a catalog category, with its own nested subcategories.
 */
data class SubcategoryEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("subcategories")
    val subcategories: List<SubcategoryEntity>?
)
