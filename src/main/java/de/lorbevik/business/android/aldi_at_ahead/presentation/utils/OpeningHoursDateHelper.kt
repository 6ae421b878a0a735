package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import de.lorbevik.business.android.aldi_at_ahead.utils.CountryCode
import models.WeekDayModel
import org.threeten.bp.DateTimeException
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/**
 * Opening-hours list helpers. Lists are read with index 0 as today and the following entries as
 * the following days.
 */
object OpeningHoursDateHelper {

    /**
     * Null when the day is flagged closed or has no closing time. If reading the closing time
     * throws a parse error, midnight is used, and a midnight end never passes isValidRange.
     */
    private fun parseCloseTime(weekDay: WeekDayModel): LocalTime? =
        weekDay.takeIf { !it.closedFlag && it.closingTime != null }?.let {
            try {
                it.closingTime
            } catch (e: DateTimeParseException) {
                LocalTime.parse("00:00", DateTimeFormatter.ofPattern("HH:mm"))
            }
        }

    /**
     * Wraps within a week, so nextDayIndex(6) is 0. Any list passed with it needs at least 7
     * entries.
     */
    private fun nextDayIndex(dayIndex: Int): Int = (dayIndex + 1) % 7

    /**
     * Walks forward from the day after dayIndex, wrapping past index 6. It stops at the first day with a
     * closing time and either an opening time or the closed flag set.
     */
    private fun findNextOpenDay(dayIndex: Int, list: List<WeekDayModel?>): WeekDayModel? {
        var index = nextDayIndex(dayIndex)
        var day = list[index]
        while (index != dayIndex && day == null || day?.closingTime == null ||
            (day.openingTime == null && !day.closedFlag)
        ) {
            index = nextDayIndex(index)
            day = list[index]
        }
        return day
    }

    /**
     * Same rules as parseCloseTime, applied to the opening time.
     */
    private fun parseOpenTime(weekDay: WeekDayModel): LocalTime? {
        return weekDay.takeIf { !it.closedFlag && it.openingTime != null }?.let {
            try {
                it.openingTime
            } catch (e: DateTimeParseException) {
                LocalTime.parse("00:00", DateTimeFormatter.ofPattern("HH:mm"))
            }
        }
    }

    /**
     * Outside today's range, the next day's opening is offered unless the next day is unavailable.
     * Inside the range, today's closing time is shown.
     */
    private fun buildOpeningText(
        list: List<WeekDayModel?>,
        dayIndex: Int,
        weekDay: WeekDayModel,
        start: LocalTime,
        end: LocalTime
    ): String? {
        return when {
            !isValidRange(start, end) -> {
                if (isNextDayUnavailable(dayIndex, list)) ""
                else {
                    val nextDay = findNextOpenDay(dayIndex, list)
                    pickDisplayText(weekDay, nextDay)
                }
            }
            // findNextOpenDay is asserted non-null here.
            !findNextOpenDay(dayIndex, list)!!.closedFlag -> when {
                isValidRange(start, end) -> weekDay.formattedClosingTime
                else -> weekDay.formattedOpeningTime
            }
            else -> weekDay.formattedClosingTime
        }
    }

    /**
     * Before today's opening, today's opening time is shown. Later, the next day's opening time is
     * shown unless its formatted opening and closing texts are equal. A day without an opening
     * time gives "".
     */
    private fun pickDisplayText(weekDay: WeekDayModel, nextDay: WeekDayModel?): String? {
        val open = weekDay.openingTime ?: return ""
        val now = LocalTime.now()
        return when {
            now.isBefore(open) -> weekDay.formattedOpeningTime
            weekDay.formattedOpeningTime != null && weekDay.formattedOpeningTime != weekDay.formattedClosingTime -> when {
                nextDay?.formattedOpeningTime != null && nextDay.formattedOpeningTime != nextDay.formattedClosingTime ->
                    nextDay.formattedOpeningTime
                else -> ""
            }
            else -> ""
        }
    }

    /**
     * Both ends are exclusive, so exactly at opening time this is false. A range that passes
     * midnight, such as 22:00 to 02:00, is never valid because start lies after end.
     */
    private fun isValidRange(start: LocalTime, end: LocalTime): Boolean {
        val now = LocalTime.now()
        return now.isAfter(start) && now.isBefore(end)
    }

