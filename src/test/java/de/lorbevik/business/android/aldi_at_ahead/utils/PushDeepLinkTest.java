/*
 * Runs the push path end to end under Robolectric. deliver feeds a data message into
 * PushNotificationService, checks the notification it posts and returns the intent its tap would
 * fire; start launches MainActivity with that intent and lets pending work settle, and open then
 * returns the top screen of the first tab. Each test compares that screen, or the activities
 * started, with the deep link it sent. tabs builds a readable dump of all tab fragments for use as
 * failure messages. The last test checks that a new messaging token is registered, by scanning the
 * log.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListWithMboxFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;

import app.productlist.CategoryListingFragment;
import app.zennetix.ZenneTixFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * J23 push: the messaging host hands the app's service a message; the notification shows its title and text, and
 * its tap opens the main screen on the screen its deep link names, with that link's arguments.
 */
@RunWith(RobolectricTestRunner.class)
public class PushDeepLinkTest {

    @BeforeClass
    public static void setUp() throws Exception {
        // Runs once for the whole class: installs a fake Android key store and makes sure the
        // local back end is running before any activity or service starts.
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
    }

    /** The codes are ones the back end does not hold: the product and recipe views themselves are other parts'. */
    @Test
    public void aMessageIsPostedAndItsTapOpensTheProduct() throws Exception {
        Intent tap = deliver("https://www.example.ch/de/p.kaffeebohnen.P9001.html");
        // The tap must target MainActivity itself; the deep link, not the component, decides which
        // screen opens.
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        Fragment shown = open(tap);
        // Each assertTrue passes the fragment's toString as its message, so a failure names the
        // screen that was actually shown.
        assertTrue(shown.toString(), shown instanceof ProductDetailsFragment);
        assertEquals("P9001", shown.getArguments().getString("argument_product_id"));
    }

    @Test
    public void eachKindOfLinkOpensItsScreen() throws Exception {
        Fragment list = open(deliver("aldi://plp?catalogCode=dairy&catalogName=Milchprodukte"));
        assertTrue(list.toString(), list instanceof CategoryListingFragment);
        assertEquals("dairy", list.getArguments().getString("ARGUMENT_PRODUCT_LISTING_IDENTIFIER"));
        assertEquals("Milchprodukte", list.getArguments().getString("ARGUMENT_CATEGORY_NAME"));

        // The recipe link has the product link's shape with r. in place of p., and its last
        // segment R9001 is expected as the recipe id.
        Fragment recipe = open(deliver("https://www.example.ch/de/r.fondue.R9001.html"));
        assertTrue(recipe.toString(), recipe instanceof RecipeDetailsPageFragment);
        assertEquals("R9001", recipe.getArguments().getString("ARGUMENT_RECIPE_ID"));

        Fragment recipes = open(deliver("aldi://rlp?catalogCode=recipe-catalog&catalogName=Desserts"));
        assertTrue(recipes.toString(), recipes instanceof RecipeListWithMboxFragment);
        assertEquals("recipe-catalog", recipes.getArguments().getString("ARGUMENT_LIST_ID"));
        assertEquals("Desserts", recipes.getArguments().getString("ARGUMENT_CATEGORY_NAME"));

        // Here the listing code comes from the catalogCode query parameter, pk-week, not from the
        // path.
        Fragment preiskick = open(deliver("https://www.example.ch/de/fentevex/Preiskick.html?catalogCode=pk-week&catalogName=Preiskick"));
        assertTrue(preiskick.toString(), preiskick instanceof PreiskickFragment);
        assertEquals("pk-week", preiskick.getArguments().getString("ARGUMENT_PRODUCT_LISTING_IDENTIFIER"));

        // The same section path without the Preiskick page or parameters is expected to open the
        // ZenneTix screen; no argument is checked.
        Fragment specialBuys = open(deliver("https://www.example.ch/de/fentevex.html"));
        assertTrue(specialBuys.toString(), specialBuys instanceof ZenneTixFragment);
    }

    @Test
    public void aSettingsLinkOpensTheSettings() throws Exception {
        // Settings open as a separate activity rather than a fragment, so the test collects every
        // activity MainActivity started and looks for SettingsActivity among them.
        MainActivity settings = start(deliver("https://www.example.ch/de/mein-profil/meine-einstellungen.html"));
        java.util.List<String> started = new java.util.ArrayList<>();
        // getNextStartedActivity hands out each started intent once and gives null when none
        // remain, which ends the loop.
        for (Intent next; (next = shadowOf(settings).getNextStartedActivity()) != null; ) {
            started.add(String.valueOf(next.getComponent()));
        }
        assertTrue(started.toString(), started.contains(
                new android.content.ComponentName(settings, SettingsActivity.class).toString()));
    }

