/*
 * Top-level response wrapper; the home page sits under the JSON key "page".
 */
package app.data.response

import com.google.gson.annotations.SerializedName

data class HomeResponseEntity(
    @SerializedName("page")
    val page: HomePageEntity
)
