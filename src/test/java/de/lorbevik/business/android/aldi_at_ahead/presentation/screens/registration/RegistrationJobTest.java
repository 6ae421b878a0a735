/*
 * Runs the create-account job against the running back end on a phone-sized Robolectric screen.
 * register starts a registration for a result from an entry screen and walks it through the
 * e-mail, password and name steps. The test then creates the account, checks the back end's
 * record, hands the result back to the entry screen and follows the confirmation screen's two
 * actions. A second registration with the same address must stop on the e-mail step. step waits
 * until a step is resumed and shown before its view is used.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.AccountForms.startedForResult;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.AccountForms.tick;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.AccountForms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * J3, registration from the entry screen's create-account button against the back end: e-mail, password, a name,
 * the terms, privacy and newsletter boxes; the account is created with the newsletter consent, the confirmation
 * e-mail screen names the address and its button and link open what they say. The same address again comes back
 * to the e-mail step with the taken-address message. Each refusal shows under its field; a strong password's field
 * keeps the plain style.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class RegistrationJobTest {

    /**
     * Runs once for the class: the key store fake is installed before any activity is built, and
     * the back end is reset so the address registered below starts out free.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
        backend.Backend.reset();
    }

    @Test
    public void aNewUserRegistersTheConfirmationLeadsOnATakenAddressIsShownOnItsStep() throws Exception {
        ServedApp.start(); // the app's start: the splash's step after its signature check, the main screen
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        RegistrationActivity registration = register(entry, "ben.beispiel@example.ch", "BenBeispiel");
        // The newsletter box sits on the name step; with terms and privacy already ticked by
        // register, the stored record below lists three enabled preferences.
        tick(step(registration, "registration_username_tag"), "Yes, I would like to receive the newsletter.");
        ServedApp.tap(registration.findViewById(R.id.registration_next)); // create account
        // The registration finishing marks the creation call's return; reading the back end before
        // that could find no account.
        ServedApp.waitFor(registration::isFinishing);
        assertEquals("name=BenBeispiel preferences={PEI000033=true, PEI000038=true, PEI000041=true} disabled=false",
                backend.Held.account("ben.beispiel@example.ch"));

        // Robolectric does not hand a finished activity's result to its caller, so the
        // registration's result intent is passed to the entry screen by hand, which then starts
        // the confirmation screen for a result.
        Shadows.shadowOf(entry).receiveResult(registration.getIntent(), Activity.RESULT_OK,
                Shadows.shadowOf(registration).getResultIntent());
        ConfirmationEmailActivity confirmation = startedForResult(entry, ConfirmationEmailActivity.class);
        assertTrue(ServedApp.texts(confirmation).contains("We sent a confirmation link to ben.beispiel@example.ch"));
        AccountForms.tap(confirmation.getWindow().getDecorView(), "Log in to your account");
        // The log-in link starts its screen for a result, while the shop-without-account button
        // starts the main screen plainly, so two different shadow queues are read.
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(confirmation).getNextStartedActivityForResult().intent.getComponent().getClassName());
        AccountForms.tap(confirmation.getWindow().getDecorView(), "Shop without an account");
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(confirmation).getNextStartedActivity().getComponent().getClassName());

        EntryActivity again = Robolectric.buildActivity(EntryActivity.class).setup().get();
        RegistrationActivity taken = register(again, "ben.beispiel@example.ch", "BenZwei");
        ServedApp.tap(taken.findViewById(R.id.registration_next));
        View emailStep = step(taken, "registration_email_tag");
        // The refusal comes from the back end's thread, so the test waits for the message rather
        // than idling a fixed time.
        ServedApp.waitFor(() -> ServedApp.texts(emailStep).contains("An account with this email address already exists."));
        ServedApp.seen(emailStep, "An account with this email address already exists.");
        assertTrue(ServedApp.texts(emailStep).contains("ben.beispiel@example.ch"));
        // Only the first space-separated token, the name entry, is compared, showing the refused
        // second attempt left the stored name unchanged.
        assertEquals("name=BenBeispiel", backend.Held.account("ben.beispiel@example.ch").split(" ")[0]);
    }

    /** Create account on the entry screen, then the steps up to the last one's boxes: e-mail, password, name, terms, privacy. */
    private static RegistrationActivity register(EntryActivity entry, String email, String name) throws Exception {
        ServedApp.idle(2);
        // The create-account button is reached through the activity's private binding by
        // reflection; getField finds only public fields, so secondaryButton must stay public on
        // the binding class.
        java.lang.reflect.Field binding = EntryActivity.class.getDeclaredField("binding");
        binding.setAccessible(true);
        Object entryViews = binding.get(entry);
        ServedApp.tap((View) entryViews.getClass().getField("secondaryButton").get(entryViews)); // create account
        RegistrationActivity registration = startedForResult(entry, RegistrationActivity.class);
        View next = registration.findViewById(R.id.registration_next);
        View emailStep = step(registration, "registration_email_tag");
        type(emailStep, email.replace("@", "(at)"));
        ServedApp.tap(next);
        ServedApp.seen(emailStep, "Please enter a valid email address");
        type(emailStep, email);
        assertEquals(List.of("Create account"), ServedApp.texts(next));
        ServedApp.tap(next);
        View password = step(registration, "registration_secret_tag");
        // This ten-character letters-and-digits password rates as good, and its field must keep
        // the primary text colour.
        type(password, "Sonne2024x");
        assertEquals(registration.getColor(R.color.text_primary), AccountForms.first(password, EditText.class).getCurrentTextColor());
        ServedApp.seen(password, "Good password");
        ServedApp.tap(next);
        View fields = step(registration, "registration_username_tag");
        type(fields, name);
        tick(fields, "I accept the terms and conditions.");
        tick(fields, "I have read the privacy policy.");
        return registration;
    }

    /** The view of the step shown now (its fragment's tag), once it runs. */
    private static View step(RegistrationActivity activity, String tag) throws Exception {
        // Polls until the tagged fragment exists, is resumed and has a shown view;
        // AccountForms.first skips views that are not visible, so typing earlier would find no
        // field.
        ServedApp.waitFor(() -> {
            Fragment step = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return step != null && step.isResumed() && step.getView() != null && step.getView().isShown();
        });
        ServedApp.idle(1);
        return activity.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }
}
