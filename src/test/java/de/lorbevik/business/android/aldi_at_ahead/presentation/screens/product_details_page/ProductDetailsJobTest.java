package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.productlist.ProductListJobTest;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.Journey;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiSpinner;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.IngredientsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo.NutritionInfoFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.WarrantyFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** J10: a food and a non-food product's page, opened from their list row, each part touched as a user does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ProductDetailsJobTest {

    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
    }

    private static MainActivity main;

    /** The page of the product, opened by touching its name in the category list. */
    private static ProductDetailsFragment open(String top, String leaf, String product) throws Exception {
        main = ProductListJobTest.openCategory(top, leaf);
        RecyclerView rows = main.findViewById(app.R.id.productRecyclerView);
        ServedApp.texts(main);
        ServedApp.tap(ServedApp.find(rows, product));
        ServedApp.idle(4);
        Fragment page = ServedApp.visibleTab(main).getTopFragment();
        assertTrue(String.valueOf(page), page instanceof ProductDetailsFragment);
        return (ProductDetailsFragment) page;
    }

    /** Scrolls the page (as a swipe does) until the text shows under the top, then touches it. */
    private static void touch(ProductDetailsFragment page, String text) throws Exception {
        ServedApp.texts(main);
        NestedScrollView scroll = scrollTo(page, ServedApp.find((View) Journey.field(Journey.field(page, "binding"), "scrollView"), text));
        ProductListJobTest.touch(scroll, text);
        ServedApp.idle(2);
    }

    /** Scrolls the page (as a swipe does) until the view shows under the top; answers the page's scrolling view. */
    static NestedScrollView scrollTo(ProductDetailsFragment page, View shown) throws Exception {
        NestedScrollView scroll = (NestedScrollView) Journey.field(Journey.field(page, "binding"), "scrollView");
        int[] at = new int[2];
        int[] top = new int[2];
        shown.getLocationInWindow(at);
        scroll.getLocationInWindow(top);
        scroll.scrollBy(0, at[1] - top[1] - 300);
        ServedApp.texts(page.requireActivity());
        return scroll;
    }

    /** Opens the variant selector's drop-down by a touch and touches the option's row in it. */
    private static void pick(ProductDetailsFragment page, AldiSpinner selector, String option) throws Exception {
        scrollTo(page, selector);
        ServedApp.tap(selector);
        Object dropDown = Journey.field(selector, "mPopup");
        assertTrue((Boolean) dropDown.getClass().getMethod("isShowing").invoke(dropDown));
        ListView rows = (ListView) dropDown.getClass().getMethod("getListView").invoke(dropDown);
        ServedApp.tap(ServedApp.find(rows, option));
        ServedApp.idle(1);
    }

    /** The screen shown over the page and its texts; then back to the page, as the back arrow does. */
    private static List<String> shownThenBack(Class<?> screen) throws InterruptedException {
        Fragment shown = ServedApp.visibleTab(main).getTopFragment();
        assertTrue(String.valueOf(shown), screen.isInstance(shown));
        ServedApp.texts(main);
        List<String> texts = new ArrayList<>();
        for (String text : ServedApp.texts(shown.getView())) {
            // only what lies within the window
            if (ServedApp.find(shown.getView(), text).getGlobalVisibleRect(new Rect())) {
                texts.add(text);
            }
        }
        ServedApp.visibleTab(main).getChildFragmentManager().popBackStack();
        ServedApp.idle(2);
        return texts;
    }

    @Test
    public void aFoodProductShowsItsNamePriceNutritionIngredientsAndAllergensAndIsAddedToTheBasket() throws Exception {
        ProductDetailsFragment page = open("Lebensmittel", "Brot & Backwaren", "Vollkornbrot");
        List<String> texts = ServedApp.texts(page.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Vollkornbrot", "2.19", "Saftiges Vollkornbrot mit Sonnenblumenkernen.",
                "Allergens: Enthält Gluten. Kann Spuren von Sesam enthalten.")));
        // no video and nothing to share for the bread
        assertFalse(texts.toString(), texts.contains("Video") || texts.contains("Share"));

        touch(page, "Nutritional values");
        texts = shownThenBack(NutritionInfoFragment.class);
        assertTrue(texts.toString(), texts.contains("231.0 KCAL") && texts.contains("8.9 GRM"));
        touch(page, "Ingredients");
        texts = shownThenBack(IngredientsFragment.class);
        assertTrue(texts.toString(), texts.containsAll(List.of("Ingredients", "Vollkornweizenmehl, Wasser, Sonnenblumenkerne, Hefe, Salz")));

        // the page's basket button shows the count after adding, and its "+" raises it
        touch(page, "Add to basket");
        assertTrue(backend.Held.carts().toString(), backend.Held.carts().toString().contains("P1004 x1"));
        View basket = (View) Journey.field(Journey.field(page, "binding"), "basketButton");
        assertEquals(List.of("1"), ServedApp.texts(basket));
        ServedApp.tap(basket.findViewById(main.getResources().getIdentifier("basket_plus", "id", main.getPackageName())));
        ServedApp.idle(2);
        assertTrue(backend.Held.carts().toString(), backend.Held.carts().toString().contains("P1004 x2"));
        assertEquals(List.of("2"), ServedApp.texts(basket));
    }

    @Test
    public void aNonFoodProductOpensItsGalleryVideoAndWarrantyAndItsVariantIsAddedToTheBasket() throws Exception {
        ProductDetailsFragment page = open("Haushalt", "Küche", "Pfannenset 3-teilig");
        assertTrue(ServedApp.texts(page.getView()).containsAll(List.of("Pfannenset 3-teilig", "39.99", "Share")));

        touch(page, "Gallery");
        assertEquals(ThreeSixtyImageActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // no consent for the in-app player: the video opens outside the app
        touch(page, "Video");
        Intent video = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/watch?v=pfannenset", video.getDataString());
        touch(page, "Warranty");
        assertTrue(shownThenBack(WarrantyFragment.class).contains("3 Jahre Garantie"));
        // the manual, listed under Documents, opens in the document viewer under its title
        touch(page, "Documents");
        touch(page, "Bedienungsanleitung");
        PdfViewerActivity manual = Robolectric.buildActivity(PdfViewerActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        ServedApp.idle(2);
        ServedApp.seen(manual.getWindow().getDecorView(), "Bedienungsanleitung");

        // the variant picked in the open drop-down shows its price; the set in three parts goes to the basket
        AldiSpinner variants = (AldiSpinner) Journey.field(Journey.field(page, "binding"), "primaryVariantSpinner");
        pick(page, variants, "2-teilig");
        assertTrue(ServedApp.texts(page.getView()).contains("29.99"));
        pick(page, variants, "3-teilig");
        touch(page, "Add to basket");
        assertTrue(backend.Held.carts().toString(), backend.Held.carts().toString().contains("P2001 x1"));
    }

    @Test
    public void aGuestOnASoldOutProductStaysOnItAndKeepsTheBasket() throws Exception {
        backend.Backend.reset();
        ProductDetailsFragment bread = open("Lebensmittel", "Brot & Backwaren", "Vollkornbrot");
        touch(bread, "Add to basket");
        ServedApp.visibleTab(main).getChildFragmentManager().popBackStack();
        ServedApp.idle(2);
        ProductListJobTest.touch(main, "Butterzopf");
        ServedApp.idle(4);

        // the sold-out page stays, without a session-expired screen, and the basket tab still counts the bread
        Fragment page = ServedApp.visibleTab(main).getTopFragment();
        assertTrue(String.valueOf(page), page instanceof ProductDetailsFragment);
        assertTrue(ServedApp.texts(page.getView()).containsAll(List.of("Butterzopf", "Sold out")));
        // without variants, no variant selector
        assertFalse(((View) Journey.field(Journey.field(page, "binding"), "primaryVariantSpinner")).isShown());
        for (Intent started; (started = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(started.toString(), SessionExpiredActivity.class.getName().equals(started.getComponent().getClassName()));
        }
        View basketTab = (View) ServedApp.find(main.getWindow().getDecorView(), "Warenkorb").getParent();
        assertEquals(List.of("Warenkorb", "1"), ServedApp.texts(basketTab));
        assertEquals(1, backend.Held.carts().size());
        assertTrue(backend.Held.carts().toString(), backend.Held.carts().get(0).endsWith("guest: P1004 x1"));
    }

    @Test
    public void aDataSheetAndTheListedDocumentsOpenInTheDocumentViewer() throws Exception {
        ProductDetailsFragment page = open("Haushalt", "Küche", "Wasserkocher 1,7 l");
        touch(page, "Data sheet");
        Intent sheet = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), sheet.getComponent().getClassName());

        // the documents row lists the product's documents under their titles; one opens
        touch(page, "Documents");
        touch(page, "Datenblatt");
        Intent document = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), document.getComponent().getClassName());
        assertEquals("Datenblatt", document.getStringExtra("extra_screen_title"));
    }
}
