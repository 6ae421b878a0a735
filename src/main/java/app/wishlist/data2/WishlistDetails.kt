package app.wishlist.data2

import com.google.gson.annotations.SerializedName

/** 心愿单详情 */
class WishlistDetails {
    /** 心愿单ID（唯一标识） */
    @SerializedName("id") val id: String = ""

    /** 心愿单名称 */
    @SerializedName("name") val name: String = ""

    /** 心愿单类型 */
    @SerializedName("type") val type: String = ""

    /** 心愿单条目列表，缺省时为空列表 */
    @SerializedName("entries") val entries: List<WishlistEntryEntity>? = null
        get() = field ?: ArrayList()
}
