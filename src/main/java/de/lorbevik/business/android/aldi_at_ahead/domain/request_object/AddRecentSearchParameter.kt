/*
 * Request recording a recent search. It pairs an Int type with a CatalogItem under the Gson JSON
 * keys "type" and "model".
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

import com.google.gson.annotations.SerializedName
import app.search.model.CatalogItem

data class AddRecentSearchParameter(@SerializedName("type") val type: Int,
                                    @SerializedName("model") val model: CatalogItem) {
    override fun toString(): String {
        return "AddRecentSearchParameter(type=$type, model=$model)"
    }
}
