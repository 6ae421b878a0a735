/*
 * Robolectric tests drive MainActivity's tab bar. Each test builds the activity, lets it settle
 * with idle, clicks tab buttons and then checks one of three things: the LandingFragments in the
 * support fragment manager, the selection state of the tab captions, or the intent that the search
 * button starts. Tab i's LandingFragment is looked up under the tag "navigationTabItem" + i. Every
 * click is followed by idle before anything is asserted, so the fragment transactions and posted
 * work have landed.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.hilt.MoreFragment;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The main screen's tab bar, with the app's own graph and no back end (each tab in its offline state). */
@RunWith(RobolectricTestRunner.class)
public class TabNavigationTest {

    /**
     * Runs once for the class, before any test builds an activity.
     */
    @BeforeClass
    public static void keyStore() {
        FakeAndroidKeyStore.install();
    }

    @Test
    public void eachTabShowsItsScreenAndHidesTheOthers() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the initial tab fragments commit before the first click.
        idle();
        // The two arrays pair up by index: clicking buttons[i] must show screens[i] inside the
        // LandingFragment tagged "navigationTabItem" + i.
        int[] buttons = {R.id.first_button, R.id.second_button, R.id.third_button, R.id.fourth_button, R.id.fifth_button};
        Class<?>[] screens = {HomeFragment.class, ShopFragment.class, BasketFragment.class, RecipesFragment.class, MoreFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            idle();
            int shown = 0;
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // The other tabs' LandingFragments stay in the manager but hidden, so only the
                // unhidden one is counted and checked.
                if (fragment instanceof LandingFragment && !fragment.isHidden()) {
                    shown++;
                    assertEquals("navigationTabItem" + i, fragment.getTag());
                    assertEquals(screens[i], ((LandingFragment) fragment).getCurrentFragment().getClass());
                    assertTrue(((LandingFragment) fragment).getCurrentFragment().isAdded());
                }
            }
            // Exactly one LandingFragment may be visible per tab; zero or two fails with the tab
            // index.
            assertEquals("tab " + i, 1, shown);
            for (int j = 0; j < buttons.length; j++) {
                // Only the clicked tab's caption may be selected; for i = 2, only third_button
                // gives true and the other four give false.
                assertEquals("caption of tab " + j, i == j, captionSelected(activity.findViewById(buttons[j])));
            }
        }
    }

    @Test
    public void theSearchButtonOpensTheSearchForTheShownTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.second_button).performClick();
        idle();
        activity.findViewById(R.id.search_button).performClick();
        // Reads the intent recorded by the click without launching SearchActivity.
        Intent search = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The second tab (the shop) must pass ContentType.PRODUCT under the ARGUMENT_SCREEN_TAG
        // extra.
        assertEquals(ContentType.PRODUCT, search.getSerializableExtra("ARGUMENT_SCREEN_TAG"));
    }

    @Test
    public void tappingTheShownTabAgainReturnsToItsFirstScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.second_button).performClick();
        idle();
        // The second button is index 1, hence tag "navigationTabItem1".
        LandingFragment shop = (LandingFragment) activity.getSupportFragmentManager().findFragmentByTag("navigationTabItem1");
        // Pushes a search screen into the shop tab directly, standing in for navigation inside the
        // tab.
        shop.onChildFragmentShown(PerformSearchFragment.newInstance(ContentType.PRODUCT, false, "", false, "", false, "", false, null), "search");
        idle();
        assertTrue(shop.getTopFragment() instanceof PerformSearchFragment);

        // A second click on the tab that is already shown must pop back to ShopFragment.
        activity.findViewById(R.id.second_button).performClick();
        idle();
        assertTrue(shop.getTopFragment() instanceof ShopFragment);
        // After that pop, a single entry is left on the tab's child back stack.
        assertEquals(1, shop.getChildFragmentManager().getBackStackEntryCount());
    }

    /** The tab shows its selection on its caption, a child of the tab. */
    private static boolean captionSelected(View view) {
        // Searches depth first and stops at the first selected TextView; a selected ViewGroup on
        // its own does not count.
        if (view instanceof TextView && view.isSelected()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (captionSelected(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        // Also reached for views that are neither a TextView nor a ViewGroup.
        return false;
    }

    private static void idle() throws InterruptedException {
        // Ten rounds of a 100 ms looper advance plus 100 ms of real sleep give background threads
        // about a second to post their results.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }
}
