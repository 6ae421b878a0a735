package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.AccountSteps.texts;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.AccountSteps.waitFor;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.AccountForms.first;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.AccountForms.type;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * J2, the login form against the back end (stubs/backend, its seeded account): an empty password disables the
 * sign-in, a malformed address is refused before any request, a wrong password shows the sign-in error, and the
 * account's password logs in and closes the form with the session stored; each field typed into after a touch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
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

        type(email, "anna.muster@example.ch");
        type(password, "");
        assertFalse(signIn.isEnabled());

        type(email, "anna.muster.example.ch");
        type(password, "Sommer2024");
        ServedApp.tap(signIn);
        ServedApp.seen(email, activity.getString(R.string.sign_in_invalid_email_error));
        assertEquals(View.GONE, activity.findViewById(R.id.divider).getVisibility()); // no request ran

        type(email, "anna.muster@example.ch");
        type(password, "Winter2024");
        ServedApp.tap(signIn);
        View error = activity.findViewById(R.id.loginErrorView);
        waitFor(() -> error.getVisibility() == View.VISIBLE && texts(error).contains(activity.getString(R.string.sign_in_error)));
        assertFalse(activity.loginPresenter.isOffline()); // true while a session is stored

        type(password, "Sommer2024");
        ServedApp.tap(signIn);
        waitFor(activity::isFinishing);
        assertTrue(activity.loginPresenter.isOffline());
    }

    @Test
    public void aUserSignsInAfterPressingTheKeyboardsActionOnTheAddress() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditTextLayout email = activity.findViewById(R.id.inputLayout);
        type(email, "anna.muster@example.ch");
        type(activity.findViewById(R.id.passwordLayout), "Sommer2024");

        // back on the address, the keyboard's action key (Next: the password follows) moves on to the password
        EditText address = first(email, EditText.class);
        ServedApp.tap(address);
        address.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        ServedApp.idle(1);
        ServedApp.tap(activity.findViewById(R.id.signInButton));
        waitFor(activity::isFinishing);
        assertTrue(activity.loginPresenter.isOffline());
    }
}
