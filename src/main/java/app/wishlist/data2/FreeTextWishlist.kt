package app.wishlist.data2

import com.google.gson.annotations.SerializedName

/** 自由文本心愿单 */
class FreeTextWishlist {
    /** 心愿单ID（唯一标识） */
    @SerializedName("id") val id: String? = null

    /** 心愿单名称 */
    @SerializedName("name") val name: String? = null

    /** 心愿单类型 */
    @SerializedName("type") val type: String? = null

    /** 心愿单内容条目，缺省时为空列表 */
    @SerializedName("entries") val freeTextEntryEntities: List<FreeTextEntryEntity>? = null
        get() = field ?: ArrayList()
}
