/*
 * Gson maps a JSON object's latitude and longitude numbers into this value pair.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName

data class GeoPointEntity(@SerializedName("latitude") val latitude: Double,
                          @SerializedName("longitude") val longitude: Double)