    /**
     * An empty list counts as available. Otherwise the next entry must be non-null, or the
     * assertion throws.
     */
    private fun isNextDayUnavailable(dayIndex: Int, list: List<WeekDayModel?>): Boolean {
        val nextIndex = nextDayIndex(dayIndex)
        if (list.isEmpty()) return false
        val next = list[nextIndex]!!
        return next.closedFlag || next.closingTime == null || next.openingTime == null ||
            next.formattedClosingTime == null || next.formattedOpeningTime == null
    }

    /**
     * Formats a [WeekDayModel] to a weekday name.
     *
     * @param weekDayModel The [WeekDayModel] to be formatted.
     * @return The formatted weekday name or the original string if parsing fails.
     * For example: WeekDayModel(weekDay = "Monday") converts to "Monday".
     */
    fun formatWeekDay(weekDayModel: WeekDayModel, locale: Locale): String {
        // Parsing and formatting with the same locale turns the name into that locale's spelling.
        // A name the locale does not know falls back to the input.
        val inputFormat = SimpleDateFormat("EEEE", locale)
        return try {
            val date = inputFormat.parse(weekDayModel.weekDay)
            date?.let { inputFormat.format(it) } ?: { weekDayModel.weekDay }.toString()
        } catch (e: ParseException) {
            weekDayModel.weekDay
        }
    }

    /**
     *  Format a date to for example: Wed 22 March
     */
    fun formatAvailabilityDate(localDateTime: LocalDateTime?): String {
        var formattedTime = ""
        if (localDateTime != null) {
            try {
                // The formatter uses the default locale, so day and month names follow the device
                // language. A null input gives "".
                formattedTime = localDateTime.format(DateTimeFormatter.ofPattern("EEE dd MMMM"))
            } catch (exception: Exception) {
                Timber.e(exception.localizedMessage,"getAvailabilityDate(): parsing failed")
            }
        }

        return formattedTime
    }

    /**
     * Gets the current weekday index (0-6) with Monday as index 0.
     * @return e.g. 0 for Monday, 1 for Tuesday, ..., 6 for Sunday
     */
    fun getCurrentWeekDayIndex(): Int {
        // Calendar counts Sunday as 1 and Monday as 2, so the days are remapped to a Monday-first
        // index, e.g. SUNDAY to 6.
        return when (GregorianCalendar().get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> 0
            Calendar.TUESDAY -> 1
            Calendar.WEDNESDAY -> 2
            Calendar.THURSDAY -> 3
            Calendar.FRIDAY -> 4
            Calendar.SATURDAY -> 5
            Calendar.SUNDAY -> 6
            else -> 0 // Fallback to Monday
        }
    }

    /**
     * Gets the current weekday name.
     * @return the short weekday name in the "de-CH" locale
     */
    fun getCurrentWeekDayName(): String? {
        return Calendar.getInstance()
            .getDisplayName(
                Calendar.DAY_OF_WEEK,
                Calendar.SHORT,
                Locale.forLanguageTag("de-${"ch".uppercase()}")
            )
    }


    fun getCurrentTimestamp(): String {
        val cal: Calendar = Calendar.getInstance()
        // Z writes a numeric offset such as +0100, which the second pattern in parseDateTime
        // accepts.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
        return sdf.format(cal.time)
    }

    /**
     * Gets the current epoch time in seconds since 1970-01-01
     */
    fun getCurrentEpochSeconds(): Long {
        // Integer division drops the milliseconds, so 1999 ms gives 1.
        return System.currentTimeMillis() / 1000
    }

    /**
     * Formats a date to a formatted date and time string in UTC.
     *
     * @param date The date to be formatted.
     * @return The formatted date and time string in "dd.MM.yyyy HH:mm:ss" format.
     */
    fun formatUtcDateTime(date: Date): String {
        return try {
            val formatter = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
            // Fixes the output to UTC whatever the device zone is.
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            formatter.format(date)
        } catch (e: NumberFormatException) {
            ""
        }
    }

