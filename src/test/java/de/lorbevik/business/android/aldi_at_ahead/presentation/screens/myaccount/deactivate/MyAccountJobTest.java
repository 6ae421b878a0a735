package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.AccountSteps.idle;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.AccountSteps.logIn;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.AccountSteps.texts;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.AccountSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import account.presenter.MyAccountFragment;
import account.presenter.MyAccountView;
import app.fragment.ChangeEmailFragment;
import app.fragment.ChangeEmailView;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * J19, My account against the back end: the signed-in user's e-mail on the account row, the password row changes
 * the password, the e-mail row the login, each followed by a fresh login; the footer logs out; the deactivation row,
 * with the password, disables the account, whose login is then refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountJobTest {

    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
        backend.Backend.reset();
    }

    @Test
    public void aUserChangesPasswordAndEmailLogsOutAndDeactivates() throws Exception {
        assertTrue(logIn("anna.muster@example.ch", "Sommer2024"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LandingFragment tab = visibleTab(main);

        MyAccountFragment account = open(tab, new MyAccountFragment(), "anna.muster@example.ch");
        account.requireView().findViewById(R.id.row_password).performClick();
        ChangePasswordFragment password = shown(tab, ChangePasswordFragment.class);
        password.presenter.onCurrentPasswordChanged("Sommer2024");
        password.presenter.onNewPasswordChanged("Herbst2025x", "anna.muster@example.ch");
        List<String> calls = record(password.presenter, ChangePasswordView.class);
        password.presenter.onSubmitClicked("anna.muster@example.ch");
        waitFor(() -> calls.contains("showLogoutDialog")); // the success dialog asks to log in again
        password.presenter.onLogoutConfirmed();
        waitFor(() -> calls.contains("navigateToEntry"));
        assertFalse(logIn("anna.muster@example.ch", "Sommer2024"));
        assertTrue(logIn("anna.muster@example.ch", "Herbst2025x"));

        account = open(tab, new MyAccountFragment(), "anna.muster@example.ch");
        account.requireView().findViewById(R.id.row_email).performClick();
        ChangeEmailFragment email = shown(tab, ChangeEmailFragment.class);
        email.presenter.onEmailChanged("anna@example.ch");
        email.presenter.onPasswordChanged("Herbst2025x");
        List<String> emailCalls = record(email.presenter, ChangeEmailView.class);
        email.presenter.onSubmitClicked();
        waitFor(() -> emailCalls.contains("navigateToEntry"));
        assertTrue(logIn("anna@example.ch", "Herbst2025x"));

        account = open(tab, new MyAccountFragment(), "anna@example.ch");
        List<String> accountCalls = record(account.presenter, MyAccountView.class);
        account.getFragmentBaseMainBinding().footer.primaryButton.performClick(); // the footer: logout, asked first
        idle();
        account.onDialogConfirm();
        waitFor(() -> accountCalls.contains("navigateToEntry"));
        assertFalse(account.presenter.isOffline()); // isOffline: true while a session is stored

        assertTrue(logIn("anna@example.ch", "Herbst2025x"));
        account = open(tab, new MyAccountFragment(), "anna@example.ch");
        account.requireView().findViewById(R.id.row_deactivate).performClick();
        shown(tab, DeactivateAccountFragment.class).presenter.checkEligibility(); // its deactivate button
        PasswordConfirmationPresenter confirmation = shown(tab, PasswordConfirmationFragment.class).presenter;
        confirmation.onPasswordChanged("Herbst2025x");
        confirmation.submitPassword();
        waitFor(() -> !confirmation.isOffline());
        assertFalse(logIn("anna@example.ch", "Herbst2025x"));
    }

    private static MyAccountFragment open(LandingFragment tab, MyAccountFragment account, String email) throws Exception {
        tab.onChildFragmentShown(account, null);
        waitFor(() -> account.getView() != null && texts(account.getView()).contains(email));
        return account;
    }

    /** The fragment of this class that the tab shows last, once it runs. */
    private static <F extends Fragment> F shown(LandingFragment tab, Class<F> type) throws Exception {
        waitFor(() -> {
            Fragment fragment = tab.getChildFragmentManager().findFragmentByTag(type.getSimpleName());
            return type.isInstance(fragment) && fragment.isResumed();
        });
        return type.cast(tab.getChildFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /** Records the calls the presenter makes on its view, which still gets them. */
    @SuppressWarnings("unchecked")
    private static <V extends BaseView> List<String> record(BasePresenter<V, ?> presenter, Class<V> type) {
        List<String> calls = new CopyOnWriteArrayList<>();
        V view = presenter.view;
        presenter.view = (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            return method.invoke(view, args);
        });
        return calls;
    }

    private static LandingFragment visibleTab(MainActivity main) throws Exception {
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof LandingFragment && fragment.isVisible()));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LandingFragment && fragment.isVisible()) {
                return (LandingFragment) fragment;
            }
        }
        throw new AssertionError("no tab shown");
    }
}
