/*
 * Pins the expected results of VersionComparator.compareVersions and of two DateUtils checks on
 * times written day first as dd.MM.yyyy HH:mm:ss, including the inputs that must come out false.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The version rule behind the forced update on the splash screen, and the expiry rules of DateUtils.
 */
public class VersionAndExpiryRulesTest {

    @Test
    public void versionsCompareByNumberWithReleasesAbovePreReleases() {
        // Parts compare as numbers, so 10 ranks above 9; a missing part counts as zero, so 1.2.0
        // equals 1.2 while 1.2.1 ranks above it.
        assertEquals(1, VersionComparator.compareVersions("1.10", "1.9"));
        assertEquals(0, VersionComparator.compareVersions("1.2.0", "1.2"));
        assertEquals(1, VersionComparator.compareVersions("1.2.1", "1.2"));
        // A suffix marks a pre-release: 2.0-rc ranks below 2.0, and a build part such as +5 does
        // not lift it.
        assertEquals(-1, VersionComparator.compareVersions("2.0-rc", "2.0"));
        assertEquals(1, VersionComparator.compareVersions("2.0", "2.0-rc+5"));
        // Parts that are not plain numbers still get an order, so 1a ranks below 1b.
        assertEquals(-1, VersionComparator.compareVersions("1a", "1b"));
    }

    @Test
    public void expiryAfterOneHourNeedsTheServerTimeStrictlyLater() {
        // Exactly one hour later is not yet expired; one second more is, and crossing midnight
        // into the next day counts the same.
        assertFalse(DateUtils.isExpiredAfterOneHour("01.02.2024 10:00:00", "01.02.2024 11:00:00"));
        assertTrue(DateUtils.isExpiredAfterOneHour("01.02.2024 10:00:00", "01.02.2024 11:00:01"));
        assertTrue(DateUtils.isExpiredAfterOneHour("01.02.2024 23:30:00", "02.02.2024 00:30:01"));
        // An unparsable or null first time gives false rather than an exception.
        assertFalse(DateUtils.isExpiredAfterOneHour("not a date", "01.02.2024 11:00:01"));
        assertFalse(DateUtils.isExpiredAfterOneHour(null, "01.02.2024 11:00:01"));
    }

    @Test
    public void onlyAParsableFutureDateIsAfterNow() {
        assertTrue(DateUtils.isAfterNow("01.01.2999 00:00:00"));
        assertFalse(DateUtils.isAfterNow("01.01.2000 00:00:00"));
        // A date in year-month-day form does not match the expected pattern and so counts as not
        // after now.
        assertFalse(DateUtils.isAfterNow("2999-01-01"));
        assertFalse(DateUtils.isAfterNow(null));
    }
}
