/*
 * Drives the rating prompt through the real app start, main screen and my-list screen against the
 * local test back end. Elapsed days are simulated by rewriting stored timestamps. The install time
 * lives in the rate-app timestamp and the last prompt's time in the app-update timestamp, both in
 * secure preferences read through AppPreferencesImpl. Review requests are observed by wrapping the
 * my-list presenter's view in a proxy that records each requestInAppReview call before passing it
 * on. A last test renders the debug information screen and checks its line layout, its scrolling
 * above the tab bar and its health switch.
 */
package app.analytics;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.StartChainTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import app.productlist.ProductListJobTest;

import config.AppPreferencesImpl;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.di.AppModule;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugInformationFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.FragmentRecipesBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListPresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.StartChainTest;
import de.lorbevik.business.android.aldi_at_ahead.utils.SharedPreferencesStorage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** J24, the rating prompt's criteria (served rateapp: 7 days after installing, 30 after a prompt) and the debug screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class RatingPromptTest {

    /**
     * Runs once for the class. It installs the fake key store and starts the local back end before
     * any activity or secure preference store is created.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
    }

    @Test
    public void theAppAsksForAReviewOnceTheInstallIsOldEnoughAndNotAgainRightAfter() throws Exception {
        StartChainTest.startAfterSignatureCheck(); // the first start records the install time
        // A fresh main activity; idle lets its queued start-up work run before a screen is shown
        // on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(10);
        // One list shared by every proxy in this test, so the requests from both my-list screens
        // collect in the same place.
        List<String> asked = new CopyOnWriteArrayList<>();
        MyListPresenter presenter = recordReviewRequests((MyListFragment) show(main, new MyListFragment()), asked);
        // On the day of the install, 0 days is under 7, so no request is expected.
        presenter.checkRateApp(); // a list shared on the day of the install
        assertTrue(asked.isEmpty());

        // Opens the same secure preferences the app uses, so the test can read and rewrite the
        // install time.
        AppPreferencesImpl preferences = new AppPreferencesImpl(new SharedPreferencesStorage(AppModule.provideSecurePreferences(main)));
        assertTrue("install time recorded", preferences.getRateAppTimestamp() > 0);
        // Moves the install 8 days back. 8 is over 7, so the next check qualifies.
        preferences.setRateAppTimestamp(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8));
        // A second main activity gives a new my-list screen and presenter. Its proxy records into
        // the same asked list.
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get(); // a later visit
        idle(10);
        presenter = recordReviewRequests((MyListFragment) show(later, new MyListFragment()), asked);
        presenter.checkRateApp(); // eight days after the install
        idle(10); // the Play review flow (real library) answers as cancelled here
        // Exactly one request. The proxy recorded it before the real view handled it.
        assertEquals(List.of("requestInAppReview"), asked);

        // The prompt was just recorded. 0 days is under 30, so the count stays at 1.
        presenter.checkRateApp(); // asked just now: not again within 30 days
        assertEquals(1, asked.size());
    }

    @Test
    public void aProductSavedByItsHeartAsksForAReviewOnceTheInstallIsOldEnough() throws Exception {
        StartChainTest.startAfterSignatureCheck(); // the first start records the install time
        // Reached through the application, since no activity has been built yet in this test.
        AppPreferencesImpl preferences = new AppPreferencesImpl(new SharedPreferencesStorage(
                AppModule.provideSecurePreferences(org.robolectric.RuntimeEnvironment.getApplication())));
        // Install 8 days back, as in the first test, so the install-age rule is met.
        preferences.setRateAppTimestamp(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8));
        // Opens a category through the app's own navigation and saves a product with its heart. No
        // proxy is used on this path, so the freshly written prompt time is the evidence that the
        // prompt was asked.
        MainActivity main = ProductListJobTest.openCategory("Lebensmittel", "Milchprodukte");
        ProductListJobTest.heart(main, "Bergkäse", true);
        // asked: the prompt's time is recorded, so the next waits its 30 days
        assertTrue(System.currentTimeMillis() - preferences.getAppUpdateTimestamp() < TimeUnit.MINUTES.toMillis(5));
    }

    @Test
    public void aPromptOverAYearAgoIsFollowedByAnother() throws Exception {
        StartChainTest.startAfterSignatureCheck();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(10);
        AppPreferencesImpl preferences = new AppPreferencesImpl(new SharedPreferencesStorage(AppModule.provideSecurePreferences(main)));
        // The last prompt is moved 370 days back. 370 is over 30, so the check should ask again.
        preferences.setAppUpdateTimestamp(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(370)); // the last prompt
        List<String> asked = new CopyOnWriteArrayList<>();
        MyListPresenter presenter = recordReviewRequests((MyListFragment) show(main, new MyListFragment()), asked);
        presenter.checkRateApp(); // 370 days on, past the 30 days
        idle(10);
        // A single request, recorded by this test's proxy.
        assertEquals(List.of("requestInAppReview"), asked);
    }

    /** The list's presenter, its view wrapped to note each review request before the screen makes it. */
    private static MyListPresenter recordReviewRequests(MyListFragment myList, List<String> asked) {
        // Replaces the presenter's view field in place and keeps the real view, so every call can
        // still reach it.
        MyListPresenter presenter = myList.myListPresenter;
        FragmentRecipesBinding real = presenter.view;
        // A dynamic proxy needs an interface, which FragmentRecipesBinding is. Every method goes
        // through the proxy, not just the review request.
        presenter.view = (FragmentRecipesBinding) Proxy.newProxyInstance(FragmentRecipesBinding.class.getClassLoader(),
                new Class<?>[]{FragmentRecipesBinding.class}, (proxy, method, args) -> {
                    // Only the review request is noted; every call, including this one, is then
                    // passed on.
                    if (method.getName().equals("requestInAppReview")) {
                        asked.add(method.getName());
                    }
                    try {
                        // args is null for methods without parameters, and Method.invoke accepts
                        // that.
                        return method.invoke(real, args);
                    } catch (InvocationTargetException e) {
                        // Rethrows the view's own exception instead of the reflection wrapper, so
                        // the presenter sees the same failure it would see without the proxy.
                        throw e.getCause();
                    }
                });
        return presenter;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDebugScreenShowsItsLinesOneUnderAnotherAndSwitchesTheHealthLine() throws Exception {
        StartChainTest.startAfterSignatureCheck();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(10);
        // Shown in the current tab the way the app's navigation shows a screen, so it sits inside
        // the real main layout with its tab bar.
        DebugInformationFragment debug = (DebugInformationFragment) show(main, new DebugInformationFragment());
        List<String> shown = ServedApp.texts(main);
        System.out.println("Debug information: " + shown);
        // The environment spinner has PROD selected.
        assertEquals("PROD", ((Spinner) debug.getView().findViewById(R.id.spinner)).getSelectedItem());
        // In the screen's texts each value directly follows its name, so indexOf + 1 reads the
        // endpoint. It must be the local back end's address.
        assertEquals("http://127.0.0.1:8080/", shown.get(shown.indexOf("BACKEND ENDPOINT") + 1));
        ViewGroup lines = debug.getView().findViewById(R.id.itemList);
        // At least eight lines, so the loop below checks a real list and not an empty one.
        assertTrue("lines shown: " + lines.getChildCount(), lines.getChildCount() >= 8);
        for (int i = 0; i < lines.getChildCount(); i++) {
            ViewGroup line = (ViewGroup) lines.getChildAt(i);
            View name = line.getChildAt(0);
            View value = line.getChildAt(1);
            // A line's top may not be above the previous line's bottom: lines do not overlap.
            assertTrue("line " + i + " under the one before", i == 0 || line.getTop() >= lines.getChildAt(i - 1).getBottom());
            // The name must have a height, and the value must start at or below the name's bottom:
            // stacked, not side by side.
            assertTrue("line " + i + ": its value under its name", name.getHeight() > 0 && value.getTop() >= name.getBottom());
        }

        // the list ends above the tab bar and scrolls there: its last line shows above the bar
        int[] list = new int[2];
        int[] bar = new int[2];
        int[] last = new int[2];
        // getLocationInWindow fills [x, y], so index 1 is the top in window coordinates.
        lines.getLocationInWindow(list);
        main.findViewById(R.id.navigation_bar).getLocationInWindow(bar);
        // The list's bottom, its top plus its height, must not pass the bar's top.
        assertTrue("list ends at " + (list[1] + lines.getHeight()), list[1] + lines.getHeight() <= bar[1]);
        // Scrolls far toward the end. The texts are then read again before the last line's
        // position is taken.
        lines.scrollBy(0, 5000);
        ServedApp.texts(main);
        ServedApp.find(lines, "FIREBASE TOKEN").getLocationInWindow(last);
        // The last line's top must lie strictly between the list's top and the bar's top, so it
        // shows above the bar.
        assertTrue(last[1] > list[1] && last[1] < bar[1]);

        // Tapping the switch flips the health line's value, which then reads "false".
        ServedApp.tap(ServedApp.find(debug.getView(), "Switch back-end health"));
        shown = ServedApp.texts(main);
        assertEquals("false", shown.get(shown.indexOf("HYBRIS HEALTHY") + 1));
    }

    /** Shows the screen in the main screen's current tab, as the app's navigation does. */
    private static Fragment show(MainActivity main, Fragment screen) throws InterruptedException {
        // Only a visible landing fragment takes the screen. If none is visible, nothing is shown
        // and the returned fragment has no view.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof LandingFragment && tab.isVisible()) {
                ((LandingFragment) tab).onChildFragmentShown(screen, null);
            }
        }
        // Lets the fragment transaction and the screen's first work run before the caller reads
        // the screen.
        idle(20);
        return screen;
    }
}
