/*
 * Checks that AnalyticsTracker.checkOptIn reports the opt-in from MobileCore's process-wide
 * privacy status, even when it is given a null listener, for both the opted-in and the opted-out
 * case.
 */
package app

import app.analytics2.AnalyticsTracker
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobilePrivacyStatus
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The analytics opt-in as the tracker reads it back from the privacy status. */
class DataFindsTest {

    /**
     * The privacy status is global, so it goes back to UNKNOWN after each test and other tests do
     * not inherit it.
     */
    @After
    fun resetPrivacyStatus() = MobileCore.setPrivacyStatus(MobilePrivacyStatus.UNKNOWN)

    @Test
    fun optInIsReportedAlsoWithoutAListener() {
        MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_IN)
        assertTrue(AnalyticsTracker().checkOptIn(null))

        MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_OUT)
        assertFalse(AnalyticsTracker().checkOptIn(null))
    }
}