    @Test
    public void aTabLinkOpensItsTab() throws Exception {
        MainActivity basket = start(deliver("https://www.example.ch/de/checkout/cart.html"));
        // The cart link must show tab index 2 and leave tab 0, where the other links land, not
        // visible; tabs supplies the state of every tab as the message.
        assertTrue(tabs(basket), tab(basket, 2) != null && tab(basket, 2).isVisible());
        assertFalse(tabs(basket), tab(basket, 0) != null && tab(basket, 0).isVisible());
    }

    /** The campaign registers the device with its messaging token and its installation's id. */
    @Test
    public void aNewTokenIsHandedToTheCampaignWithTheInstallationsId() throws Exception {
        // The log is cleared first so that only lines from this onNewToken call are counted.
        ShadowLog.clear();
        // Task.getResult throws if the task has not completed, so both the token and the
        // installation id must already be available at this point.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        String installation = FirebaseInstallations.getInstance().getId().getResult();
        service().onNewToken(token);
        idle();
        List<String> registered = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.startsWith("CampaignClassic.registerDevice ")) {
                registered.add(item.msg);
            }
        }
        // Exactly one registerDevice line is expected, starting with the token, then the
        // installation id, then a space and an opening brace.
        assertEquals(1, registered.size());
        assertTrue(registered.get(0), registered.get(0).startsWith("CampaignClassic.registerDevice " + token + " " + installation + " {"));
    }

    /** The host's part: one message with the given deep link; answers the intent its notification opens. */
    private static Intent deliver(String deepLink) {
        // The payload the service reads: _mId 7 is expected to become the notification id looked
        // up below, title and _msg its title and text, and deepLink the data of the tap intent.
        Bundle data = new Bundle();
        data.putString("_mId", "7");
        data.putString("_dId", "d-1");
        data.putString("title", "Wieder da");
        data.putString("_msg", "Ihr Artikel ist wieder erhältlich");
        data.putString("deepLink", deepLink);
        // Each delivery goes to a newly created service instance from service().
        service().onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(7);
        assertEquals("Wieder da", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ihr Artikel ist wieder erhältlich", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent is a PendingIntent; its shadow exposes the wrapped Intent, so the
        // link can be checked without firing it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The whole link, scheme and query included, must come back unchanged as the intent's
        // data.
        assertEquals(Uri.parse(deepLink), tap.getData());
        return tap;
    }

    private static PushNotificationService service() {
        // create() runs the service's onCreate, so the instance is ready to take a message or a
        // token.
        return Robolectric.buildService(PushNotificationService.class).create().get();
    }

    private static MainActivity start(Intent tap) throws InterruptedException {
        // setup() takes the activity through create, start, postCreate, resume and visible, as a
        // real launch would.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        idle();
        return activity;
    }

    /** The screen on top of the visible tab once the main screen has started from the tapped notification. */
    private static Fragment open(Intent tap) throws InterruptedException {
        MainActivity activity = start(tap);
        LandingFragment home = tab(activity, 0);
        assertTrue(tabs(activity), home.isVisible());
        // Links other than the cart and settings are expected to land in the first tab, so this
        // returns what sits on top of it.
        return home.getTopFragment();
    }

    private static LandingFragment tab(MainActivity activity, int index) {
        // Tab fragments are found by the tag navigationTabItem plus their index, so tab 2 is
        // navigationTabItem2; findFragmentByTag gives null when no fragment has that tag.
        return (LandingFragment) activity.getSupportFragmentManager().findFragmentByTag("navigationTabItem" + index);
    }

    private static String tabs(MainActivity activity) {
        // Builds one entry per tab fragment, for example its tag, shown or hidden and its top
        // fragment followed by a semicolon, used only as assertion messages.
        StringBuilder shown = new StringBuilder();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LandingFragment) {
                shown.append(fragment.getTag()).append(fragment.isVisible() ? " shown " : " hidden ")
                        .append(((LandingFragment) fragment).getTopFragment()).append("; ");
            }
        }
        return shown.toString();
    }

    private static void idle() throws InterruptedException {
        // Twenty rounds each advance the main looper by 100 ms and sleep 100 ms of real time,
        // about two seconds in all, so both posted main-thread work and background threads get
        // time to finish.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }
}
