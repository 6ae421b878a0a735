/*
 * Checks the session-expired activity alone, with only the fake key store installed and no back
 * end. The activity is built without an intent. The test reads its texts in order, presses back
 * through the dispatcher, then taps "Log in again" and reads the intent that tap queued.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.AccountForms;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

/** The session-expired screen says so and holds the user until they log in again, which leads to the login entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SessionExpiredTest {

    @BeforeClass
    public static void keyStore() {
        // The fake key store is installed before any activity is built.
        FakeAndroidKeyStore.install();
    }

    @Test
    public void itSaysTheSessionExpiredRefusesBackAndLogInAgainOpensTheLoginEntry() throws Exception {
        SessionExpiredActivity activity = Robolectric.buildActivity(SessionExpiredActivity.class).setup().get();
        assertEquals(List.of("Your session has expired.", "Please log in again to go on with your account.", "Log in again"),
                ServedApp.texts(activity));

        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back is consumed: the activity stays open.
        assertFalse(activity.isFinishing());

        AccountForms.tap(activity.getWindow().getDecorView(), "Log in again");
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(EntryActivity.class.getName(), next.getComponent().getClassName());
        // Leaving for the entry screen also finishes this one, so back cannot return to it.
        assertTrue(activity.isFinishing());
    }
}
