package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.AccountSteps.logIn;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.AccountForms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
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
 * J5 against the back end: the login form's forgot-password link opens the reset form, which refuses an unknown
 * address and sends the reset for an account; a session whose refresh the back end refuses ends on the
 * session-expired screen, logged out.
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
        type(form, "nobody@example.ch");
        AccountForms.tap(form, "Reset password");
        ServedApp.waitFor(() -> ServedApp.texts(form).contains("No account was found for this email address."));
        type(form, "ida.moor@example.ch");
        AccountForms.tap(form, "Reset password");
        ServedApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sent = ShadowDialog.getLatestDialog();
        assertTrue(ServedApp.texts(sent.getWindow().getDecorView())
                .contains("We sent a link to reset your password to ida.moor@example.ch"));
        AccountForms.tap(sent.getWindow().getDecorView(), "OK");
        assertTrue(reset.isFinishing());
    }

    @Test
    public void aRefusedRefreshEndsOnTheSessionExpiredScreen() throws Exception {
        AccountForms.account("jan.weg@example.ch", "Weg2025hh", "JanW");
        ServedApp.start(); // the app's start: the splash's step after its signature check
        assertTrue(logIn("jan.weg@example.ch", "Weg2025hh"));
        backend.Backend.reset(); // the back end forgets every session: the access and the refresh token are refused
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get(); // the app opened again
        boolean[] expired = {false};
        ServedApp.waitFor(() -> {
            for (Intent started; (started = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) {
                expired[0] |= started.getComponent() != null
                        && SessionExpiredActivity.class.getName().equals(started.getComponent().getClassName());
            }
            return expired[0];
        });
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(login.loginPresenter.isOffline()); // isOffline: true while a session is stored
    }
}
