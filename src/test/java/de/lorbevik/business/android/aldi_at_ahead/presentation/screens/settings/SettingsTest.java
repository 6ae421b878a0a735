package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.StartChainTest.idle;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.StartChainTest.texts;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.StartChainTest.viewWithText;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.StartChainTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import app.databinding.TripleTileBinding;
import app.marketing.consent.MarketingConsentFragment;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.StartChainTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** J18, the settings against the back end (stubs/backend): language, and a user's newsletter consent. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
    }

    @Test
    public void choosingFrenchReloadsTheTextsAndRestartsTheMainScreen() throws Exception {
        StartChainTest.startAfterSignatureCheck(); // served configuration and German texts
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle(20);
        View root = settings.getWindow().getDecorView();
        List<String> rows = texts(root);
        System.out.println("Settings (guest): " + rows);
        assertTrue(rows.toString(), rows.containsAll(List.of("Meine Filiale", "Sprache", "Datenschutz", "Mitteilungen")));
        assertFalse("news consent is for a signed-in user", rows.contains("News und Angebote"));

        viewWithText(root, "Sprache").performClick();
        waitForText(root, "Français").performClick();
        waitForText(root, "Enregistrer").performClick();
        idle(30);
        Intent main = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isMultiLanguage", false));

        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle(20);
        rows = texts(again.getWindow().getDecorView());
        System.out.println("Settings (French): " + rows);
        assertTrue(rows.toString(), rows.containsAll(List.of("Mon magasin", "Langue", "Protection des données", "Notifications")));
    }

    @Test
    public void aUserTurnsTheNewsletterOffAndTheBackEndKeepsIt() throws Exception {
        StartChainTest.startAfterSignatureCheck();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditTextLayout) login.findViewById(R.id.inputLayout)).setText("anna.muster@example.ch");
        ((EditTextLayout) login.findViewById(R.id.passwordLayout)).setText("Sommer2024");
        idle(2);
        login.findViewById(R.id.signInButton).performClick();
        idle(30);
        assertTrue("signed in", login.isFinishing());

        CompoundButton newsletter = openNewsletterSwitch();
        assertTrue("served consent PEI000041", newsletter.isChecked());
        newsletter.performClick(); // PATCH user
        idle(30);
        assertFalse(newsletter.isChecked());

        // what the back end now holds for the account (its own log-in and details calls)
        JsonObject session = call("POST", "customer/login", null, "{\"username\":\"anna.muster@example.ch\",\"password\":\"Sommer2024\"}");
        JsonObject details = call("POST", "mabe/api/v2/user/detail", session.get("accessToken").getAsString(), "{\"user\":\"anna.muster@example.ch\"}");
        boolean newsletterConsent = true;
        for (JsonElement preference : details.getAsJsonArray("preferences")) {
            if (preference.getAsJsonObject().get("code").getAsString().equals("PEI000041")) {
                newsletterConsent = preference.getAsJsonObject().get("enabled").getAsBoolean();
            }
        }
        assertFalse("the back end keeps the withdrawn consent: " + details, newsletterConsent);
    }

    private static JsonObject call(String method, String path, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8080/" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            connection.setRequestProperty("Authorization", "bearer " + token);
        }
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Settings -> News: the newsletter tile's switch, as the user's profile sets it. */
    private static CompoundButton openNewsletterSwitch() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle(20);
        View root = settings.getWindow().getDecorView();
        viewWithText(root, "News und Angebote").performClick();
        idle(30);
        List<String> shown = texts(root);
        System.out.println("News consent: " + shown);
        for (androidx.fragment.app.Fragment fragment : settings.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MarketingConsentFragment) {
                java.lang.reflect.Field binding = MarketingConsentFragment.class.getDeclaredField("binding");
                binding.setAccessible(true);
                return ((TripleTileBinding) binding.get(fragment)).thirdTile.toggle;
            }
        }
        throw new AssertionError("no news consent screen: " + shown);
    }
}
