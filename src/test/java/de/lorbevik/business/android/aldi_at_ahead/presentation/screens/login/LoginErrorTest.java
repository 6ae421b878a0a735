package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.AccountSteps.idle;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.AccountSteps.texts;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.AccountSteps.waitFor;

import android.view.View;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * J2, the login form against the back end (stubs/backend, its seeded account): an empty password disables the
 * sign-in, a malformed address is refused before any request, a wrong password shows the sign-in error, and the
 * account's password logs in and closes the form with the session stored.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginErrorTest {

    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
        backend.Backend.reset();
    }

    @Test
    public void aUserLogsInWithTheirPasswordAfterAMalformedAddressAndAWrongPassword() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditTextLayout email = activity.findViewById(R.id.inputLayout);
        EditTextLayout password = activity.findViewById(R.id.passwordLayout);
        View signIn = activity.findViewById(R.id.signInButton);
        assertEquals(List.of(activity.getString(R.string.login_button)), texts(signIn));
        assertEquals(List.of(activity.getString(R.string.forgot_password)), texts(activity.findViewById(R.id.forgotPasswordTextview)));

        email.setText("anna.muster@example.ch");
        password.setText("");
        idle();
        assertFalse(signIn.isEnabled());

        email.setText("anna.muster.example.ch");
        password.setText("Sommer2024");
        signIn.performClick();
        idle();
        assertTrue(texts(email).contains(activity.getString(R.string.sign_in_invalid_email_error)));
        assertEquals(View.GONE, activity.findViewById(R.id.divider).getVisibility()); // no request ran

        email.setText("anna.muster@example.ch");
        password.setText("Winter2024");
        signIn.performClick();
        View error = activity.findViewById(R.id.loginErrorView);
        waitFor(() -> error.getVisibility() == View.VISIBLE && texts(error).contains(activity.getString(R.string.sign_in_error)));
        assertFalse(activity.loginPresenter.isOffline()); // true while a session is stored

        password.setText("Sommer2024");
        signIn.performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.loginPresenter.isOffline());
    }
}
