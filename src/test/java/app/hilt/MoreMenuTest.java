/*
 * Runs the app against the local test back end and drives the More tab with taps. Reading the
 * screen texts, it checks what a guest and a signed-in user are offered and where each entry
 * leads. Started activities are read from Robolectric's shadow of the main activity, child screens
 * from the tab's LandingFragment, and web pages from the shadow WebView's last loaded URL. A third
 * test feeds a location request into a web view's chrome client and answers the permission request
 * with the coarse location only.
 */
package app.hilt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.Journey;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;

import account.presenter.MyAccountFragment;

import info.InfoFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import webview.WebViewOptions;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.StartChainTest.idle;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.StartChainTest.scrolledTo;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.StartChainTest.viewWithText;

/** J22, the More tab against the back end (stubs/backend): its served entries, each opening its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MoreMenuTest {

    /**
     * Once for the class, the fake key store is installed and the local back end is running,
     * before any test starts the app.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
    }

    @Test
    public void aGuestSeesTheServedEntriesAndEachOpensItsScreen() throws Exception {
        MainActivity main = Journey.start();
        LandingFragment tab = openMore(main);
        List<String> shown = ServedApp.texts(main);
        System.out.println("More (guest): " + shown);
        // containsAll lets the tab show more entries than these. Only the listed served entries
        // are required.
        assertTrue(shown.toString(), shown.containsAll(List.of("Meine Liste", "Filialsuche", "Gutschein einlösen", "Einstellungen", "Impressum", "App teilen")));
        assertFalse("no account entry for a guest", shown.contains("Mein Konto"));
        assertFalse("no log-out line for a guest", shown.contains("Abmelden"));

        ServedApp.tap(scrolledTo(viewWithText(more(tab), "Einstellungen")));
        // getNextStartedActivity takes the intent from the shadow's queue, so each check uses up
        // the intent its own tap started.
        assertEquals(SettingsActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ServedApp.tap(scrolledTo(viewWithText(more(tab), "Filialsuche")));
        Intent search = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen is told to open in store mode through the ARGUMENT_SCREEN_TAG extra.
        assertEquals(ContentType.STORE, search.getSerializableExtra("ARGUMENT_SCREEN_TAG"));

        // share: the dialog says what its buttons do, and the shared text links to the app
        ServedApp.tap(scrolledTo(viewWithText(more(tab), "App teilen")));
        Dialog share = ShadowDialog.getLatestDialog();
        // The dialog window is measured and laid out by hand, so its views have sizes before they
        // are read and tapped.
        View dialog = laidOut(share);
        System.out.println("Share dialog: " + ServedApp.texts(dialog));
        assertTrue(ServedApp.texts(dialog).toString(), ServedApp.texts(dialog).containsAll(List.of("Share the app", "Cancel", "Share")));
        ServedApp.tap(viewWithText(dialog, "Share"));
        // The Share button starts a chooser. The ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = Shadows.shadowOf(main).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared text must hold the store listing address built from the app's own package
        // name.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=" + main.getPackageName()));

        ServedApp.tap(scrolledTo(viewWithText(more(tab), "Impressum")));
        // Gives the legal screen time to load its served content before it is checked.
        idle(30);
        Fragment legal = tab.getTopFragment();
        assertTrue(String.valueOf(legal), legal instanceof InfoFragment);
        List<String> page = ServedApp.texts(main);
        System.out.println("Legal page: " + page);
        assertTrue(page.toString(), page.contains("Impressum"));
        // The served legal text must appear in the page, not just its title.
        assertTrue(page.toString(), page.stream().anyMatch(text -> text.contains("Musterhandel AG")));
    }

    @Test
    public void aSignedInUserOpensTheirDetailsPageFromTheirAccountAndLogsOut() throws Exception {
        // Set before any page is shown, so the shadow reports an installed WebView provider.
        // webViewPackage gives the same package to each web test.
        ShadowWebView.setCurrentWebViewPackage(webViewPackage()); // a device's WebView: not the app's part
        Journey.start();
        // Signs in after the first start. A new main activity is then built, so the More tab is
        // created with the signed-in session.
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.StartChainTest.signIn("anna.muster@example.ch", "Sommer2024");
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        ServedApp.idle(2);
        LandingFragment tab = openMore(main);
        List<String> shown = ServedApp.texts(main);
        System.out.println("More (user): " + shown);
        // For a signed-in user, the log-out entry comes first among the screen texts.
        assertEquals("Abmelden", shown.get(0));

        ServedApp.tap(viewWithText(more(tab), "Mein Konto"));
        ServedApp.idle(2);
        assertTrue(String.valueOf(tab.getTopFragment()), tab.getTopFragment() instanceof MyAccountFragment);
        ServedApp.texts(main);
        // The details row is found by its id rather than by its text.
        ServedApp.tap(tab.getTopFragment().getView().findViewById(R.id.row_details));
        ServedApp.idle(3);
        Fragment details = tab.getTopFragment();
        assertTrue(String.valueOf(details), details instanceof EmbeddedWebViewFragment);
        ServedApp.texts(main);
        WebView page = Journey.find(details.getView(), WebView.class);
        assertTrue("the page shows (Robolectric's WebView measures itself 0 px)", page.isShown());
        String url = Shadows.shadowOf(page).getLastLoadedUrl();
        System.out.println("Details page: " + url);
        // The details page must load from the local back end, with mobile=true and a handshake
        // parameter added to the address.
        assertTrue(url, url.startsWith("http://127.0.0.1:8080/account/details?mobile=true&mobile-handshake="));

        // Two back presses leave the details page and then the account screen, which brings the
        // More list back.
        main.getOnBackPressedDispatcher().onBackPressed();
        ServedApp.idle(1);
        main.getOnBackPressedDispatcher().onBackPressed();
        ServedApp.idle(1);
        ServedApp.texts(main);
        // Empties the queue of activities started for a result, so the poll after the log-out sees
        // only the one the log-out starts.
        while (Shadows.shadowOf(main).getNextStartedActivityForResult() != null) {
        }
        ServedApp.tap(viewWithText(more(tab), "Abmelden"));
        ServedApp.idle(2);
        // Logging out starts the entry screen for a result.
        assertEquals(EntryActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        shown = ServedApp.texts(main);
        System.out.println("More after log-out: " + shown);
        // After log-out, neither the log-out entry nor the account entry remains.
        assertFalse(shown.toString(), shown.contains("Abmelden") || shown.contains("Mein Konto"));
    }

    /** A web page that asks for the location gets it when the user allows only the approximate one (BaseWebViewFragment's mend). */
    @Test
    public void aWebPageGetsTheLocationWhenTheUserAllowsOnlyTheApproximateOne() throws Exception {
        ShadowWebView.setCurrentWebViewPackage(webViewPackage());
        // notifications allowed before, so the start leaves no system dialog open
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = Journey.start();
        // Shows a web screen directly. Its options, in constructor order, are an empty type key, a
        // title, a back-button close, and neither the share icon nor the search icon.
        EmbeddedWebViewFragment web = ServedApp.show(main, EmbeddedWebViewFragment.newInstance(
                "http://127.0.0.1:8080/account/details", new WebViewOptions("", "Filialen", "backButton", false, false), false));
        WebView page = Journey.find(web.getView(), WebView.class);
        List<Boolean> answers = new ArrayList<>();
        // the engine's part: the page asks for the location
        Shadows.shadowOf(page).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://127.0.0.1:8080/",
                (origin, allow, retain) -> answers.add(allow));
        // the user's part in the system dialog: approximate location only
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(main).getLastRequestedPermission();
        // Builds one answer per requested permission: coarse location granted, every other
        // requested permission denied.
        int[] granted = new int[asked.requestedPermissions.length];
        for (int i = 0; i < granted.length; i++) {
            granted[i] = Manifest.permission.ACCESS_COARSE_LOCATION.equals(asked.requestedPermissions[i])
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Delivers the answers the way the system would. The page's callback must then have
        // received allow = true exactly once.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        assertEquals(List.of(true), answers);
    }

    /** Taps the More tab: its screen in the fifth tab. */
    static LandingFragment openMore(MainActivity main) throws InterruptedException {
        ServedApp.texts(main);
        ServedApp.tap(main.findViewById(R.id.fifth_button));
        ServedApp.idle(2);
        ServedApp.texts(main);
        // The fifth tab's fragment carries the tag navigationTabItem4, because the tab tags count
        // from 0.
        return (LandingFragment) main.getSupportFragmentManager().findFragmentByTag("navigationTabItem4");
    }

    private static View more(LandingFragment tab) {
        // The tab's current child screen, which holds the More entries.
        return tab.getCurrentFragment().getView();
    }

    /** The dialog's window laid out at phone size. */
    private static View laidOut(Dialog dialog) {
        View root = dialog.getWindow().getDecorView();
        // Exactly 1080 px wide and at most 1920 px high: a phone screen at the xxhdpi qualifier
        // the class runs with.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // Laid out at the height the window measured, so every child gets its final position.
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return root;
    }

    private static android.content.pm.PackageInfo webViewPackage() {
        android.content.pm.PackageInfo webView = new android.content.pm.PackageInfo();
        // Only the package name and version name are filled in, which is what the shadow is
        // handed.
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120.0.6099.230";
        return webView;
    }
}
