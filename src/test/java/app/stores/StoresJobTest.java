package app.stores;

import static de.lorbevik.business.android.aldi_at_ahead.ServedApp.idle;
import static de.lorbevik.business.android.aldi_at_ahead.ServedApp.show;
import static de.lorbevik.business.android.aldi_at_ahead.ServedApp.texts;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.StartChainTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import app.store.model.StoreModel;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores.utils.StoreMapPresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * J17, the store finder against the back end (stores.json): the store search from More with the device's location
 * (Robolectric has no fused location provider: the location enters where the provider's callback hands it to the
 * search, SearchTabPresenter.onLocationSelected), the nearest stores with their distances, a store's details and
 * opening hours, the favourite store in Settings, and a product's stock in the stores near the device.
 */
@RunWith(RobolectricTestRunner.class)
public class StoresJobTest {

    private static final double[] ZURICH = {47.3769, 8.5417};
    private static final double[] BERN = {46.9480, 7.4474};

    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
    }

    @Test
    public void theStoresNearTheDeviceAreListedNearestFirstAndOneBecomesTheFavourite() throws Exception {
        MainActivity main = ServedApp.start();
        StoreMapFragment zurich = searchAt(main, ZURICH);
        assertEquals(List.of("Zürich Hauptbahnhof 0.2 km", "Zürich Altstetten 4.3 km", "Winterthur Grüze 20.9 km"), stores(zurich));
        zurich.onStoreSelected(0);
        idle(2);
        List<String> texts = texts(main);
        assertTrue(texts.toString(), anyContains(texts, "8001"));
        zurich.presenter.onOpeningTimesClicked();
        idle(1);
        assertTrue(texts(main).toString(), anyContains(texts(main), "21:00"));
        zurich.presenter.onFavouriteClicked();
        idle(2);

        // Settings' favourite-store row, as a user reaches the favourite store
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        waitForText(settings.getWindow().getDecorView(), "Meine Filiale").performClick();
        idle(3);
        assertTrue(texts(settings).toString(), anyContains(texts(settings), "Bahnhofplatz 15"));

        StoreMapFragment bern = searchAt(main, BERN);
        assertEquals(List.of("Bern Bümpliz 4.3 km"), stores(bern));
        bern.onStoreSelected(0);
        idle(2);
        texts = texts(main);
        assertTrue(texts.toString(), anyContains(texts, "3018"));
    }

    @Test
    public void aProductsStockIsShownForTheStoresNearTheDevice() throws Exception {
        MainActivity main = ServedApp.start();
        StoreMapFragment map = show(main, StoreMapFragment.newSearchInstance("Bergkäse", ZURICH[0], ZURICH[1], "P1003", true, "Bergkäse", false, ""));
        map.onStoreSelected(0);
        idle(2);
        List<String> texts = texts(main);
        assertTrue(texts.toString(), anyContains(texts, "8001"));
        assertTrue(texts.toString(), texts.contains("InStock"));
    }

    /** The stores the map and its list show: name and distance, in the list's order. */
    private static List<String> stores(StoreMapFragment map) throws Exception {
        Field stores = StoreMapPresenter.class.getDeclaredField("stores");
        stores.setAccessible(true);
        List<String> shown = new ArrayList<>();
        for (Object store : (List<?>) stores.get(map.presenter)) {
            shown.add(((StoreModel) store).getName() + " " + ((StoreModel) store).getDistance());
        }
        return shown;
    }

    private static boolean anyContains(List<String> texts, String part) {
        for (String text : texts) {
            if (text.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** More's store search, with the device's location arriving as the fused provider's callback delivers it. */
    private static StoreMapFragment searchAt(MainActivity main, double[] location) throws InterruptedException {
        PerformSearchFragment search = show(main, PerformSearchFragment.newInstance(ContentType.STORE, true, "", false, "", false, "", false, null));
        for (Fragment child : search.getChildFragmentManager().getFragments()) {
            if (child instanceof SearchTabFragment && child.isVisible()) {
                ((SearchTabFragment) child).getSearchTabPresenter().onLocationSelected(location[0], location[1], "");
            }
        }
        idle(3);
        return (StoreMapFragment) ServedApp.visibleTab(main).getTopFragment();
    }
}
