package app.stores;

import static de.lorbevik.business.android.aldi_at_ahead.ServedApp.idle;
import static de.lorbevik.business.android.aldi_at_ahead.ServedApp.show;
import static de.lorbevik.business.android.aldi_at_ahead.ServedApp.tap;
import static de.lorbevik.business.android.aldi_at_ahead.ServedApp.texts;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipesJobTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.Journey;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * J17, the store finder against the back end (stores.json), touched as a user does: More's store search, whose
 * Stores tab first asks for the map's consent in the privacy settings; then the stores near the device (Robolectric
 * has no fused location provider: the location enters where the provider's callback hands it to the search,
 * SearchTabPresenter.onLocationSelected), nearest first, a store's address, opening hours and favourite button, the
 * favourite store in Settings, the stores near a place typed into the search and picked from its suggestions, and a
 * product's stock in the stores near the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StoresJobTest {

    private static final double[] ZURICH = {47.3769, 8.5417};

    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
    }

    @Test
    public void afterTheConsentTheStoresNearTheDeviceAreListedAndOneBecomesTheFavourite() throws Exception {
        MainActivity main = Journey.start();
        tapText(main, "Mehr");
        SearchActivity search = storeSearch(main);
        assertTrue(texts(search).toString(), texts(search).contains("Find stores near you"));
        consent(search);

        // the next store search reads the consent given
        search = storeSearch(main);
        tapText(search, "Stores near me");
        storeTab(search).getSearchTabPresenter().onLocationSelected(ZURICH[0], ZURICH[1], "");
        idle(3);
        assertEquals(List.of("Zürich Hauptbahnhof", "0.2 km", "Zürich Altstetten", "4.3 km", "Winterthur Grüze", "20.9 km"), rows(search));
        // a store with no closing date shows no closing note
        assertFalse(texts(search).toString(), texts(search).stream().anyMatch(text -> text.startsWith("Until")));

        tapText(search, "Zürich Hauptbahnhof");
        List<String> details = texts(search);
        assertTrue(details.toString(), details.contains("Bahnhofplatz 15, 8001 Zürich"));
        tapText(search, "Opening hours");
        assertTrue(texts(search).toString(), texts(search).containsAll(List.of("Mo", "07:00 - 21:00", "Sa", "07:00 - 20:00")));
        // the user drags the details sheet up to its favourite button
        BottomSheetBehavior.from(sheet(search)).setState(BottomSheetBehavior.STATE_EXPANDED);
        idle(1);
        tapText(search, "Set as my store");
        assertTrue(texts(search).toString(), texts(search).contains("Remove as my store"));

        // Settings' favourite-store row, as More's settings entry opens it
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle(2);
        tapText(settings, "Meine Filiale");
        idle(2);
        assertTrue(texts(settings).toString(), anyContains(texts(settings), "Bahnhofplatz 15"));
    }

    /** Search by place: the typed town's suggestion (from the Places stand-in) lists the stores nearest it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTypedPlacesSuggestionListsTheStoresNearestIt() throws Exception {
        MainActivity main = Journey.start();
        tapText(main, "Mehr");
        consent(storeSearch(main));
        SearchActivity search = storeSearch(main);
        typePlace(search, "Baden");
        tapText(search, "Baden, 5400 Baden AG, Schweiz");
        assertEquals(List.of("Zürich Altstetten", "16.4 km", "Zürich Hauptbahnhof", "20.5 km", "Winterthur Grüze", "33.7 km"), rows(search));
        search.finish();

        search = storeSearch(main);
        typePlace(search, "Solothurn");
        tapText(search, "Solothurn, 4500 Solothurn, Schweiz");
        assertEquals(List.of("Bern Bümpliz", "31.2 km", "Basel Dreispitz", "36.8 km"), rows(search));
        search.finish();

        // a known place with no store near it says so
        search = storeSearch(main);
        typePlace(search, "Lugano");
        tapText(search, "Lugano, 6900 Lugano, Schweiz");
        ServedApp.seen(search.getWindow().getDecorView(), "No stores in this area. Move the map and search again.");
        search.finish();

        // a place the search does not know
        search = storeSearch(main);
        typePlace(search, "Zermatt");
        assertTrue(texts(search).toString(), texts(search).containsAll(List.of("No stores found", "No stores found for \"Zermatt\"")));
        // its illustration shows, standing out from the light screen behind it
        View title = ServedApp.find(search.getWindow().getDecorView(), "No stores found");
        ImageView illustration = (ImageView) ((ViewGroup) title.getParent()).getChildAt(0);
        assertTrue(illustration.isShown() && Color.luminance(((BitmapDrawable) illustration.getDrawable()).getBitmap().getPixel(0, 0)) < 0.6f);
    }

    @Test
    public void aProductsStockIsShownForTheStoresNearTheDevice() throws Exception {
        MainActivity main = ServedApp.start();
        show(main, StoreMapFragment.newSearchInstance("Bergkäse", ZURICH[0], ZURICH[1], "P1003", true, "Bergkäse", false, ""));
        tapText(main, "Zürich Hauptbahnhof");
        List<String> texts = texts(main);
        assertTrue(texts.toString(), texts.contains("Bahnhofplatz 15, 8001 Zürich"));
        assertTrue(texts.toString(), texts.contains("InStock"));
    }

    /** More's store search, which the main screen starts as its next activity. */
    private static SearchActivity storeSearch(MainActivity main) throws Exception {
        tapText(main, "Filialsuche");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        idle(2);
        return search;
    }

    /** The store tab's consent card: its privacy settings, where the user allows all; then the search closes. */
    private static void consent(SearchActivity search) throws InterruptedException {
        tapText(search, "Privacy settings");
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        search.finish();
    }

    /** Touches the open search field and types the place. */
    private static void typePlace(SearchActivity search, String place) throws InterruptedException {
        texts(search);
        EditText field = search.findViewById(R.id.search_src_text);
        tap(field);
        field.setText(place);
        idle(2);
    }

    private static SearchTabFragment storeTab(SearchActivity search) {
        for (Fragment shown : search.getSupportFragmentManager().getFragments()) {
            for (Fragment tab : shown.getChildFragmentManager().getFragments()) {
                if (tab instanceof SearchTabFragment && tab.isVisible()) {
                    return (SearchTabFragment) tab;
                }
            }
        }
        throw new AssertionError("no store tab");
    }

    /** The store details' sheet: the scrolling view holding its favourite button. */
    private static View sheet(Activity activity) {
        View view = ServedApp.find(activity.getWindow().getDecorView(), "Set as my store");
        while (!(view instanceof androidx.core.widget.NestedScrollView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The names and distances of the store list's rows, scrolled into view one after another. */
    private static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.list_3);
        List<String> rows = new ArrayList<>();
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            texts(activity);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(((android.widget.TextView) row.findViewById(R.id.store_item_name)).getText().toString());
            rows.add(((android.widget.TextView) row.findViewById(R.id.label_four)).getText().toString());
        }
        return rows;
    }

    private static boolean anyContains(List<String> texts, String part) {
        for (String text : texts) {
            if (text.contains(part)) {
                return true;
            }
        }
        return false;
    }
}
