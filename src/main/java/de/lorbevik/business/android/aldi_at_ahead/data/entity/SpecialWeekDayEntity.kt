package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Class defining entity of special week day.
 */
data class SpecialWeekDayEntity(
        @SerializedName("closingTime") val closingTime: StoreTimeEntity? = null,
        @SerializedName("openingTime") val openingTime: StoreTimeEntity? = null,
        @SerializedName("closed") val closed: Boolean? = null,
        @SerializedName("date") val date: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("formattedDate") val formattedDate: String? = null
)
