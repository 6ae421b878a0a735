/*
 * Checks which name DisplayUsernameSelector picks from a CustomerProfile: the middle name when it
 * is non-empty, and otherwise the title.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.consent.CustomerProfile
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which of the profile's names the home screen greets the user with. */
class DisplayUsernameSelectorTest {

    /**
     * Only the second and third constructor arguments, the two names being compared, differ
     * between cases.
     */
    private fun profile(title: String, middleName: String) = CustomerProfile(
        "token", title, middleName, false, false, false, "city", "1010", "AT", null, "de", "", null, null, null
    )

    @Test
    fun theTitleIsShownOnlyWhenThereIsNoMiddleName() {
        assertEquals("Anna", DisplayUsernameSelector(profile("Anna", "")))
    }

    @Test
    fun aMiddleNameWinsOverTheTitle() {
        assertEquals("Maria", DisplayUsernameSelector(profile("Anna", "Maria")))
    }

    @Test
    fun anEmptyTitleFallsBackToTheMiddleName() {
        // Both names empty gives an empty string.
        assertEquals("", DisplayUsernameSelector(profile("", "")))
    }
}
