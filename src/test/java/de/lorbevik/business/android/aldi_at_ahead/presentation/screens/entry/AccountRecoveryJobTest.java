package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.AccountSteps.logIn;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.AccountForms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.AccountSteps;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.AccountForms;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * J5 against the back end: the login form's forgot-password link opens the reset form, which refuses a malformed and
 * an unknown address under its field and sends the reset for an account; a session whose refresh the back end refuses
 * ends on the session-expired screen, logged out, whose "Log in again" leads to the entry screen's link to the log-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AccountRecoveryJobTest {

    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
        backend.Backend.reset();
    }

    @Test
    public void aResetIsSentForAnAccountOnly() throws Exception {
        AccountForms.account("ida.moor@example.ch", "Moor2025ii", "IdaM");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ServedApp.tap(login.findViewById(R.id.forgotPasswordTextview));
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        View form = reset.getWindow().getDecorView();
        assertTrue(ServedApp.texts(reset).contains("Forgot password"));
        type(form, "nobody(at)example.ch");
        AccountForms.tap(form, "Reset password");
        ServedApp.seen(form, "Please enter a valid email address.");
        type(form, "nobody@example.ch");
        AccountForms.tap(form, "Reset password");
        ServedApp.waitFor(() -> ServedApp.texts(form).contains("No account was found for this email address."));
        ServedApp.seen(form, "No account was found for this email address.");
        type(form, "ida.moor@example.ch");
        AccountForms.tap(form, "Reset password");
        ServedApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AccountSteps.answer("Email sent", "We sent a link to reset your password to ida.moor@example.ch", "OK");
        assertTrue(reset.isFinishing());
    }

    @Test
    public void aRefusedRefreshEndsOnTheSessionExpiredScreen() throws Exception {
        AccountForms.account("jan.weg@example.ch", "Weg2025hh", "JanW");
        ServedApp.start(); // the app's start: the splash's step after its signature check
        assertTrue(logIn("jan.weg@example.ch", "Weg2025hh"));
        backend.Backend.reset(); // the back end forgets every session: the access and the refresh token are refused
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get(); // the app opened again
        Intent expired = started(main, SessionExpiredActivity.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(login.loginPresenter.isOffline()); // isOffline: true while a session is stored

        SessionExpiredActivity screen = Robolectric.buildActivity(SessionExpiredActivity.class, expired).setup().get();
        AccountForms.tap(screen.getWindow().getDecorView(), "Log in again");
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, started(screen, EntryActivity.class)).setup().get();
        ServedApp.idle(2);
        AccountForms.tap(entry.getWindow().getDecorView(), "Log in to your account");
        started(entry, LoginActivity.class);
    }

    /** The screen of this class that the activity started since (the queue drained up to it), once it does. */
    private static Intent started(android.app.Activity from, Class<?> type) throws InterruptedException {
        Intent[] found = {null};
        ServedApp.waitFor(() -> {
            for (Intent next; found[0] == null && (next = Shadows.shadowOf(from).getNextStartedActivity()) != null; ) {
                found[0] = next.getComponent() != null && type.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
