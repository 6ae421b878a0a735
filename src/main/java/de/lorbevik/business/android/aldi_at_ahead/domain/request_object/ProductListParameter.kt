/*
 * Request body for loading one page of a product list. isGuestUser has no SerializedName, so Gson
 * writes it under its field name. Subclasses can override only the three open properties.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

import com.google.gson.annotations.SerializedName

open class ProductListParameter(
        @SerializedName("catalogCode")
        val catalogCode : String?,
        @SerializedName("onSaleDate")
        val onSaleDate : String?,
        @SerializedName("sortCriteria")
        open val sortCriteria : String?,
        @SerializedName("filters")
        open val filters : String?,
        @SerializedName("currentPage")
        open val currentPage : Int?) {
    var isGuestUser = false;
}
