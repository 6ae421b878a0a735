/*
 * Checks that publishing the remote-configuration flag isMaintenance as "true", on a device with
 * an internet-capable network, makes the splash open the maintenance web-view screen and finish
 * itself. The splash is driven by StartChainTest.startAfterSignatureCheck, and every intent it
 * started is drained to find the maintenance one. That intent then builds the maintenance screen,
 * whose web view must have loaded the URL from its extra. A plain HTTP request to the same URL on
 * the local back end must return an HTML page that mentions "Maintenance". After each test the
 * published values are cleared, so the flag cannot reach a later test.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.webkit.WebView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.maintenance.MaintenanceWebViewActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** J22's maintenance screen: the remote configuration's maintenance flag, as the start fetches it, opens it. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {

    @BeforeClass
    public static void setUp() throws Exception {
        // The fake key store has to be in place before any activity is built.
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
    }

    @After
    public void unpublish() {
        // Publishing an empty map withdraws the flag set during the test, so any test that runs
        // after it starts without maintenance.
        FirebaseRemoteConfig.publishServerValues(Map.of());
    }

    @Test
    public void theMaintenanceFlagOpensTheMaintenanceScreenWithTheServedPage() throws Exception {
        // a device online (the maintenance screen opens only with a network) and the flag published on the server's side
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A fresh capabilities object that gets only the internet capability and is then attached
        // to the device's active network.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // The flag is published as the string "true", the form a remote configuration holds,
        // before the splash starts and fetches it.
        FirebaseRemoteConfig.publishServerValues(Map.of("isMaintenance", "true"));
        // The helper idles about three and a half seconds in all, so the configuration fetch and
        // the routing have already run when it returns.
        SplashActivity splash = StartChainTest.startAfterSignatureCheck();
        Intent maintenance = null;
        // Pops every started intent until none is left; if the maintenance screen were started
        // more than once, the last match is kept.
        for (Intent next; (next = Shadows.shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (MaintenanceWebViewActivity.class.getName().equals(next.getComponent().getClassName())) {
                maintenance = next;
            }
        }
        assertNotNull("the maintenance screen opens", maintenance);
        assertTrue(splash.isFinishing());
        String url = maintenance.getStringExtra("maintenanceUrl"); // the in-app default URL
        // The URL points at the local back end, so the same address can be fetched below.
        assertEquals("http://127.0.0.1:8080/maintenance", url);

        // Built from the captured intent, so the screen reads the same maintenance URL extra.
        MaintenanceWebViewActivity screen = Robolectric.buildActivity(MaintenanceWebViewActivity.class, maintenance).setup().get();
        WebView web = screen.findViewById(R.id.webView);
        // Robolectric's web view only records the URL it was asked to load and fetches nothing,
        // which is why the page is requested separately below.
        assertEquals(url, Shadows.shadowOf(web).getLastLoadedUrl());
        // the page the web view loads
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        // A real request to the back end, outside the emulated web view.
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        try (InputStream in = page.getInputStream()) {
            // The whole body is read as UTF-8, and it is passed as the assertion message so a
            // failure shows the page that was served.
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("Maintenance page: " + html);
            assertTrue(html, html.contains("Maintenance"));
        }
    }
}
