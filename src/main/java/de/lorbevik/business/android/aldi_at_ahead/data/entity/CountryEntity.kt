/*
 * Holds a parsed country; both fields are nullable and only isocode is public.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName

data class CountryEntity(@SerializedName("isocode") val isocode: String?,
                         @SerializedName("name") private val name: String?)
