package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import de.lorbevik.business.android.aldi_at_ahead.Journey;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.ProductSearchFragment;

import facet.FacetItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import backend.Held;

/**
 * J11, last point: while the back end does not answer the app's ping, a signed-in user picks a free text and a
 * product on the My list search screen; the app keeps them on the device, and once the back end answers again the
 * next load of My list sends them, so the user's lists on the back end hold them.
 */
@RunWith(RobolectricTestRunner.class)
public class MyListOfflineTest {

    private static final String ANNA = "anna.muster@example.ch";

    @BeforeClass
    public static void backEnd() throws Exception {
        Journey.backEnd();
    }

    @Test
    public void aUsersEditsMadeOfflineAreSentWhenBackOnline() throws Exception {
        MainActivity main = Journey.start();
        Journey.signIn(ANNA, "Sommer2024");
        LandingFragment tab = (LandingFragment) main.getSupportFragmentManager().findFragmentByTag("navigationTabItem0");
        ProductSearchFragment search = ProductSearchFragment.Companion.newInstance(Collections.emptyList(), false);
        tab.onChildFragmentShown(search, "my_list_search");
        Journey.idle();
        search.presenter.onSelectionChanged(1, true, new FacetItem("P1001", "Vollmilch 3,5 %", "", "PRODUCT", true, 1));
        Journey.until(() -> Held.wishlists(ANNA).toString().contains("P1001"));

        Held.stopListening();
        online(search, false);
        search.presenter.onSelectionChanged(0, true, new FacetItem("0", "Zahnpasta", "", "FREETEXT", true, 0));
        Journey.idle();
        search.presenter.onSelectionChanged(2, true, new FacetItem("P1003", "Bergkäse", "", "PRODUCT", true, 2));
        Journey.idle();
        System.out.println("offline, back end holds: " + Held.wishlists(ANNA));
        assertFalse(Held.wishlists(ANNA).toString().contains("P1003"));

        Held.listenAgain();
        online(search, true);
        MyListFragment list = new MyListFragment();
        tab.onChildFragmentShown(list, "my_list");
        Journey.until(() -> Held.wishlists(ANNA).toString().contains("Zahnpasta"));
        Journey.idle();
        System.out.println("online again, back end holds: " + Held.wishlists(ANNA) + " " + Journey.texts(list.requireView()));
        List<String> lists = Held.wishlists(ANNA);
        lists.removeIf(line -> line.startsWith("RECIPE"));
        assertEquals(List.of("PRODUCT: P1001, P1003", "FREETEXT: Zahnpasta"), lists);
    }

    /** Idles until the app's own network state (its ping to the back end, every ten seconds) is as given. */
    private static void online(ProductSearchFragment search, boolean online) throws InterruptedException {
        for (int i = 0; i < 30 && search.presenter.interactor.isRegistered() != online; i++) {
            Journey.idle();
        }
        assertEquals(online, search.presenter.interactor.isRegistered());
    }
}
