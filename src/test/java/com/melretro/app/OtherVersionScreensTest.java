package com.melretro.app;

import static de.lorbevik.business.android.aldi_at_ahead.ServedApp.idle;
import static de.lorbevik.business.android.aldi_at_ahead.ServedApp.tap;
import static de.lorbevik.business.android.aldi_at_ahead.ServedApp.texts;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipesJobTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.SwitchCompat;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;
import androidx.work.WorkManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.RemoteMessage;
import com.melretro.app.browser.InAppBrowserActivity;
import com.melretro.app.mapconsent.presentation.MapConsentActivity;
import com.melretro.app.productdetails.gallery.GalleryActivity;
import com.melretro.app.push.PushSettingsActivity;
import com.melretro.app.scan.PreScanActivity;
import com.melretro.app.sharing.ShareObject;
import com.melretro.app.sharing.ShareTermsActivity;
import com.melretro.app.state.LoadResult;
import com.melretro.app.storefinder.clean.presentation.search.StorefinderSearchActivity;
import com.melretro.app.storefinder.clean.presentation.search.StorefinderSearchPresenter;
import com.melretro.app.storefinder.clean.presentation.search.StorefinderSearchView;
import com.melretro.app.storefinder.clean.presentation.search.model.StoreSearchResult;
import com.melretro.app.storefinder.clean.presentation.storelist.model.Store;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.Journey;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.utils.PushNotificationService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * J25: the other version's screens that are in the build, each opened with the input its opener gives it (nothing
 * in this app starts them), showing its content and answering a touch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class OtherVersionScreensTest {

    /**
     * Runs once before all tests of the class.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        // Installs FakeAndroidKeyStore before any screen can reach for the Android key store.
        FakeAndroidKeyStore.install();
        // Starts the back end only if it is not already running, so classes that share it do not
        // start it twice.
        backend.Backend.ensureRunning();
    }

    @Test
    public void theBrowserWithNavigationShowsThePageUnderItsTitleAndNavigationBar() throws Exception {
        // Gives ShadowWebView a current WebView package, so that code asking the platform for one
        // finds a PackageInfo.
        ShadowWebView.setCurrentWebViewPackage(new android.content.pm.PackageInfo());
        // The three extras the browser reads: the page to load, whether to show its navigation
        // bar, and the title shown above the page.
        InAppBrowserActivity browser = open(InAppBrowserActivity.class, intent(InAppBrowserActivity.class)
                .putExtra("extra.browser.url", "http://127.0.0.1:8080/privacy")
                .putExtra("extra.browser.navigation", true)
                .putExtra(Intent.EXTRA_TITLE, "Datenschutz"));
        assertTrue(texts(browser).toString(), texts(browser).contains("Datenschutz"));
        WebView page = browser.findViewById(R.id.webview);
        // Robolectric draws no page; its shadow only records the last URL handed to loadUrl, which
        // is what is checked here.
        assertEquals("http://127.0.0.1:8080/privacy", Shadows.shadowOf(page).getLastLoadedUrl());
        // With the navigation extra set to true, both the back button and the action bar must be
        // on screen.
        assertTrue(browser.findViewById(R.id.nav_back).isShown() && browser.findViewById(R.id.action_bar).isShown());
    }

    /** An image of the loaded page fails (mend of InAppBrowserActivity): the page stays. */
    @Test
    public void aFailedImageOfTheLoadedPageLeavesThePageShown() throws Exception {
        ShadowWebView.setCurrentWebViewPackage(new android.content.pm.PackageInfo());
        // Only the URL is given here, so the browser opens without its navigation bar.
        InAppBrowserActivity browser = open(InAppBrowserActivity.class, intent(InAppBrowserActivity.class)
                .putExtra("extra.browser.url", "http://127.0.0.1:8080/privacy"));
        WebView page = browser.findViewById(R.id.webview);
        // the WebView's part: the page finishes, then one of its images fails to load
        WebViewClient client = Shadows.shadowOf(page).getWebViewClient();
        // The page has finished loading before the error arrives, so the error belongs to a part
        // of a page that is already shown.
        client.onPageFinished(page, "http://127.0.0.1:8080/privacy");
        // ImageRequest reports isForMainFrame false, marking the error as one for a sub-resource,
        // not for the page itself.
        client.onReceivedError(page, new ImageRequest("http://127.0.0.1:8080/img/missing.png"), new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_FILE_NOT_FOUND; }
            @Override public CharSequence getDescription() { return "not found"; }
        });
        assertTrue(page.isShown());
        // The error view stays hidden, so a failed image does not replace the page with an error.
        assertFalse(browser.findViewById(R.id.txt_error).isShown());
    }

    /** Map consent as its opener starts it: from the store locator with accept and decline, from the menu with a switch. */
    @Test
    public void mapConsentShowsItsDecision() throws Exception {
        // The origin extra chooses the layout: STORE_LOCATOR_MAP gives Accept and Decline buttons.
        MapConsentActivity storeLocator = open(MapConsentActivity.class,
                intent(MapConsentActivity.class).putExtra("map.consent.origin", "STORE_LOCATOR_MAP"));
        assertTrue(texts(storeLocator).containsAll(List.of("Decline", "Accept")));
        tapText(storeLocator, "Accept");
        // Accepting closes the screen and returns RESULT_OK to its opener.
        assertTrue(storeLocator.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(storeLocator).getResultCode());

        // The NAVIGATION_MENU origin shows a switch in place of the buttons; the consent stored by
        // the accept above sets its starting state.
        MapConsentActivity menu = open(MapConsentActivity.class,
                intent(MapConsentActivity.class).putExtra("map.consent.origin", "NAVIGATION_MENU"));
        SwitchCompat toggle = menu.findViewById(R.id.mapconsent_switch);
        assertEquals("Show stores on Google Maps", toggle.getText().toString());
        assertTrue(toggle.isChecked()); // the consent given from the store locator is kept
        // Tapping the switch turns the stored consent off.
        tap(toggle);
        assertFalse(toggle.isChecked());
    }

    @Test
    public void aScannedCodeThatIsNoLinkShowsItsError() throws Exception {
        PreScanActivity scan = open(PreScanActivity.class, intent(PreScanActivity.class));
        // The camera permission is granted before the tap, because the tap is where the screen
        // starts the scanner.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        tapText(scan, "Scan a QR code");
        // the scanner's result is the host's part
        ShadowActivity.IntentForResult scanner = Shadows.shadowOf(scan).getNextStartedActivityForResult();
        // The result uses the scanner's keys SCAN_RESULT and SCAN_RESULT_FORMAT, with text that is
        // not a link.
        Shadows.shadowOf(scan).receiveResult(scanner.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "kein link").putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
        idle(1);
        assertTrue(texts(scan).toString(), texts(scan).contains("This code is not valid."));
    }

    @Test
    public void pushSettingsListTheAppsNotificationChannelsAndKeepAChoice() throws Exception {
        // Must run before the screens open, so that WorkManager is started when the switch below
        // queues its work.
        startManifestProviders();
        // Opened before any push message, the screen has no topics to list and shows its retry
        // text.
        PushSettingsActivity none = open(PushSettingsActivity.class, intent(PushSettingsActivity.class));
        assertTrue(texts(none).toString(), texts(none).contains("The notification topics could not be loaded. Tap to try again."));

        // a push message arrives (the host's part): its notification opens the app's general channel
        Bundle data = new Bundle();
        // The message id, title, text and deep link that PushNotificationService reads from the
        // message data.
        data.putString("_mId", "3");
        data.putString("title", "Neu");
        data.putString("_msg", "Neue Angebote");
        data.putString("deepLink", "aldi://plp?catalogCode=dairy&catalogName=Milchprodukte");
        // Building and creating the service gives a live instance; delivering the message to it
        // posts the notification, which sets up the general channel.
        Robolectric.buildService(PushNotificationService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // A new screen is opened so that it reads the channels as they are after the message.
        PushSettingsActivity settings = open(PushSettingsActivity.class, intent(PushSettingsActivity.class));
        assertTrue(general(settings).isChecked());
        // Tapping the switch turns the general channel off; the asserts below check that the
        // change is queued and kept.
        tap(general(settings));
        assertFalse(general(settings).isChecked());
        // the switch queues the topic's sync with WorkManager, which the manifest's startup provider started
        assertFalse(WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("worker.initial.sync").get().isEmpty());
        // A third screen, opened afresh, still shows the channel off, so the choice was stored and
        // not only shown.
        assertFalse(general(open(PushSettingsActivity.class, intent(PushSettingsActivity.class))).isChecked());
    }

    /**
     * The host's part at the app's start: a device starts the content providers its manifest declares with the
     * application, Robolectric only when their authority is first asked for.
     */
    private static void startManifestProviders() throws Exception {
        // The application and its package manager give the package's own manifest entries.
        Application app = RuntimeEnvironment.getApplication();
        // GET_PROVIDERS fills the providers array with every content provider the manifest
        // declares.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Acquiring a client for the authority makes Robolectric create the provider; the
            // client is closed at once, since only the creation is needed.
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
    }

    /**
     * Looks the switch up by its label on each call, so every freshly opened screen gets its own
     * switch.
     */
    private static SwitchCompat general(Activity settings) {
        texts(settings);
        return (SwitchCompat) ServedApp.find(settings.getWindow().getDecorView(), "General notifications");
    }

    @Test
    public void theStoreSearchListsThePlacesOfTheTermAndEndsWithThePickedOne() throws Exception {
        // Only created, not started, so the presenter exists but has not yet searched for the term
        // "Bern".
        ActivityController<StorefinderSearchActivity> controller = Robolectric.buildActivity(StorefinderSearchActivity.class,
                intent(StorefinderSearchActivity.class).putExtra("key.search.term", "Bern")).create();
        // the platform's geocoder is the host's part: it knows one place for "Bern"
        Object presenter = Journey.field(controller.get(), "presenter");
        // The geocoder is reached through the presenter's field and told to return the single
        // bern() address.
        Shadows.shadowOf((Geocoder) Journey.field(presenter, "geocoder")).setFromLocation(Collections.singletonList(bern()));
        // Starting, resuming and showing the screen runs the search for the term against the
        // geocoder set up above.
        StorefinderSearchActivity search = controller.start().resume().visible().get();
        idle(2);
        // Picking the place ends the screen with RESULT_OK for its opener.
        tapText(search, "Bern, Schweiz");
        idle(2);
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(search).getResultCode());
    }

    /** The user leaves the store search while it loads and comes back (same fault as Mend MarketSelectionActivity.java). */
    @Test
    public void theStoreSearchLeftWhileLoadingListsThePlacesOnReturn() throws Exception {
        ActivityController<StorefinderSearchActivity> controller = Robolectric.buildActivity(StorefinderSearchActivity.class,
                intent(StorefinderSearchActivity.class).putExtra("key.search.term", "Bern")).create();
        Object presenter = Journey.field(controller.get(), "presenter");
        Shadows.shadowOf((Geocoder) Journey.field(presenter, "geocoder")).setFromLocation(Collections.singletonList(bern()));
        // Started but not resumed, so the calls below drive each resume and pause by hand.
        StorefinderSearchActivity search = controller.start().get();
        // the host's part: the screen shows, is left before the places arrive, and shows again
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        // Resume, pause and resume again happen before idle lets the geocoder's answer arrive, so
        // the places reach a screen that was left once.
        host.callActivityOnResume(search);
        host.callActivityOnPause(search);
        host.callActivityOnResume(search);
        idle(2);
        // The place must be listed after the return, showing the result was not dropped while the
        // screen was paused.
        assertTrue(texts(search).toString(), texts(search).contains("Bern, Schweiz"));
    }

    /** The store search's pick: the stores the back end finds around the place, nearest first. */
    @Test
    public void aPickedPlaceIsAnsweredWithTheStoresNearIt() throws Exception {
        // Opened without a search term, so nothing is searched until the call below.
        StorefinderSearchActivity search = Robolectric.buildActivity(StorefinderSearchActivity.class).setup().get();
        StorefinderSearchPresenter presenter = (StorefinderSearchPresenter) Journey.field(search, "presenter");
        List<String> chosen = new ArrayList<>();
        // ChosenStores takes the screen's place as the presenter's view, so the selection it ends
        // with is recorded in the list.
        presenter.attachView(new ChosenStores(chosen));
        // The same coordinates as bern(), so the back end answers with the stores around Bern.
        presenter.searchByLocation(new LatLng(46.948, 7.4474));
        // Waits until the back end's answer has reached finishWithSelection.
        ServedApp.waitFor(() -> !chosen.isEmpty());
        // Only one store is near enough for the back end's answer.
        assertEquals(List.of("Bern Bümpliz"), chosen);
    }

    @Test
    public void theGalleryAndTheShareTermsShowWhatTheyAreGiven() throws Exception {
        // Two image URLs on the back end; position 1 opens the gallery on the second one.
        ArrayList<String> images = new ArrayList<>(List.of("http://127.0.0.1:8080/img/P2001.png", "http://127.0.0.1:8080/img/P2001-2.png"));
        GalleryActivity gallery = open(GalleryActivity.class, intent(GalleryActivity.class)
                .putStringArrayListExtra("image_urls", images).putExtra("position", 1));
        ViewPager pages = gallery.findViewById(R.id.view_pager_gallery);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        // The close button ends the gallery.
        tap(gallery.findViewById(R.id.A6_close));
        assertTrue(gallery.isFinishing());

        // The share object carries the recipe's page URL and title.
        ShareTermsActivity terms = open(ShareTermsActivity.class, intent(ShareTermsActivity.class)
                .putExtra("intent.share_object", new ShareObject("http://127.0.0.1:8080/de/r.brotsalat.R103.html", "Brotsalat")));
        assertTrue(texts(terms).toString(), texts(terms).contains("By sharing you accept the terms of use."));
        tapText(terms, "Accept");
        // Accepting the terms starts the system chooser, which wraps the real send intent in
        // EXTRA_INTENT.
        Intent chooser = Shadows.shadowOf(terms).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must hold the recipe's URL, whose code R103 is checked.
        assertTrue(String.valueOf(send.getStringExtra(Intent.EXTRA_TEXT)), send.getStringExtra(Intent.EXTRA_TEXT).contains("R103"));
    }

    /**
     * setup runs create, start, resume and makes the screen visible; idle then lets the work it
     * posted run.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(1);
        return activity;
    }

    /**
     * An explicit intent for the screen's class, on which the tests put their extras.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * The one place the stubbed geocoder returns: its address line is the text the search list
     * shows, and its coordinates match the ones searched at the store pick.
     */
    private static Address bern() {
        Address bern = new Address(Locale.GERMANY);
        bern.setAddressLine(0, "Bern, Schweiz");
        bern.setLatitude(46.948);
        bern.setLongitude(7.4474);
        return bern;
    }

    /** A request of the WebView for a page's image, not for the page itself. */
    private static final class ImageRequest implements WebResourceRequest {
        private final String url;

        ImageRequest(String url) {
            this.url = url;
        }

        /**
         * Fixed answers for a plain GET; only isForMainFrame, false, decides how the browser
         * treats the error.
         */
        @Override public Uri getUrl() { return Uri.parse(url); }
        @Override public boolean isForMainFrame() { return false; }
        @Override public boolean isRedirect() { return false; }
        @Override public boolean hasGesture() { return false; }
        @Override public String getMethod() { return "GET"; }
        @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    }

    /** Records the names of the stores a store search ends with. */
    private static final class ChosenStores implements StorefinderSearchView {
        private final List<String> names;

        ChosenStores(List<String> names) {
            this.names = names;
        }

        /**
         * Appends each chosen store's name in the order the presenter hands them over.
         */
        @Override
        public void finishWithSelection(List<Store> stores) {
            for (Store store : stores) {
                names.add(store.getName());
            }
        }

        /**
         * The other view callbacks do nothing, because the test checks only the final selection.
         */
        @Override public void showNoResults() { }
        @Override public void trackSearchStart() { }
        @Override public void showPageContent(LoadResult result) { }
        @Override public void showResults(List<StoreSearchResult> results) { }
        @Override public void hideList() { }
        @Override public void hideEmptyState() { }
        @Override public void showDistricts(List<StoreSearchResult> districts, String searchTerm, String marketChainName) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
    }
}
