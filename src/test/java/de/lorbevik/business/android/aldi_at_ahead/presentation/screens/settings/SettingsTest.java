/*
 * Exercises the settings screens against the local back end, as a guest and after signing in.
 * openSettings goes from the main screen's fifth tab to its Einstellungen row and builds the
 * settings activity that tap started; openConsents goes on to the news consent page. switchBeside
 * finds a toggle by the text in its row. details reads the account straight from the back end
 * through its own log-in and detail calls, so a test can compare what the screen shows with what
 * the server stored. The tests cover the language change and restart, the user's own store and the
 * two consent switches.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.StartChainTest.idle;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.StartChainTest.viewWithText;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.StartChainTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.Journey;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.StartChainTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** J18, the settings against the back end (stubs/backend): language, a user's own store and their news consents. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SettingsTest {

    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
    }

    @Test
    public void choosingFrenchReloadsTheTextsAndRestartsTheMainScreen() throws Exception {
        MainActivity main = Journey.start(); // served configuration and German texts
        SettingsActivity settings = openSettings(main);
        View root = settings.getWindow().getDecorView();
        List<String> rows = ServedApp.texts(settings);
        // The printed rows help read a failing containsAll.
        System.out.println("Settings (guest): " + rows);
        assertTrue(rows.toString(), rows.containsAll(List.of("Meine Filiale", "Sprache", "Datenschutz", "Mitteilungen")));
        assertFalse("news consent is for a signed-in user", rows.contains("News und Angebote"));

        ServedApp.tap(viewWithText(root, "Sprache"));
        // The language list appears only after the tap, so its entry is waited for before it is
        // chosen.
        waitForText(root, "Français");
        ServedApp.texts(settings);
        ServedApp.tap(viewWithText(root, "Français"));
        ServedApp.texts(settings);
        ServedApp.tap(viewWithText(root, "Enregistrer"));
        // A long idle lets the French texts load and the main screen's restart be queued.
        idle(30);
        Intent restarted = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restarted.getComponent().getClassName());
        // The restart intent must carry the isMultiLanguage flag as true.
        assertTrue(restarted.getBooleanExtra("isMultiLanguage", false));

        // A settings screen built afresh, without an intent, shows French rows, so the choice
        // outlived the old screen.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle(20);
        rows = ServedApp.texts(again);
        System.out.println("Settings (French): " + rows);
        assertTrue(rows.toString(), rows.containsAll(List.of("Mon magasin", "Langue", "Protection des données", "Notifications")));
    }

    @Test
    public void aUserSeesTheirOwnStoreAndRemovesIt() throws Exception {
        MainActivity main = Journey.start();
        // This account's back end record has a preferred store, so My store shows its address.
        StartChainTest.signIn("anna.muster@example.ch", "Sommer2024");
        SettingsActivity settings = openSettings(main);
        View root = settings.getWindow().getDecorView();
        ServedApp.tap(viewWithText(root, "Meine Filiale"));
        ServedApp.idle(3);
        List<String> shown = ServedApp.texts(settings);
        System.out.println("My store (signed in): " + shown);
        assertTrue("the account's store S100: " + shown, shown.contains("Bahnhofplatz 15, 8001 Zürich"));

        // Removing the store flips the action to Set as my store without falling into the empty
        // search state.
        ServedApp.tap(viewWithText(root, "Remove as my store"));
        ServedApp.idle(3);
        shown = ServedApp.texts(settings);
        System.out.println("My store removed: " + shown);
        assertTrue(shown.toString(), shown.contains("Set as my store") && !shown.contains("No results"));
        // The back end's own record is checked too: its preferredPOSEntries array must be empty.
        assertEquals("the back end keeps no store", 0, details().getAsJsonArray("preferredPOSEntries").size());
    }

    @Test
    public void aGuestWithoutAStoreIsOfferedTheSearch() throws Exception {
        MainActivity main = Journey.start();
        SettingsActivity settings = openSettings(main);
        View root = settings.getWindow().getDecorView();
        ServedApp.tap(viewWithText(root, "Meine Filiale"));
        ServedApp.idle(3);
        // A guest with no chosen store gets the store search with its empty-state texts.
        ServedApp.seen(root, "No stores found");
        ServedApp.seen(root, "Search for a town or postcode.");
    }

    @Test
    public void aUserChangesBothConsentsAndFindsThemSavedOnReopening() throws Exception {
        MainActivity main = Journey.start();
        StartChainTest.signIn("anna.muster@example.ch", "Sommer2024");
        SettingsActivity settings = openConsents(main);
        // The starting values are those the back end serves for this account.
        assertFalse("served PEI000040", switchBeside(settings, "Personal offers").isChecked());
        assertTrue("served PEI000041", switchBeside(settings, "Newsletter").isChecked());
        ServedApp.tap(switchBeside(settings, "Personal offers")); // PATCH user, one preference each
        ServedApp.idle(2);
        // Each switch is idled on its own so its update call completes before the next tap.
        ServedApp.tap(switchBeside(settings, "Newsletter"));
        ServedApp.idle(2);

        // Reopening builds new screens, so the switches now show stored values rather than the old
        // views' state.
        settings = openConsents(main);
        assertTrue("direct marketing saved on", switchBeside(settings, "Personal offers").isChecked());
        assertFalse("newsletter saved off", switchBeside(settings, "Newsletter").isChecked());
        // Collects each preference code with its enabled flag from the detail response; a repeated
        // code keeps its last value.
        Map<String, Boolean> held = new HashMap<>();
        for (JsonElement preference : details().getAsJsonArray("preferences")) {
            held.put(preference.getAsJsonObject().get("code").getAsString(), preference.getAsJsonObject().get("enabled").getAsBoolean());
        }
        // Only the two codes the switches control are compared; Map.of rejects null values, so a
        // code missing from the response fails with a NullPointerException instead of this
        // message.
        assertEquals("the back end keeps both: " + held, Map.of("PEI000040", true, "PEI000041", false),
                Map.of("PEI000040", held.get("PEI000040"), "PEI000041", held.get("PEI000041")));
    }

    /** The More tab, then its settings entry: the settings screen it starts. */
    private static SettingsActivity openSettings(MainActivity main) throws Exception {
        ServedApp.texts(main);
        // fifth_button opens the tab whose fragment is tagged navigationTabItem4 below.
        ServedApp.tap(main.findViewById(R.id.fifth_button));
        ServedApp.idle(2);
        ServedApp.texts(main);
        // getNextStartedActivity removes one intent per call, so this loop empties the queue; the
        // read after the settings tap then returns the settings intent.
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) {
        }
        LandingFragment more = (LandingFragment) main.getSupportFragmentManager().findFragmentByTag("navigationTabItem4");
        // The Einstellungen row is searched in the tab's current inner fragment and scrolled into
        // view before the tap.
        ServedApp.tap(StartChainTest.scrolledTo(viewWithText(more.getCurrentFragment().getView(), "Einstellungen")));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        // Robolectric records the start without launching it, so the activity is built from the
        // recorded intent.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        ServedApp.idle(2);
        ServedApp.texts(settings);
        return settings;
    }

    /** Settings, then News und Angebote. */
    private static SettingsActivity openConsents(MainActivity main) throws Exception {
        SettingsActivity settings = openSettings(main);
        ServedApp.tap(viewWithText(settings.getWindow().getDecorView(), "News und Angebote"));
        ServedApp.idle(3);
        System.out.println("News consent: " + ServedApp.texts(settings));
        return settings;
    }

    /** The switch in the row that shows the text. */
    private static CompoundButton switchBeside(SettingsActivity settings, String text) {
        ServedApp.texts(settings);
        // Only the direct children of the text's parent are searched for the switch.
        ViewGroup row = (ViewGroup) ServedApp.find(settings.getWindow().getDecorView(), text).getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof CompoundButton) {
                return (CompoundButton) row.getChildAt(i);
            }
        }
        // Fails the test when the row holds no switch.
        throw new AssertionError("no switch beside " + text);
    }

    /** The account as the back end now holds it (its own log-in and details calls). */
    private static JsonObject details() throws Exception {
        // Logs in as the test account itself and passes the returned accessToken to the detail
        // call, apart from the app's own session.
        JsonObject session = call("POST", "customer/login", null, "{\"username\":\"anna.muster@example.ch\",\"password\":\"Sommer2024\"}");
        return call("POST", "mabe/api/v2/user/detail", session.get("accessToken").getAsString(), "{\"user\":\"anna.muster@example.ch\"}");
    }

    private static JsonObject call(String method, String path, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8080/" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Content-Type", "application/json");
        // The token goes in a bearer Authorization header; the log-in call sends none.
        if (token != null) {
            connection.setRequestProperty("Authorization", "bearer " + token);
        }
        // Every call sends a JSON body, so output is enabled before the stream is opened.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws an IOException here for an error status, so a refused call
        // fails the test; the reply must parse as a JSON object.
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
