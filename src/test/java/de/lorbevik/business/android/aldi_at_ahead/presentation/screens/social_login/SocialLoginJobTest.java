package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.AccountSteps.idle;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.AccountSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * J4, social log-in against the back end. The sign-in services are not here, so each try begins where the app gets
 * a sign-in result (a Google e-mail and ID token): a new Google user goes through the username step to an account
 * and a session; a Google user whose e-mail has a password account goes through the password step, which links it.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginJobTest {

    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
        backend.Backend.reset();
    }

    @Test
    public void aNewGoogleUserPicksAUsernameAndAnExistingOneGivesTheirPassword() throws Exception {
        ServedApp.start(); // the app's start: the splash's step after its signature check, the main screen
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        SocialLoginActivity social = socialStep(entry, "carla.conti@example.ch", "registration_username_tag");
        social.socialLoginPresenter.setCurrentInput("CarlaC");
        social.socialLoginPresenter.setTermsAccepted(true);
        social.socialLoginPresenter.setPrivacyAccepted(true);
        social.socialLoginPresenter.goNext(); // the step's save button
        finish(entry, social);

        EntryActivity second = Robolectric.buildActivity(EntryActivity.class).setup().get();
        social = socialStep(second, "anna.muster@example.ch", "registration_secret_tag");
        social.socialLoginPresenter.setPassword("Winter2024");
        social.socialLoginPresenter.goNext();
        idle();
        assertFalse(social.isFinishing()); // a wrong password links nothing
        social.socialLoginPresenter.setPassword("Sommer2024");
        social.socialLoginPresenter.goNext();
        finish(second, social);
    }

    /** The app's call with a Google sign-in result, up to the social step the back end asks for (its fragment's tag). */
    private static SocialLoginActivity socialStep(EntryActivity entry, String email, String step) throws Exception {
        entry.entryPresenter.loginWithGoogle("google-id-token-for-" + email, email);
        waitFor(() -> Shadows.shadowOf(entry).peekNextStartedActivityForResult() != null);
        Intent intent = Shadows.shadowOf(entry).peekNextStartedActivityForResult().intent;
        assertEquals(SocialLoginActivity.class.getName(), intent.getComponent().getClassName());
        SocialLoginActivity social = Robolectric.buildActivity(SocialLoginActivity.class, intent).setup().get();
        waitFor(() -> social.getSupportFragmentManager().findFragmentByTag(step) != null
                && social.getSupportFragmentManager().findFragmentByTag(step).isResumed());
        for (int i = 0; i < 5; i++) {
            idle();
            Thread.sleep(100);
        }
        return social;
    }

    /** The social step's result goes back to the entry screen, which logs in and closes with the session. */
    private static void finish(EntryActivity entry, SocialLoginActivity social) throws Exception {
        waitFor(social::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(social).getResultCode());
        ShadowActivity.IntentForResult started = Shadows.shadowOf(entry).getNextStartedActivityForResult();
        Shadows.shadowOf(entry).receiveResult(started.intent, Activity.RESULT_OK, Shadows.shadowOf(social).getResultIntent());
        waitFor(entry::isFinishing);
        assertTrue(entry.entryPresenter.isOffline()); // isOffline: true while a session is stored
    }
}
