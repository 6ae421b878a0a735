package app.wishlist.data2

import com.google.gson.annotations.SerializedName

/** 创建心愿单响应 */
data class CreateWishlistResponseEntity(
    /** 心愿单ID（唯一ID） */
    @SerializedName("wishlistId")
    val wishlistId: String = "",
    /** 心愿单名称 */
    @SerializedName("name")
    val name: String = ""
)
