/*
 * Gson reads one store feature as the object's single key string.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName

data class StoreFeatureEntity(@SerializedName("key") val key: String)
