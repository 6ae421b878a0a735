/*
 * Gson model of one walkthrough page, with per-platform flags from page_android and page_ios, an
 * image reference from fileReference, and its title and summary.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class WalkThroughMenu(
    @SerializedName("page_android")
    var isAndroidPage: Boolean,

    @SerializedName("page_ios")
    var isIosPage: Boolean,

    @SerializedName("fileReference")
    var imageUrl: String,

    @SerializedName("page_title")
    var title: String,

    @SerializedName("page_summary")
    var summary: String
) {
    /**
     * Prints under the label WalkThroughMenuEntity.
     */
    override fun toString(): String =
        "WalkThroughMenuEntity(isAndroidPage=$isAndroidPage, isIosPage=$isIosPage, imageUrl=$imageUrl, " +
            "title=$title, summary=$summary)"
}