    /**
     * Parses a date-time string to a LocalDateTime object.
     * Tries multiple formats to handle variations in input.
     *
     * @param time The date-time string.
     * @return The parsed LocalDateTime object.
     * Example input: "2023-08-01T10:15:30Z" or "2023-08-01T10:15:30-0700"
     * @throws DateTimeParseException if neither format matches
     */
    fun parseDateTime(time: String): LocalDateTime {
        return try {
            // This pattern only accepts a literal trailing Z.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
            LocalDateTime.parse(time, formatter)
        } catch (e: Exception) {
            // The fallback accepts a numeric offset such as -0700. The offset is dropped and the
            // wall-clock fields are kept. A failure here propagates to the caller.
            val altFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
            LocalDateTime.parse(time, altFormatter)
        }
    }

    /**
     * Parses a time string to a LocalTime object.
     *
     * @param time The time string.
     * @return The parsed LocalTime object or current time if parsing fails.
     * Example input: "10:15:30"
     */
    fun parseLocalTime(time: String): LocalTime{
        return try {
            val formatter = DateTimeFormatter.ofPattern("HH:mm:ss")
            LocalTime.parse(time, formatter)
        } catch (e: DateTimeException) {
            // Unparseable input yields the current time, so callers cannot tell a failure from a
            // real value.
            LocalTime.now()
        }

    }

    /**
     * Formats a date string according to the locale of the selected country
     * and converts it to "date_weekday" format.
     * @param dateString The date string in "yyyy-MM-dd" format.
     * @return The formatted date string in "date_weekday" format
     * or the original string if parsing fails.
     * For example, "2024-02-19" converts to "2024-02-19_Monday" for the US locale.
     */
    fun formatDateForLocale(dateString: String?): String? {
        // Define the input date format.
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // Set the desired locale based on the selected country.
        val desiredLocale  = when (CountryCode.COUNTRY_AT.get()) {
            "ch" -> Locale.forLanguageTag("de-AT")
            else -> when (CountryCode.COUNTRY_DE.get()) {
                "ch" -> Locale.forLanguageTag("de-DE")
                else -> Locale.getDefault()
            }
        }

        // EEEE appends the full weekday name in desiredLocale. A null input returns null.
        val outputDateFormat = SimpleDateFormat("yyyy-MM-dd_EEEE", desiredLocale)

        return try {
            val date = dateString?.let { inputDateFormat.parse(it) }
            date?.let { outputDateFormat.format(it) } ?: dateString
        } catch (e: ParseException) {
            Timber.d(e.localizedMessage)
            dateString
        }
    }

    /**
     * Formats a [LocalDateTime] instance to a formatted date string with a locale
     *
     * @param localDateTime the [LocalDateTime] to be formatted
     * @return the formatted date time
     */
    fun formatZenneTixDate(localDateTime: LocalDateTime, selectedLanguage: Locale): String {
        return try {
            // Day and month names follow selectedLanguage. Any formatting failure gives "".
            localDateTime.format(DateTimeFormatter.ofPattern("EEEE, dd.MM.yyyy").withLocale(selectedLanguage))

        } catch (exception: Exception) {
            Timber.e(exception.localizedMessage,"getZenneTixDate(): parsing failed")
            ""
        }
    }

    fun formatSlashDate(localDateTime: LocalDateTime): String {
        return try {
            localDateTime.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

        } catch (exception: Exception) {
            Timber.e(exception.localizedMessage,"getStringDate(): parsing failed")
            ""
        }
    }

    /**
     * Formats a timestamp to a formatted date-time string.
     *
     * @param timestamp The timestamp to be formatted.
     * @return The formatted date-time string in "yyyy-MM-dd'T'HH:mm:ss'Z'" format,
     * or an empty string if the timestamp is not a number.
     */
    fun formatTimestampHours(timestamp: String): String {
        return try {
            // The timestamp is read as epoch milliseconds.
            val instant = Instant.ofEpochMilli(timestamp.toLong())
            val zoneId = ZoneId.of("UTC")
            val localDateTime = LocalDateTime.ofInstant(instant, zoneId)
            // The trailing Z is literal, and the time itself is in UTC.
            // For example, "0" gives "1970-01-01T00:00:00Z".
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
            localDateTime.format(formatter)
        } catch (exception: NumberFormatException) {
            Timber.e(
                exception.localizedMessage, "getStringFromTimeStampHours(): parsing %s failed",
                timestamp
            )
            ""
        }
    }

