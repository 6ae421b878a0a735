/*
 * Maps one weekday's hours into a WeekDayModel like SpecialWeekDayDataMapper, except that the
 * display times are the entity's formattedHour strings rather than text rebuilt from the
 * LocalTime.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper

import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreTimeEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreWeekDayEntity
import models.WeekDayModel

import org.threeten.bp.LocalTime

import javax.inject.Inject

class StoreWeekDayDataMapper @Inject constructor() :
    BaseDataMapper<StoreWeekDayEntity, WeekDayModel>() {

    private fun toLocalTime(storeTime: StoreTimeEntity?): LocalTime? {
        return when {
            // formattedHour, hour and minute must all be set for a LocalTime; LocalTime.of throws
            // for an hour outside 0–23 or a minute outside 0–59.
            storeTime == null || storeTime.formattedHour == null -> null
            storeTime.hour == null || storeTime.minute == null -> null
            else -> LocalTime.of(storeTime.hour, storeTime.minute)
        }
    }

    override fun map(storeWeekDayEntity: StoreWeekDayEntity): WeekDayModel {
        val openingTime = toLocalTime(storeWeekDayEntity.openingTime)
        val closingTime = toLocalTime(storeWeekDayEntity.closingTime)
        // Taken from the entity even when hour or minute is missing, so a display time can be
        // present while openingTime is null.
        val formattedOpeningTime = storeWeekDayEntity.openingTime?.formattedHour
        val formattedClosingTime = storeWeekDayEntity.closingTime?.formattedHour
        return WeekDayModel(
            openingTime = openingTime,
            formattedOpeningTime = formattedOpeningTime,
            closingTime = closingTime,
            formattedClosingTime = formattedClosingTime,
            weekDay = storeWeekDayEntity.weekDay ?: "",
            closed = storeWeekDayEntity.closed ?: true,
            name = storeWeekDayEntity.name ?: ""
        )
    }
}
