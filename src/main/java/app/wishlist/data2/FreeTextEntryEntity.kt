package app.wishlist.data2

import com.google.gson.annotations.SerializedName

/** 自由文本心愿单条目 */
data class FreeTextEntryEntity(
    /** 添加时间 */
    @SerializedName("addedDate") val freeTextAddedDate: String? = null,

    /** 用户输入文本 */
    @SerializedName("freeText") val freeText: String? = null,

    /** 条目序号 */
    @SerializedName("entry") val entry: Int = 0,

    /** 条目是否被划掉 */
    @SerializedName("isCrossedOut") val isCrossedOut: Boolean = false,

    /** 条目ID */
    @SerializedName("id") val uniqueEntryId: String = ""
)
