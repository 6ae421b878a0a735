/*
 * Maps a special day's hours into a SpecialDayModel by turning each StoreTimeEntity into a
 * LocalTime and formatting the display times from those LocalTimes. Missing strings become empty,
 * and a missing closed flag counts as closed.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper

import de.lorbevik.business.android.aldi_at_ahead.data.entity.SpecialWeekDayEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreTimeEntity
import models.SpecialDayModel

import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

import javax.inject.Inject

class SpecialWeekDayDataMapper @Inject constructor() :
    BaseDataMapper<SpecialWeekDayEntity, SpecialDayModel>() {

    private fun toLocalTime(storeTime: StoreTimeEntity?): LocalTime? {
        return when {
            // A time is built only when formattedHour, hour and minute are all set, else null;
            // LocalTime.of throws DateTimeException for an hour outside 0–23 or a minute outside
            // 0–59.
            storeTime == null || storeTime.formattedHour == null -> null
            storeTime.hour == null || storeTime.minute == null -> null
            else -> LocalTime.of(storeTime.hour, storeTime.minute)
        }
    }

    override fun map(specialWeekDayEntity: SpecialWeekDayEntity): SpecialDayModel {
        val openingTime = toLocalTime(specialWeekDayEntity.openingTime)
        val closingTime = toLocalTime(specialWeekDayEntity.closingTime)
        // Two-digit HH:mm, so hour 7, minute 5 gives 07:05; a null time gives null text.
        val formattedOpeningTime = openingTime?.format(DateTimeFormatter.ofPattern("HH:mm"))
        val formattedClosingTime = closingTime?.format(DateTimeFormatter.ofPattern("HH:mm"))

        return SpecialDayModel(
            openingTime = openingTime,
            formattedOpeningTime = formattedOpeningTime,
            closingTime = closingTime,
            formattedClosingTime = formattedClosingTime,
            name = specialWeekDayEntity.name ?: "",
            closed = specialWeekDayEntity.closed ?: true,
            date = specialWeekDayEntity.date ?: "",
            formattedDate = specialWeekDayEntity.formattedDate ?: "",
        )
    }
}
