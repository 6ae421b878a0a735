/*
 * Holds a parsed time of day: nullable hour, minute and a preformatted hour string.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName

data class StoreTimeEntity(@SerializedName("formattedHour") val formattedHour: String?,
                           @SerializedName("hour") val hour: Int?,
                           @SerializedName("minute") val minute: Int?)