    /**
     * Converts a formatted date-time string to Unix Epoch timestamp in seconds.
     *
     * @param time The formatted date-time string, e.g. "07.07.2024 23:00:00" (dd.MM.yyyy HH:mm:ss)
     *
     * @return The Epoch timestamp in seconds or 0 if parsing fails.
     */
    fun parseUtcTimestamp(time: String): Long {
        val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")
        return try {
            val dateTime = LocalDateTime.parse(time, formatter)
            // The text is read as wall-clock time in UTC.
            val zonedDateTime = dateTime.atZone(ZoneId.of("UTC"))
            zonedDateTime.toInstant().toEpochMilli() / 1000
        } catch (exception: Exception) {
            Timber.e(exception.localizedMessage)
            // Zero is also the value of the epoch itself.
            0L
        }
    }

    /**
     * Builds the display text for the opening hours of the first entry of [openingHours].
     */
    fun getOpeningHoursText(openingHours: List<WeekDayModel?>): String? {
        // The first entry must be non-null. Reaching the next-day lookups also needs at least 7
        // entries.
        val weekDay = openingHours[0]!!
        val start = parseOpenTime(weekDay)
        val end = parseCloseTime(weekDay)

        return when {
            // A day without both formatted times shows the next opening only when today is closed
            // and tomorrow is available.
            weekDay.formattedOpeningTime.isNullOrEmpty() || weekDay.formattedClosingTime.isNullOrEmpty() -> when {
                weekDay.closedFlag && !isNextDayUnavailable(0, openingHours) ->
                    findNextOpenDay(0, openingHours)?.formattedOpeningTime
                else -> ""
            }
            start != null && end != null -> buildOpeningText(openingHours, 0, weekDay, start, end)
            else -> ""
        }
    }

    /**
     * Checks if a given [LocalDateTime] is in the future compared to the current time.
     *
     * @param localDateTime The [LocalDateTime] to check.
     * @return `true` if the given date and time is in the future, `false` otherwise.
     */
    fun isFutureDate(localDateTime: LocalDateTime?): Boolean =
        when (localDateTime) {
        // A time equal to now is not in the future.
        null -> false
        else -> LocalDateTime.now().isBefore(localDateTime)
    }

    /**
     * Checks if the store is closed today based on the provided list of opening hours of the store.
     *
     * @param openingHours A list representing the opening hours for a week.
     * @return `true` if the store is closed today, `false` otherwise.
     */
    fun isClosedToday(openingHours: List<WeekDayModel?>): Boolean =
        openingHours[0]?.closedFlag == true

    /**
     * Checks if the current date and time fall between the specified start and end dates.
     *
     * @param start The start date, exclusive.
     * @param end The end date, exclusive.
     * @return `true` if the current date and time are between the start and end dates, `false` otherwise.
     */
    fun isBetweenDates(start: LocalDateTime?, end: LocalDateTime?): Boolean =
        when {
        // Both bounds are exclusive, and a missing bound means not between.
        start == null || end == null -> false
        else -> {
            val now = LocalDateTime.now()
            now.isAfter(start) && now.isBefore(end)
        }
    }

    /**
     * Checks if the current time lies within the opening and closing time of the first entry of [openingHours].
     */
    fun hasValidOpeningRange(openingHours: List<WeekDayModel?>): Boolean {
        val weekDay = openingHours[0]
        val start = weekDay?.takeIf { !it.closedFlag && it.openingTime != null }
            ?.let { try { it.openingTime } catch (e: DateTimeException) { LocalTime.parse("00:00", DateTimeFormatter.ofPattern("HH:mm")) } }
        val end = weekDay?.takeIf { !it.closedFlag && it.closingTime != null }
            ?.let { try { it.closingTime } catch (e: DateTimeException) { LocalTime.parse("00:00", DateTimeFormatter.ofPattern("HH:mm")) } }
        return when {
            // A closed day, or one missing either time, is never in range.
            start == null || end == null -> false
            else -> isValidRange(start, end)
        }
    }

}
