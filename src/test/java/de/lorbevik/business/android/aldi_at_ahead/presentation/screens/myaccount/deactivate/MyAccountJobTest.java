/*
 * One long test takes an account through a password change, an e-mail change, a logout and a
 * deactivation against the running back end, each phase ending on the entry screen. Because each
 * phase ends the session, the next one logs in again and builds a fresh MainActivity before
 * reaching My account through myAccount. The helpers wait rather than assert at once: top until
 * the wanted fragment is on top and resumed, waitForText until a message shows, and started drains
 * the recorded activity starts. Held reads the stored account to check what a step changed or left
 * alone.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.AccountSteps.answer;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.AccountSteps.logIn;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.AccountForms.tap;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.AccountForms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import account.presenter.MyAccountFragment;
import app.fragment.ChangeEmailFragment;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.AccountForms;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * J19, My account from the More tab against the back end: the rows say what they open and the e-mail row shows the
 * address; the password row changes the password, the e-mail row the login (a wrong password and a malformed address
 * show their messages under their fields, the right ones go through), each followed by a fresh login; the
 * footer logs out, asked first; the
 * deactivation row, with the password, disables the account, More greets a guest again and the login is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MyAccountJobTest {

    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
        backend.Backend.reset();
    }

    @Test
    public void aUserChangesThePasswordLogsOutAndDeactivates() throws Exception {
        // The account exists on the back end before the app starts, so the first login can
        // succeed; its name is what the stored account reports later.
        AccountForms.account("tom.berg@example.ch", "Berg2025tt", "TomB");
        ServedApp.start(); // the app's start: the splash's step after its signature check loads the menus
        // logIn's result is asserted both ways in this test: true for current credentials, false
        // once the password was replaced or the account disabled.
        assertTrue(logIn("tom.berg@example.ch", "Berg2025tt"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View account = myAccount(main).requireView();
        List<String> rows = List.of("Personal details", "Preferences", "Change email address", "tom.berg@example.ch",
                "Change password", "Payment methods", "Deactivate account", "Yes, log out");
        List<String> shown = ServedApp.texts(account);
        // Texts are taken from the first expected row to the end and filtered to the expected
        // ones, so other texts between rows are ignored while each expected row must appear
        // exactly once and in this order; two swapped rows fail.
        assertEquals(shown.toString(), rows, shown.subList(shown.indexOf(rows.get(0)), shown.size()).stream()
                .filter(rows::contains).collect(java.util.stream.Collectors.toList()));

        tap(account, "Change password");
        View form = top(main, ChangePasswordFragment.class).requireView();
        assertTrue(AccountForms.first(form, EditText.class).getTransformationMethod() instanceof PasswordTransformationMethod);
        // The wrong current password comes first: its message must be absent before Save and
        // present after it, so it is shown in reply to Save.
        type(form, "Current password", "Berg2025xx");
        type(form, "New password", "Gipfel2026t");
        assertFalse(ServedApp.texts(form).contains("The current password is not correct."));
        tap(form, "Save");
        waitForText(form, "The current password is not correct.");
        type(form, "Current password", "Berg2025tt");
        tap(form, "Save");
        // The confirmation dialog appears only after the back end has answered, so the wait comes
        // before answer taps through it.
        ServedApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        answer("Password changed", "Your password has been changed.", "Log out");
        assertTrue(started(main, EntryActivity.class));
        // The old password refused and the new one accepted show that the change reached the back
        // end.
        assertFalse(logIn("tom.berg@example.ch", "Berg2025tt"));
        assertTrue(logIn("tom.berg@example.ch", "Gipfel2026t"));

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(myAccount(main).requireView(), "Change email address");
        form = top(main, ChangeEmailFragment.class).requireView();
        type(form, "Email", "tom@example.ch");
        type(form, "Password", "Berg2025tt");
        tap(form, "Save");
        waitForText(form, "The password is not correct.");
        type(form, "Email", "tom@example"); // the back end would take it, the login refuses it
        type(form, "Password", "Gipfel2026t");
        tap(form, "Save");
        waitForText(form, "Please enter a valid email address");
        // After both refused attempts the stored account is still found under the old address,
        // unchanged and not disabled.
        assertEquals("name=TomB preferences={} disabled=false", backend.Held.account("tom.berg@example.ch"));
        type(form, "Email", "tom@example.ch");
        tap(form, "Save");
        // A valid address with the right password goes through without a dialog and leads to the
        // entry screen; the new address then logs in.
        assertTrue(started(main, EntryActivity.class));
        assertTrue(logIn("tom@example.ch", "Gipfel2026t"));

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Kept from before the logout so the same presenter can be asked afterwards.
        MyAccountFragment screen = myAccount(main);
        tap(main.getWindow().getDecorView(), "Yes, log out"); // the footer under the rows
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm");
        assertTrue(started(main, EntryActivity.class));
        assertFalse(screen.presenter.isOffline()); // isOffline: true while a session is stored

        assertTrue(logIn("tom@example.ch", "Gipfel2026t"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(myAccount(main).requireView(), "Deactivate account");
        // Deactivation takes two screens: this screen's button opens the password confirmation.
        tap(top(main, DeactivateAccountFragment.class).requireView(), "Deactivate your account");
        form = top(main, PasswordConfirmationFragment.class).requireView();
        assertTrue(AccountForms.first(form, EditText.class).getTransformationMethod() instanceof PasswordTransformationMethod);
        type(form, "Password", "Gipfel2026t");
        tap(form, "Deactivate account");
        // The wait ends only when the latest showing dialog carries the deactivation message.
        ServedApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ServedApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Your account has been deactivated."));
        answer("Account deactivated", "Your account has been deactivated.", "OK");
        ServedApp.tap(main.findViewById(R.id.fifth_button)); // More
        ServedApp.idle(3);
        List<String> more = ServedApp.texts(main);
        // With neither the account row nor the user name on More, the app treats the user as a
        // guest again.
        assertFalse(more.toString(), more.contains("Mein Konto") || more.contains("TomB"));
        // The account stays on the back end, flagged disabled, which is why the last login is
        // refused.
        assertEquals("name=TomB preferences={} disabled=true", backend.Held.account("tom@example.ch"));
        assertFalse(logIn("tom@example.ch", "Gipfel2026t"));
    }

    /** More, then its My account row: the account screen once it shows the rows. */
    private static MyAccountFragment myAccount(MainActivity main) throws Exception {
        ServedApp.idle(2);
        ServedApp.tap(main.findViewById(R.id.fifth_button)); // More
        // More's rows appear asynchronously, so the tap waits for the account row.
        ServedApp.waitFor(() -> ServedApp.texts(main).contains("Mein Konto"));
        tap(main.getWindow().getDecorView(), "Mein Konto");
        MyAccountFragment account = top(main, MyAccountFragment.class);
        // Waiting for a later row means callers get the screen with its rows filled, not only the
        // fragment.
        ServedApp.waitFor(() -> ServedApp.texts(account.requireView()).contains("Payment methods"));
        return account;
    }

    private static void waitForText(View form, String text) throws Exception {
        ServedApp.waitFor(() -> ServedApp.texts(form).contains(text));
        ServedApp.seen(form, text);
    }

    /** The screen of this class that the visible tab shows on top, once it runs. */
    private static <F extends Fragment> F top(MainActivity main, Class<F> type) throws Exception {
        // Both the type and the resumed state are required, since a fragment can be on top before
        // it runs; the extra idle lets its first work settle.
        ServedApp.waitFor(() -> type.isInstance(ServedApp.visibleTab(main).getTopFragment())
                && ServedApp.visibleTab(main).getTopFragment().isResumed());
        ServedApp.idle(1);
        return type.cast(ServedApp.visibleTab(main).getTopFragment());
    }

    /** Whether the main screen started that screen since (the queue drained). */
    private static boolean started(MainActivity main, Class<?> type) throws Exception {
        ServedApp.idle(2);
        boolean found = false;
        // getNextStartedActivity removes each recorded start, so the loop drains the queue: later
        // calls see only newer starts, and the match may be any start, not just the last. Intents
        // without a component never match.
        for (Intent next; (next = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) {
            found |= next.getComponent() != null && type.getName().equals(next.getComponent().getClassName());
        }
        return found;
    }
}
