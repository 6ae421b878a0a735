/*
 * Wraps the store's feature list, read from the JSON key entry.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName

data class StoreFeaturesEntity(@SerializedName("entry") val featureList: List<StoreFeatureEntity>)
