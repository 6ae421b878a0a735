/*
 * Holds a store address as parsed by Gson; each property reads the JSON key in its annotation, and
 * the country is a nested, nullable object.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName

data class AddressEntity(@SerializedName("formattedAddress") val formattedAddress: String,
                         @SerializedName("phone") val phone: String,
                         @SerializedName("line1") val line1: String,
                         @SerializedName("postalCode") val postalCode: String,
                         @SerializedName("town") val town: String,
                         @SerializedName("country") val countryEntity: CountryEntity?)
