/*
 * Groups a store's parsed opening hours into regular week-day entries and dated special-day
 * entries, which may mark a day closed.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName

data class OpeningHoursEntity(@SerializedName("weekDayOpeningList")
                              val weekDayOpeningList: List<StoreWeekDayEntity>,
                              @SerializedName("specialDayOpeningList")
                              val specialDayOpeningList: List<SpecialWeekDayEntity>)
