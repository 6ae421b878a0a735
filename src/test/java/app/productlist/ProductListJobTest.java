/*
 * Drives whole product-list journeys under Robolectric against a backend started once for the
 * class. Each test opens a category from the Shop tab by touching its tiles, then works the screen
 * by touching shown texts, as a user would. Robolectric only records activities started for a
 * result, so next builds each such screen from its intent and handBack delivers its result. The
 * inner screen's result must be handed back before the outer screen finishes. Basket and wishlist
 * changes are checked both on screen and in what backend.Held reports, and the helpers are public
 * static so other test classes can call them.
 */
package app.productlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.Journey;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider.SliderSubfilterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** J8: a category's product list, opened from the Shop tab and used by touch: filter, sort, no match, basket. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ProductListJobTest {

    @BeforeClass
    public static void setUp() throws Exception {
        // Runs once before any test of the class, and the backend it ensures is shared by every
        // test.
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
    }

    @Test
    public void aFacetValueChosenOnTheFilterScreenNarrowsTheListAndANoMatchShowsNoResults() throws Exception {
        MainActivity main = openCategory("Lebensmittel", "Milchprodukte");
        assertTrue(ServedApp.texts(main).containsAll(List.of("Vollmilch 3,5 %", "Naturjoghurt", "Bergkäse")));

        // "Filter" opens the filter screen; its facet rows show and open their subfilters
        touch(main, "Filter");
        // The touch only records the started activity. The request is taken from the shadow so
        // next can build the filter screen from its intent.
        ShadowActivity.IntentForResult filterRequest = Shadows.shadowOf(main).getNextStartedActivityForResult();
        Activity filter = next(filterRequest);
        assertTrue(filter instanceof FilterActivity);
        assertTrue(ServedApp.texts(filter).toString(), ServedApp.texts(filter).containsAll(List.of("Marke", "Kategorie", "Preis")));
        touch(filter, "Marke");
        // The brand subfilter is started from the filter screen, so two requests are now nested:
        // the subfilter answers the filter screen, which later answers main.
        ShadowActivity.IntentForResult subRequest = Shadows.shadowOf(filter).getNextStartedActivityForResult();
        Activity brand = next(subRequest);
        assertTrue(brand instanceof CheckboxSubfilterActivity);
        touch(brand, "Alpenmark");
        touch(brand, "Apply filters");
        // The inner result goes back first, so the brand choice reaches the filter screen before
        // its apply button is tapped. The filter's own result is then handed to main.
        handBack(filter, subRequest, brand);
        ServedApp.tap(filter.findViewById(de.lorbevik.business.android.aldi_at_ahead.R.id.filter_apply_button));
        handBack(main, filterRequest, filter);
        List<String> texts = ServedApp.texts(main);
        // Choosing the brand keeps Bergkäse and drops Vollmilch.
        assertTrue(texts.toString(), texts.contains("Bergkäse") && !texts.contains("Vollmilch 3,5 %"));

        // the price range 0..2 besides Alpenmark (3.99) leaves nothing: the no-results state, the title stays
        touch(main, "Filter");
        // The second round starts a new filter screen from main.
        filterRequest = Shadows.shadowOf(main).getNextStartedActivityForResult();
        filter = next(filterRequest);
        touch(filter, "Preis");
        subRequest = Shadows.shadowOf(filter).getNextStartedActivityForResult();
        Activity price = next(subRequest);
        assertTrue(price instanceof SliderSubfilterActivity);
        // the range bar's stand-in draws no thumbs: its values are set as a drag ends
        CrystalRangeSeekbar bar = Journey.find(price.getWindow().getDecorView(), CrystalRangeSeekbar.class);
        bar.setMinStartValue(0);
        bar.setMaxStartValue(2);
        bar.apply();
        // The chosen range is shown back on the price screen as "0", "to" and "2" before it is
        // applied.
        assertTrue(ServedApp.texts(price).toString(), ServedApp.texts(price).containsAll(List.of("0", "to", "2")));
        touch(price, "Apply filters");
        handBack(filter, subRequest, price);
        ServedApp.tap(filter.findViewById(de.lorbevik.business.android.aldi_at_ahead.R.id.filter_apply_button));
        handBack(main, filterRequest, filter);
        texts = ServedApp.texts(main);
        assertTrue(texts.toString(), texts.contains("No results found") && texts.contains("Milchprodukte"));
        // Behind the no-results state, no product row from the earlier list remains.
        assertFalse(texts.toString(), texts.contains("Bergkäse") || texts.contains("dairy"));
    }

    @Test
    public void sortOpensTheSortScreenWhoseOptionReordersTheList() throws Exception {
        MainActivity main = openCategory("Lebensmittel", "Brot & Backwaren");
        // Sorting follows the same request, build and hand-back steps as filtering, with one
        // screen instead of two.
        touch(main, "Sort");
        ShadowActivity.IntentForResult request = Shadows.shadowOf(main).getNextStartedActivityForResult();
        Activity sort = next(request);
        assertTrue(sort instanceof SortingItemsActivity);
        assertTrue(ServedApp.texts(sort).toString(), ServedApp.texts(sort).containsAll(
                List.of("Relevanz", "Preis aufsteigend", "Preis absteigend", "Name A-Z")));
        touch(sort, "Preis absteigend");
        handBack(main, request, sort);
        RecyclerView rows = main.findViewById(app.R.id.productRecyclerView);
        // With "Preis absteigend", Butterzopf must be in child 1 and Vollkornbrot in child 2 of
        // the laid-out list.
        assertTrue(ServedApp.texts(rows.getChildAt(1)).contains("Butterzopf"));
        assertTrue(ServedApp.texts(rows.getChildAt(2)).contains("Vollkornbrot"));
    }

    @Test
    public void aProductIsAddedFromItsRowAndItsQuantityRaisedAndLoweredThere() throws Exception {
        MainActivity main = openCategory("Lebensmittel", "Brot & Backwaren");
        RecyclerView rows = main.findViewById(app.R.id.productRecyclerView);
        // Scrolls so the Dinkelbrötchen row is attached, because row searches only the list's
        // current children.
        rows.scrollBy(0, 600);
        View row = row(rows, "Dinkelbrötchen");
        touch(row, "Buy");
        // Waits so the cart request has reached the backend before its carts are read.
        ServedApp.idle(2);
        assertTrue(backend.Held.carts().toString(), backend.Held.carts().toString().contains("P1006 x1"));
        // The row is found again after every change, because the list can rebind its child views
        // to other rows. The button id is looked up by name in the activity's package.
        ServedApp.tap(row(rows, "Dinkelbrötchen").findViewById(main.getResources().getIdentifier("addButton", "id", main.getPackageName())));
        ServedApp.idle(2);
        // The quantity goes 1, 2, 1, and each step is checked both in the backend cart and in the
        // row's shown number.
        assertTrue(backend.Held.carts().toString(), backend.Held.carts().toString().contains("P1006 x2"));
        assertTrue(ServedApp.texts(row(rows, "Dinkelbrötchen")).contains("2"));
        ServedApp.tap(row(rows, "Dinkelbrötchen").findViewById(main.getResources().getIdentifier("removeButton", "id", main.getPackageName())));
        ServedApp.idle(2);
        assertTrue(backend.Held.carts().toString(), backend.Held.carts().toString().contains("P1006 x1"));
        assertTrue(ServedApp.texts(row(rows, "Dinkelbrötchen")).contains("1"));
    }

    @Test
    public void aRowsTechnicalSpecificationsOpenTheDataSheetUnderThatTitle() throws Exception {
        MainActivity main = openCategory("Haushalt", "Küche");
        touch(main, "Technical specifications");
        // The data sheet is started with a plain startActivity, not for a result, so no hand-back
        // follows.
        Intent viewer = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("Technical specifications", viewer.getStringExtra("extra_screen_title"));
    }

    @Test
    public void aRowsHeartSavesTheProductToMyListAndATouchAgainTakesItOff() throws Exception {
        // Resets the shared backend so earlier tests' state does not leak into this test's list
        // checks.
        backend.Backend.reset();
        // a guest's heart keeps the product on the device: My list shows it
        MainActivity main = openCategory("Lebensmittel", "Milchprodukte");
        heart(main, "Bergkäse", true);
        // Switches to the tab behind fifth_button and opens "Meine Liste" there to see the saved
        // product.
        ServedApp.tap(main.findViewById(de.lorbevik.business.android.aldi_at_ahead.R.id.fifth_button));
        touch(main, "Meine Liste");
        assertTrue(ServedApp.texts(main).toString(), ServedApp.texts(main).contains("Bergkäse"));
        // Returns to the Shop tab so the row is on screen again to take the heart off.
        ServedApp.tap(main.findViewById(de.lorbevik.business.android.aldi_at_ahead.R.id.second_button));
        heart(main, "Bergkäse", false);

        // a signed-in user's heart changes the user's list on the back end
        Journey.signIn("anna.muster@example.ch", "Sommer2024");
        // openCategory starts a new MainActivity, so the signed-in session is used from the first
        // screen on.
        main = openCategory("Lebensmittel", "Milchprodukte");
        heart(main, "Bergkäse", true);
        // For a signed-in user the saved product must reach that user's back-end list as "PRODUCT:
        // P1003".
        assertTrue(backend.Held.wishlists("anna.muster@example.ch").toString(),
                backend.Held.wishlists("anna.muster@example.ch").contains("PRODUCT: P1003"));
        heart(main, "Bergkäse", false);
        assertFalse(backend.Held.wishlists("anna.muster@example.ch").toString().contains("P1003"));
    }

    @Test
    public void theDrillsRowOpensItsPage() throws Exception {
        MainActivity main = openCategory("Garten & Freizeit", "Werkzeug");
        touch(main, "Akku-Bohrschrauber 18 V");
        ServedApp.idle(2);
        // The product page opens as the top fragment of the visible tab, not as a separate
        // activity.
        assertTrue(ServedApp.visibleTab(main).getTopFragment() instanceof ProductDetailsFragment);
        assertTrue(ServedApp.texts(main).contains("Data sheet"));
    }

    /** Touches the row's heart, then sees its other state: filled once saved, empty once taken off. */
    public static void heart(MainActivity main, String name, boolean save) throws InterruptedException {
        RecyclerView rows = main.findViewById(app.R.id.productRecyclerView);
        // The texts call here only forces a layout, so the row's getTop is current before the
        // scroll.
        ServedApp.texts(main);
        rows.scrollBy(0, row(rows, name).getTop()); // the row up to the list's top, as a swipe brings it
        ServedApp.texts(main);
        // row_item_2 is touched to save and row_item_3 to take off. Afterwards the other view must
        // be shown and the touched one hidden.
        ServedApp.tap(row(rows, name).findViewById(save ? app.R.id.row_item_2 : app.R.id.row_item_3));
        ServedApp.idle(2);
        ServedApp.texts(main);
        assertTrue(row(rows, name).findViewById(save ? app.R.id.row_item_3 : app.R.id.row_item_2).isShown());
        assertFalse(row(rows, name).findViewById(save ? app.R.id.row_item_2 : app.R.id.row_item_3).isShown());
    }

    /** The main screen on the Shop tab's category, opened by touching its tiles. */
    public static MainActivity openCategory(String top, String leaf) throws Exception {
        // Every call starts a new MainActivity, so each test begins on a fresh main screen.
        MainActivity main = ServedApp.start();
        // second_button is the Shop tab, whose top and leaf category tiles are then touched in
        // that order.
        ServedApp.tap(main.findViewById(de.lorbevik.business.android.aldi_at_ahead.R.id.second_button));
        ServedApp.idle(3);
        touch(main, top);
        touch(main, leaf);
        ServedApp.idle(2);
        return main;
    }

    /** A finger on the text shown in the activity's window. */
    public static void touch(Activity activity, String text) throws InterruptedException {
        // Searches the whole decor view, so anything in the window can be touched.
        touch(activity.getWindow().getDecorView(), text);
    }

    /** A finger on the text shown under the view: the touch goes to what takes it at that point. */
    public static void touch(View root, String text) throws InterruptedException {
        // lays the window out first, as a frame does before the finger lands
        android.content.Context context = root.getContext();
        // A view's context can be a chain of wrappers around the activity, so the chain is
        // unwrapped until an Activity or a non-wrapper is reached.
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        // Views outside an activity skip the layout step.
        if (context instanceof Activity) {
            ServedApp.texts((Activity) context);
        }
        View shown = ServedApp.find(root, text);
        assertNotNull(text + " is not shown: " + ServedApp.texts(root), shown);
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        // Hits the centre of the shown view in window coordinates: a 200 by 48 view at (20, 300)
        // is touched at (120, 324). Whichever view takes the touch there receives the tap if it is
        // clickable; otherwise the text's own view does.
        View taker = ServedApp.taker(shown.getRootView(), at[0] + shown.getWidth() / 2f, at[1] + shown.getHeight() / 2f);
        ServedApp.tap(taker == null || !taker.isClickable() ? shown : taker);
        ServedApp.idle(1);
    }

    /** The screen the request started, as the system builds it. */
    public static Activity next(ShadowActivity.IntentForResult request) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(request.intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume with the request's intent, as
        // the system would start it.
        Activity activity = Robolectric.buildActivity(screen, request.intent).setup().get();
        ServedApp.idle(1);
        return activity;
    }

    /** The system's part: the finished screen's result handed to the screen that asked for it. */
    public static void handBack(Activity to, ShadowActivity.IntentForResult request, Activity finished) throws InterruptedException {
        // The screen must have finished itself before its result can be handed back.
        assertTrue(finished.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(finished);
        // The original request intent, the result code and the result data go to the asking
        // screen's onActivityResult.
        Shadows.shadowOf(to).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
        ServedApp.idle(3);
    }

    private static View row(RecyclerView rows, String name) {
        // Only attached children are searched, so a row scrolled out of view makes the lookup fail
        // with an AssertionError naming the row.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (ServedApp.texts(rows.getChildAt(i)).contains(name)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + name);
    }
}
