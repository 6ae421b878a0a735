package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.AccountSteps.logIn;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.AccountSteps.texts;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.AccountSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import account.presenter.MyAccountFragment;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordPresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * J5 against the back end: the forgot-password link opens the reset, which refuses an unknown address and sends
 * the reset for an account; the confirmation e-mail screen names the address; a session whose refresh the back end
 * refuses ends on the session-expired screen, logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRecoveryJobTest {

    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
        backend.Backend.reset();
    }

    @Test
    public void aResetIsSentForAnAccountOnly() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgotPasswordTextview).performClick();
        Intent reset = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());

        ResetPasswordPresenter presenter = Robolectric.buildActivity(ResetPasswordActivity.class, reset).setup().get().resetPasswordPresenter;
        List<String> calls = new CopyOnWriteArrayList<>();
        presenter.view = (ResetPasswordView) Proxy.newProxyInstance(ResetPasswordView.class.getClassLoader(),
                new Class<?>[]{ResetPasswordView.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : List.of(args)));
                    return null;
                });
        presenter.resetPassword("nobody@example.ch");
        waitFor(() -> calls.contains("showAccountNotFoundError"));
        presenter.resetPassword("anna.muster@example.ch");
        waitFor(() -> calls.contains("showResetEmailSent[anna.muster@example.ch]"));

        ConfirmationEmailActivity confirmation = Robolectric.buildActivity(ConfirmationEmailActivity.class,
                ConfirmationEmailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "anna.muster@example.ch")).setup().get();
        waitFor(() -> texts(confirmation.getWindow().getDecorView()).stream().anyMatch(text -> text.contains("anna.muster@example.ch")));
    }

    @Test
    public void aRefusedRefreshEndsOnTheSessionExpiredScreen() throws Exception {
        assertTrue(logIn("anna.muster@example.ch", "Sommer2024"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof LandingFragment && fragment.isVisible()));
        backend.Backend.reset(); // the back end forgets every session: the access and the refresh token are refused
        MyAccountFragment account = new MyAccountFragment();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LandingFragment && fragment.isVisible()) {
                ((LandingFragment) fragment).onChildFragmentShown(account, null);
            }
        }
        boolean[] expired = {false};
        waitFor(() -> {
            for (Intent next; (next = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) {
                expired[0] |= next.getComponent() != null
                        && SessionExpiredActivity.class.getName().equals(next.getComponent().getClassName());
            }
            return expired[0];
        });
        assertFalse(account.presenter.isOffline()); // isOffline: true while a session is stored
    }
}
