package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.AccountForms.startedForResult;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.AccountForms.tick;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.AccountForms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * J4, social log-in against the back end. The sign-in services are not here, so each try begins where the app gets
 * a sign-in result (Google: e-mail and ID token; Facebook: user id and token). A new Google user, on the screen titled
 * so, types a name, ticks the terms, privacy and personal-offers boxes and saves; a new Facebook user without an
 * e-mail is told a malformed one is not valid, then gives one, a name and the newsletter box; a Google user whose
 * e-mail has a password account gives it, on the screen titled so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SocialLoginJobTest {

    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
        backend.Backend.reset();
    }

    @Test
    public void newSocialUsersTickTheShownBoxesAndSaveAnExistingOneGivesThePassword() throws Exception {
        ServedApp.start(); // the app's start: the splash's step after its signature check, the main screen
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        entry.entryPresenter.loginWithGoogle("google-id-token-for-carla", "carla.conti@example.ch");
        SocialLoginActivity social = startedForResult(entry, SocialLoginActivity.class);
        View save = social.findViewById(R.id.action_button);
        View fields = step(social, "registration_username_tag");
        assertEquals(List.of("Save"), ServedApp.texts(save));
        assertTrue(ServedApp.texts(social).contains("Create your account")); // the toolbar's title
        type(fields, "CarlaC");
        tick(fields, "I accept the terms and conditions.");
        assertFalse(save.isEnabled());
        tick(fields, "I have read the privacy policy.");
        tick(fields, "Yes, I would like to receive personal offers.");
        finish(entry, social, save);
        assertEquals("name=CarlaC preferences={PEI000033=true, PEI000038=true, PEI000040=true} disabled=false",
                backend.Held.account("carla.conti@example.ch"));

        EntryActivity second = Robolectric.buildActivity(EntryActivity.class).setup().get();
        second.entryPresenter.loginWithFacebook("10045678", "facebook-token-for-mia");
        social = startedForResult(second, SocialLoginActivity.class);
        View next = social.findViewById(R.id.action_button);
        View email = step(social, "registration_email_tag");
        type(email, "mia.roth(at)example.ch");
        ServedApp.tap(next);
        ServedApp.seen(email, "Please enter a valid email address.");
        type(email, "mia.roth@example.ch");
        assertEquals(List.of("Next"), ServedApp.texts(next));
        ServedApp.tap(next);
        fields = step(social, "registration_username_tag");
        type(fields, "MiaR");
        tick(fields, "I accept the terms and conditions.");
        tick(fields, "I have read the privacy policy.");
        tick(fields, "Yes, I would like to receive the newsletter.");
        finish(second, social, next);
        assertEquals("name=MiaR preferences={PEI000033=true, PEI000038=true, PEI000041=true} disabled=false",
                backend.Held.account("mia.roth@example.ch"));

        EntryActivity third = Robolectric.buildActivity(EntryActivity.class).setup().get();
        third.entryPresenter.loginWithGoogle("google-id-token-for-anna", "anna.muster@example.ch");
        social = startedForResult(third, SocialLoginActivity.class);
        save = social.findViewById(R.id.action_button);
        View password = step(social, "registration_secret_tag");
        assertEquals(List.of("Save"), ServedApp.texts(save));
        assertTrue(ServedApp.texts(social).contains("Link your account"));
        type(password, "Winter2024");
        ServedApp.tap(save);
        assertFalse(social.isFinishing()); // a wrong password links nothing
        type(password, "Sommer2024");
        finish(third, social, save);
    }

    /** The view of the step shown now (its fragment's tag), once it runs. */
    private static View step(SocialLoginActivity social, String tag) throws Exception {
        ServedApp.waitFor(() -> {
            Fragment step = social.getSupportFragmentManager().findFragmentByTag(tag);
            return step != null && step.isResumed() && step.getView() != null && step.getView().isShown();
        });
        ServedApp.idle(1);
        return social.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    /** Taps the step's button; the result goes back to the entry screen, which logs in and closes with the session. */
    private static void finish(EntryActivity entry, SocialLoginActivity social, View button) throws Exception {
        ServedApp.tap(button);
        ServedApp.waitFor(social::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(social).getResultCode());
        Shadows.shadowOf(entry).receiveResult(social.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(social).getResultIntent());
        ServedApp.waitFor(entry::isFinishing);
        assertTrue(entry.entryPresenter.isOffline()); // isOffline: true while a session is stored
    }
}
