package preiskick

import app.catalog2.CatalogItemEntity
import com.google.gson.annotations.SerializedName

/**
 * One Preiskick group: its code and name (both "_"-separated), the header texts and its products.
 */
class PreiskickGroup(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("products")
    val products: List<CatalogItemEntity>?
)
