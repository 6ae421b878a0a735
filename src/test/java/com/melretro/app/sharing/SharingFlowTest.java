/*
 * Each test starts SharingHelperActivity with a ShareObject extra, expects it to finish during
 * create(), and inspects the first activity it started. Whether the terms were accepted is kept in
 * the default shared preferences through ShareIntentHelper, so the second test writes that flag
 * before starting the screen. The first test relies on Robolectric giving each test fresh
 * preferences.
 */
package com.melretro.app.sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.melretro.app.AppInjector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The share entry screen forwards to the terms until they are accepted, then to the share chooser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharingFlowTest {

    private final ShareObject shareObject = new ShareObject("https://example.org/offer", "Offer");

    @Before
    public void setUp() {
        // Set before any activity is built, since each test creates SharingHelperActivity through
        // forwardedIntent.
        AppInjector.init(RuntimeEnvironment.getApplication());
    }

    private Intent forwardedIntent() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SharingHelperActivity.class);
        start.putExtra("intent.share_object", shareObject);
        ActivityController<SharingHelperActivity> controller =
                Robolectric.buildActivity(SharingHelperActivity.class, start).create();
        // create() alone must be enough for the helper to decide where to go; isFinishing shows
        // that it closed itself instead of staying on screen.
        assertTrue(controller.get().isFinishing());
        // Takes the first queued start; null here would make the callers' getComponent or
        // getAction throw.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void sharingStartsAtTheTermsWhileTheyAreNotAccepted() {
        Intent next = forwardedIntent();

        assertEquals(ShareTermsActivity.class.getName(), next.getComponent().getClassName());
        // The ShareObject travels on under the same extra key, and its text is the URL given to
        // the constructor.
        ShareObject handedOn = next.getParcelableExtra("intent.share_object");
        assertEquals("https://example.org/offer", handedOn.getText());
    }

    @Test
    public void acceptedTermsLeadStraightToTheShareChooserWithTheLink() {
        new ShareIntentHelper(PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication())).setTermsAccepted(true);

        Intent next = forwardedIntent();

        assertEquals(Intent.ACTION_CHOOSER, next.getAction());
        // The chooser wraps the send intent under EXTRA_INTENT; the URL goes to EXTRA_TEXT and the
        // title "Offer" to EXTRA_SUBJECT.
        Intent send = next.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://example.org/offer", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Offer", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
