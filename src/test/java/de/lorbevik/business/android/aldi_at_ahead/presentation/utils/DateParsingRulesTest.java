/*
 * Pins what OpeningHoursDateHelper does with dates. Its date-time parser takes both "Z" and a
 * numeric offset and keeps the written wall-clock time; any other format throws. An unparsable
 * timestamp gives 0 or an empty string rather than an exception. isBetweenDates is true only when
 * both bounds are present and the current time lies between them, and isFutureDate(null) is false.
 * The tests run under a plain Application, so the app's own application class is not started.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeParseException;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateParsingRulesTest {

    private final OpeningHoursDateHelper helper = OpeningHoursDateHelper.INSTANCE;

    @Test
    public void dateTimeFallsBackToNumericOffsetAndKeepsWallClock() {
        assertEquals(LocalDateTime.of(2023, 8, 1, 10, 15, 30), helper.parseDateTime("2023-08-01T10:15:30Z"));
        // The offset is dropped rather than applied: 10:15:30 at -0700 stays 10:15:30 and does not
        // become 17:15:30.
        assertEquals(LocalDateTime.of(2023, 8, 1, 10, 15, 30), helper.parseDateTime("2023-08-01T10:15:30-0700"));
    }

    @Test(expected = DateTimeParseException.class)
    public void dateTimeInNeitherFormatThrows() {
        // A dotted day-first date matches neither accepted form.
        helper.parseDateTime("01.08.2023 10:15");
    }

    @Test
    public void badTimestampsGiveZeroOrEmpty() {
        // A value with a space instead of T and no seconds yields 0 instead of throwing.
        assertEquals(0L, helper.parseUtcTimestamp("2024-07-07 23:00"));
        assertEquals("", helper.formatTimestampHours("soon"));
    }

    @Test
    public void betweenDatesNeedsBothBoundsAndExcludesThem() {
        // now is read once; bounds a whole day on either side leave ample margin for the moment
        // the helper compares against.
        LocalDateTime now = LocalDateTime.now();
        assertTrue(helper.isBetweenDates(now.minusDays(1), now.plusDays(1)));
        // A missing lower bound makes the answer false, not an open range.
        assertFalse(helper.isBetweenDates(null, now.plusDays(1)));
        assertFalse(helper.isBetweenDates(now.plusDays(1), now.plusDays(2)));
        assertFalse(helper.isFutureDate(null));
    }
}
