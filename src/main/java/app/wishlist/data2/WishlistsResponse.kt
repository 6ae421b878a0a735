package app.wishlist.data2

import com.google.gson.annotations.SerializedName

/** 心愿单列表响应 */
class WishlistsResponse {
    /** 心愿单列表，缺省时为空列表 */
    @SerializedName("wishlists") val wishlists: List<FreeTextWishlist>? = null
        get() = field ?: ArrayList()
}
