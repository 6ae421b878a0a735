package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductInteractor3;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * J23 reminders: a signed-in user sets the online alert of a product and removes its in-store one through the product
 * page's alert path (its presenter's interactor, as the app's graph builds it for the page); the back end's reminders
 * (the account's, seeded with the in-store alert of P1001) follow, and a page opened anew shows them.
 * The page is opened on a code the catalogue does not hold, so that its product view (issue 22's) stays out.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductReminderTest {

    private static final String USER = "anna.muster@example.ch";

    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
    }

    @Test
    public void theAlertsOfAProductAreSetAndRemoved() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditTextLayout) login.findViewById(R.id.inputLayout)).setText(USER);
        ((EditTextLayout) login.findViewById(R.id.passwordLayout)).setText("Sommer2024");
        login.findViewById(R.id.signInButton).performClick();
        waitFor(login::isFinishing);

        ProductInteractor3 alerts = openPage();
        assertEquals(List.of(false, true), shown(alerts));
        assertEquals(Set.of("P1001 REGISTER_INSTORE"), heldReminders());

        change(alerts, true, true);
        assertEquals(Set.of("P1001 REGISTER_INSTORE", "P1001 REGISTER_ONLINE"), heldReminders());
        change(alerts, false, false);
        assertEquals(Set.of("P1001 REGISTER_ONLINE"), heldReminders());
        assertEquals(List.of(true, false), shown(openPage()));
    }

    /** A product page opened anew in the main screen's shown tab; answers its alert path. */
    private static ProductInteractor3 openPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(20);
        ProductDetailsFragment page = ProductDetailsFragment.newInstance("P0000");
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof LandingFragment && tab.isVisible()) {
                ((LandingFragment) tab).onChildFragmentShown(page, null);
            }
        }
        waitFor(() -> page.presenter != null);
        return page.presenter.interactor;
    }

    /** Sets or removes one alert of P1001 as the page's switches do (online or in store). */
    private static void change(ProductInteractor3 alerts, boolean online, boolean set) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        alerts.fetchCartWithSelector("P1001", online, set, () -> result.set("done"), result::set, () -> { });
        waitFor(() -> result.get() != null);
        assertEquals("done", result.get());
    }

    /** The online and in-store flags of P1001 as the page loads them. */
    private static List<Boolean> shown(ProductInteractor3 alerts) throws Exception {
        AtomicReference<Boolean> online = new AtomicReference<>();
        AtomicReference<Boolean> inStore = new AtomicReference<>();
        alerts.fetchStore("P1001", true, online::set, e -> { throw new AssertionError(e); });
        alerts.fetchStore("P1001", false, inStore::set, e -> { throw new AssertionError(e); });
        waitFor(() -> online.get() != null && inStore.get() != null);
        return List.of(online.get(), inStore.get());
    }

    /** What the back end holds for the user: "code type" of each reminder, asked with a session of its own. */
    private static Set<String> heldReminders() {
        try {
            Method signIn = Class.forName("backend.Backend").getDeclaredMethod("signIn", String.class);
            signIn.setAccessible(true);
            String token = ((String[]) signIn.invoke(null, USER))[0];
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8080/productreminder").openConnection();
            connection.setRequestProperty("Authorization", "bearer " + token);
            Set<String> held = new TreeSet<>();
            try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                for (JsonElement item : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("productInterestsList")) {
                    held.add(item.getAsJsonObject().getAsJsonObject("product").get("code").getAsString() + " "
                            + item.getAsJsonObject().get("notificationType").getAsString());
                }
            }
            return held;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle(1);
        }
        assertTrue(condition.getAsBoolean());
    }
}
