package app.wishlist.data2

import app.catalog2.CatalogItemEntity
import com.google.gson.annotations.SerializedName

/** 商品类型心愿单条目 */
data class WishlistEntryEntity(
    /** 条目序号 */
    @SerializedName("entry")
    val entry: Int = 0,
    /** 条目是否被划掉 */
    @SerializedName("isCrossedOut")
    val isCrossedOut: Boolean = false,
    /** 商品 */
    @SerializedName("product")
    val product: CatalogItemEntity,
    /** 条目ID */
    @SerializedName("id")
    val uniqueEntryId: String = ""
)
