/*
 * Gson-deserialised shape of one weekday's store hours, keyed by JSON names; every field is
 * nullable with a null default, so absent keys stay null.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName

data class StoreWeekDayEntity(
    @SerializedName("closingTime") val closingTime: StoreTimeEntity? = null,
    @SerializedName("openingTime") val openingTime: StoreTimeEntity? = null,
    @SerializedName("closed") val closed: Boolean? = null,
    @SerializedName("weekDay") val weekDay: String? = null,
    @SerializedName("name") val name: String? = null
)
