package app.hilt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.StartChainTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;

import account.presenter.MyAccountFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;

import info.InfoFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.StartChainTest.idle;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.StartChainTest.texts;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.StartChainTest.viewWithText;

/** J22, the More tab against the back end (stubs/backend): its served entries, each opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuTest {

    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
    }

    @Test
    public void aGuestSeesTheServedEntriesAndEachOpensItsScreen() throws Exception {
        StartChainTest.startAfterSignatureCheck(); // the start loads the served configuration
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(20);
        main.findViewById(R.id.fifth_button).performClick();
        idle(20);
        LandingFragment tab = (LandingFragment) main.getSupportFragmentManager().findFragmentByTag("navigationTabItem4");
        View list = tab.getCurrentFragment().getView().findViewById(R.id.field_recycler_view);
        List<String> entries = texts(list);
        System.out.println("More entries: " + entries);
        assertTrue(entries.toString(), entries.containsAll(List.of("Meine Liste", "Filialsuche", "Gutschein einlösen", "Einstellungen", "Impressum", "App teilen")));
        assertFalse("no account entry for a guest", entries.contains("Mein Konto"));

        viewWithText(list, "Einstellungen").performClick();
        assertEquals(SettingsActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        viewWithText(list, "Filialsuche").performClick();
        Intent search = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(ContentType.STORE, search.getSerializableExtra("ARGUMENT_SCREEN_TAG"));

        viewWithText(list, "Impressum").performClick();
        idle(30);
        Fragment legal = tab.getTopFragment();
        assertTrue(String.valueOf(legal), legal instanceof InfoFragment);
        List<String> page = texts(legal.getView());
        System.out.println("Legal page: " + page);
        assertTrue(page.toString(), page.contains("Impressum"));
        assertTrue(page.toString(), page.stream().anyMatch(text -> text.contains("Musterhandel AG")));
    }

    @Test
    public void aSignedInUserAlsoSeesTheirAccountWhichOpensIt() throws Exception {
        StartChainTest.startAfterSignatureCheck();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditTextLayout) login.findViewById(R.id.inputLayout)).setText("anna.muster@example.ch");
        ((EditTextLayout) login.findViewById(R.id.passwordLayout)).setText("Sommer2024");
        idle(2);
        login.findViewById(R.id.signInButton).performClick();
        idle(30);
        assertTrue("signed in", login.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(20);
        main.findViewById(R.id.fifth_button).performClick();
        idle(20);
        LandingFragment tab = (LandingFragment) main.getSupportFragmentManager().findFragmentByTag("navigationTabItem4");
        View list = tab.getCurrentFragment().getView().findViewById(R.id.field_recycler_view);
        System.out.println("More entries (user): " + texts(list));
        viewWithText(list, "Mein Konto").performClick();
        idle(20);
        assertTrue(String.valueOf(tab.getTopFragment()), tab.getTopFragment() instanceof MyAccountFragment);
    }
}
