/*
 * Exercises the home, shop, Preiskick and ZenneTix screens inside MainActivity against the running
 * back end, plus a few direct checks of an adapter and two mappers that need no screen. The
 * journeys share one set of helpers: top finds the shown tab's top fragment, list and homeList
 * find its scrolling list, scrolledTo scrolls until a text sits in the window's middle, row climbs
 * to the list row, and ServedApp.tap touches the result. Basket effects are read both on screen
 * and from backend.Held.carts(). The fixed pixel values in the helpers fit the 1080x1920 screen
 * given by the qualifiers (360 and 640 dp at xxhdpi's factor of 3).
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.availability.AvailabilityAdapter;
import app.category.CategoryFragment;
import app.config2.WebviewOptions;
import app.domain.model.CartItem;
import app.fentevex.model.FenteVexDateViewModel;
import app.greeting.GreetingItem;
import app.greeting.GreetingModel;
import app.listener2.IndexListener;
import app.productlist.CategoryListingFragment;
import app.zennetix.ZenneTixFragment;


import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.zennetix.salesdates.ZenneTixSalesDatesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.GreetingViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.ZenneTixTileMapper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Home, Shop, Preiskick and ZenneTix (J6, J7, J16, J21) against the back end (stubs/backend: pages.json,
 * categories.json, zennetix.json, preiskick.json), touched as a user does on a 1080x1920 phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ContentJobsTest {

    /**
     * Captured once, when the class loads and before any test shifts it; zone() puts it back after
     * each test so a shifted zone does not reach the next one.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();

    @BeforeClass
    public static void backEnd() throws Exception {
        // The back end is only ensured to run; this class does not reset it.
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
    }

    @After
    public void zone() {
        TimeZone.setDefault(ZONE);
    }

    @Test
    public void homeGreetsInGermanAndItsTilesOpenWhatTheyShow() throws Exception {
        // zoneWhereItIs(8) makes the local clock read 08:30, the time at which the assertion below
        // expects "Guten Morgen".
        TimeZone.setDefault(zoneWhereItIs(8));
        MainActivity activity = ServedApp.start();
        RecyclerView home = homeList(activity);
        List<String> texts = ServedApp.texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("Guten Morgen", "Sonderangebote der Woche", "Produkte",
                "Verfügbare Kategorien")));

        // the brochure icon (the greeting's end): the configuration's brochure link in the browser
        ServedApp.tap(iconAtEnd(row(ServedApp.find(home, "Guten Morgen"))));
        Intent browser = Shadows.shadowOf(activity).getNextStartedActivity();
        // Skips queued intents without a data URI until the one carrying the brochure link.
        while (browser.getData() == null) {
            browser = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        assertTrue(browser.getDataString(), browser.getDataString().startsWith("http://127.0.0.1:8080/brochure"));

        // the carousel's products, with their button in German
        texts = ServedApp.texts(scrolledTo(activity, home, "Beliebte Produkte").getRootView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Naturjoghurt", "0.95", "Hinzufügen")));

        // the hero slide opens its category's list with its products
        ServedApp.tap(slide(activity, home, "Outdoor entdecken"));
        // The slide's tap has already replaced the home tab's top fragment when it is read here.
        Fragment outdoor = top(activity);
        assertTrue(outdoor.toString(), outdoor instanceof CategoryListingFragment);
        // The listing loads from the back end, so its texts are awaited before the full check.
        ServedApp.waitFor(() -> ServedApp.texts(outdoor.getView()).contains("Trekkingrucksack 40 l"));
        assertTrue(ServedApp.texts(outdoor.getView()).containsAll(List.of("Outdoor", "Campingstuhl", "19.99", "34.99")));
        back(activity);

        // a category tile: its subcategories, then a subcategory's list
        ServedApp.tap(row(scrolledTo(activity, homeList(activity), "Lebensmittel")));
        // The cast holds only if the tile opened a category screen and not a listing.
        CategoryFragment food = (CategoryFragment) top(activity);
        ServedApp.waitFor(() -> ServedApp.texts(food.getView()).contains("Milchprodukte"));
        // An exact list: the category's title first, then its subcategories in the back end's
        // order.
        assertEquals(List.of("Lebensmittel", "Milchprodukte", "Brot & Backwaren"), ServedApp.texts(food.getView()));
        ServedApp.tap(ServedApp.find(food.getView(), "Milchprodukte"));
        // The subcategory's listing id reaches the listing as a fragment argument.
        assertEquals("dairy", top(activity).getArguments().getString("ARGUMENT_PRODUCT_LISTING_IDENTIFIER"));
        back(activity);
        // Back from the listing leaves the category screen on top, whose own arrow then leads
        // home.
        backArrowReturns(activity, food, HomeFragment.class);
    }

    @Test
    public void aHomeCardAddsItsProductToTheBasketItsTrashRemovesItAndItsPlusRaisesIt() throws Exception {
        MainActivity activity = ServedApp.start();
        RecyclerView home = homeList(activity);
        ServedApp.tap(ServedApp.find(row(scrolledTo(activity, home, "Naturjoghurt")), "Add to basket"));
        // The back end's cart is the proof of the add; the card's count is checked after it.
        ServedApp.waitFor(() -> backend.Held.carts().toString().contains("P1002 x1"));
        View card = row(ServedApp.find(home, "Naturjoghurt"));
        assertTrue(ServedApp.texts(card).toString(), ServedApp.texts(card).contains("1"));

        // the trash on the last unit: the product leaves the basket and the card offers Add to basket again
        ServedApp.tap(card.findViewById(R.id.carousel_add).findViewById(R.id.removeButton));
        // The line must leave the back end's cart before the card is expected to show its add
        // button again.
        ServedApp.waitFor(() -> !backend.Held.carts().toString().contains("P1002"));
        ServedApp.waitFor(() -> ServedApp.find(card, "Add to basket") != null);
        ServedApp.tap(ServedApp.seen(card, "Add to basket"));
        ServedApp.waitFor(() -> backend.Held.carts().toString().contains("P1002 x1"));

        // The plus inside the card's carousel_add control raises the same line from one to two.
        ServedApp.tap(card.findViewById(R.id.carousel_add).findViewById(R.id.addButton));
        ServedApp.waitFor(() -> backend.Held.carts().toString().contains("P1002 x2"));
        assertTrue(ServedApp.texts(card).toString(), ServedApp.texts(card).contains("2"));
        ServedApp.tap(activity.findViewById(R.id.third_button));
        ServedApp.waitFor(() -> ServedApp.texts(top(activity).getView()).contains("Naturjoghurt"));
        // The basket tab button's badge shows the count of two.
        assertTrue(ServedApp.texts(activity.findViewById(R.id.third_button)).contains("2"));
    }

    @Test
    public void inFrenchHomeShowsItsTextsInFrench() throws Exception {
        MainActivity activity = ServedApp.start();
        // The app starts in German, so the More tab is found by its German label.
        ServedApp.tap(ServedApp.find(activity.getWindow().getDecorView(), "Mehr"));
        ServedApp.tap(scrolledTo(activity, list(top(activity).getView()), "Einstellungen"));
        SettingsActivity settings = next(activity, SettingsActivity.class);
        View root = settings.getWindow().getDecorView();
        ServedApp.tap(ServedApp.find(root, "Sprache"));
        ServedApp.waitFor(() -> ServedApp.find(root, "Français") != null);
        // The whole choice row is tapped, since its radio button is what takes the touch.
        ServedApp.tap(row(ServedApp.find(root, "Français")));
        ServedApp.tap(ServedApp.find(root, "Enregistrer"));
        // Saving queues a new activity; its arrival is awaited before next() reads the queue.
        ServedApp.waitFor(() -> Shadows.shadowOf(settings).peekNextStartedActivity() != null);

        // The French main screen is the one the settings screen started, built as the system would
        // build it.
        MainActivity french = next(settings, MainActivity.class);
        RecyclerView home = homeList(french);
        List<String> texts = ServedApp.texts(french);
        assertTrue(texts.toString(), texts.containsAll(List.of("Produits", "Catégories disponibles", "Accueil")));
        // The carousel is still found by its German heading; only its button text is checked in
        // French.
        texts = ServedApp.texts(scrolledTo(french, home, "Beliebte Produkte").getRootView());
        assertTrue(texts.toString(), texts.contains("Ajouter"));
    }

    @Test
    public void shopOpensItsTilesAndItsHeaderButtonOpensZenneTix() throws Exception {
        MainActivity activity = ServedApp.start();
        // The second bottom button opens the Shop tab.
        ServedApp.tap(activity.findViewById(R.id.second_button));
        ShopFragment shop = (ShopFragment) top(activity);
        ServedApp.waitFor(() -> ServedApp.texts(shop.getView()).contains("Online-Shop"));
        assertTrue(ServedApp.texts(shop.getView()).containsAll(List.of("Online-Shop", "Sonderangebote", "Lebensmittel")));

        ServedApp.tap(row(scrolledTo(activity, list(shop.getView()), "Haushalt")));
        CategoryFragment household = (CategoryFragment) top(activity);
        ServedApp.waitFor(() -> ServedApp.texts(household.getView()).contains("Reinigung"));
        ServedApp.tap(ServedApp.find(household.getView(), "Reinigung"));
        assertEquals("cleaning", top(activity).getArguments().getString("ARGUMENT_PRODUCT_LISTING_IDENTIFIER"));
        back(activity);
        // After back, the category screen is shown again with its title as the first text.
        assertEquals("Haushalt", ServedApp.texts(household.getView()).get(0));
        backArrowReturns(activity, household, ShopFragment.class);

        // The "Sonderangebote" tile of the shop's list opens ZenneTix.
        ServedApp.tap(scrolledTo(activity, list(shop.getView()), "Sonderangebote"));
        ZenneTixFragment zenneTix = (ZenneTixFragment) top(activity);
        ServedApp.waitFor(() -> ServedApp.texts(zenneTix.getView()).contains("Werkzeug"));
        assertTrue(ServedApp.texts(zenneTix.getView()).containsAll(List.of("Verkaufstage", "Jetzt im Verkauf", "Küche, Reinigung")));
    }

    @Test
    public void preiskickShowsItsPricesFillsTheBasketAndOpensOneProductAfterAnother() throws Exception {
        MainActivity activity = ServedApp.start();
        ServedApp.tap(scrolledTo(activity, homeList(activity), "Preiskick: Tiefpreise der Woche"));
        PreiskickFragment preiskick = (PreiskickFragment) top(activity);
        ServedApp.waitFor(() -> ServedApp.texts(preiskick.getView()).contains("Bergkäse"));
        RecyclerView products = list(preiskick.getView());
        // Texts are read from the whole activity so that the toolbar's title is included.
        List<String> texts = ServedApp.texts(activity);
        // the toolbar's title is the tile's; each row its kick price, nothing in place of a price
        assertTrue(texts.toString(), texts.containsAll(List.of("Preiskick: Tiefpreise der Woche", "Information",
                "Mehr erfahren", "Lebensmittel", "Bergkäse", "2.99", "Butterzopf", "1.99")));
        assertFalse(texts.toString(), texts.contains("Empty"));

        // this week's rows in stock: their add control reads that it adds, beside a disabled Minimum order, and fills
        // the basket with one each (the back end refuses an add below 1); Wasserkocher's Details opens its energy label
        String[][] adds = {{"Bergkäse", "P1003 x1", "1"}, {"Wasserkocher 1,7 l", "P1003 x1 P2002 x1", "2"}};
        for (String[] add : adds) {
            View row = row(scrolledTo(activity, products, add[0]));
            // Scrolls by the row's top minus 300, so the row's top lands about 300 px below the
            // list's top: a row at 1200 is scrolled by 900.
            products.scrollBy(0, row.getTop() - 300);
            View minimum = ServedApp.seen(row, "Minimum order: 1");
            // The minimum-order text sits inside the button, so the loop climbs parents until it
            // reaches the SecondaryButtonSmall itself.
            while (!(minimum instanceof SecondaryButtonSmall)) {
                minimum = (View) minimum.getParent();
            }
            assertFalse(minimum.isEnabled());
            ServedApp.tap(ServedApp.seen(row, "Add to cart"));
            ServedApp.waitFor(() -> backend.Held.carts().toString().contains(add[1]));
            ServedApp.waitFor(() -> ServedApp.texts(activity.findViewById(R.id.third_button)).contains(add[2]));
        }
        // Bergkäse's row right after its add: + makes two, - one, the bin takes the line off; the row's count and
        // the badge follow, and the row offers Add to cart again
        View kaese = row(scrolledTo(activity, products, "Bergkäse"));
        products.scrollBy(0, kaese.getTop() - 300);
        // Each step holds the control to tap, the cart text to await, the row's expected text and
        // the badge count; the first plus gives two Bergkäse and one kettle, so the badge reads 3.
        Object[][] steps = {{R.id.addButton, "guest: P1003 x2 P2002 x1", "2", "3"},
                {R.id.removeButton, "guest: P1003 x1 P2002 x1", "1", "2"}, {R.id.removeButton, "guest: P2002 x1", "Add to cart", "1"}};
        for (Object[] step : steps) {
            ServedApp.tap(kaese.findViewById((Integer) step[0]));
            ServedApp.waitFor(() -> backend.Held.carts().toString().contains((String) step[1]));
            // Both the row and the badge are awaited, as they update after the back end answers.
            ServedApp.waitFor(() -> ServedApp.texts(kaese).contains(step[2])
                    && ServedApp.texts(activity.findViewById(R.id.third_button)).contains(step[3]));
        }
        // After the bin, the row must not still show a count of one.
        assertFalse(ServedApp.texts(kaese).toString(), ServedApp.texts(kaese).contains("1"));
        View kettle = row(scrolledTo(activity, products, "Wasserkocher 1,7 l"));
        products.scrollBy(0, kettle.getTop() - 300);
        ServedApp.tap(ServedApp.seen(kettle, "Details"));
        Intent viewer = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("Details opened nothing", viewer);
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // Details queues ImageViewerActivity with the energy label's URL as its extra.
        assertEquals("http://127.0.0.1:8080/img/P2002-energie.png", viewer.getStringExtra("EXTRA_IMAGE_URL"));

        // the button beside a row's minimum order reads what it does, and does it
        View butterzopf = row(scrolledTo(activity, products, "Butterzopf"));
        products.scrollBy(0, butterzopf.getTop() - 300);
        ServedApp.tap(ServedApp.seen(butterzopf, "See options"));
        // "See options" opens the details screen for P1005 instead of adding to the basket.
        assertEquals("P1005", productShown(activity));
        back(activity);
        // next week's group: its products go on sale on its first day
        LocalDate next = LocalDate.now().plusDays(5);
        texts = ServedApp.texts(scrolledTo(activity, products, "Campingstuhl").getRootView());
        assertTrue(texts.toString(), texts.toString().contains(next.getDayOfMonth() + " "
                + next.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault())));
        assertTrue(texts.toString(), texts.contains("14.99"));
        ServedApp.tap(ServedApp.find(products, "Campingstuhl"));
        // Tapping the product's name opens its details screen, whose argument names P3003.
        assertEquals("P3003", productShown(activity));

        // the basket tab holds what the rows left: Wasserkocher once, no Bergkäse
        ServedApp.tap(activity.findViewById(R.id.third_button));
        // The basket tab loads from the back end, so the kettle's row is awaited first.
        ServedApp.waitFor(() -> ServedApp.texts(top(activity).getView()).contains("Wasserkocher 1,7 l"));
        texts = ServedApp.texts(top(activity).getView());
        assertFalse(texts.toString(), texts.contains("Bergkäse"));
        View line = row(ServedApp.find(top(activity).getView(), "Wasserkocher 1,7 l"));
        // The kettle's line shows a quantity of one.
        assertTrue(ServedApp.texts(line).toString(), ServedApp.texts(line).contains("1"));
    }

    @Test
    public void zenneTixListsItsSaleDatesAndAThemeItsCategoriesOnce() throws Exception {
        MainActivity activity = ServedApp.start();
        // The home tile with "Zu den Aktionen" opens the ZenneTix screen.
        ServedApp.tap(scrolledTo(activity, homeList(activity), "Zu den Aktionen"));
        ZenneTixFragment zenneTix = (ZenneTixFragment) top(activity);
        ServedApp.waitFor(() -> ServedApp.texts(zenneTix.getView()).contains("Werkzeug"));
        List<String> texts = ServedApp.texts(zenneTix.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Jetzt im Verkauf", "Küche, Reinigung", "Werkzeug",
                "Outdoor, Küche", activity.getString(R.string.coming_soon_label))));

        ServedApp.tap(ServedApp.find(zenneTix.getView(), "Verfügbare Kategorien"));
        // The categories appear only after the tap, so they are awaited.
        ServedApp.waitFor(() -> ServedApp.find(zenneTix.getView(), "Garten & Freizeit") != null);
        ServedApp.tap(ServedApp.find(zenneTix.getView(), "Garten & Freizeit"));
        CategoryFragment garden = (CategoryFragment) top(activity);
        ServedApp.waitFor(() -> ServedApp.texts(garden.getView()).contains("Outdoor"));
        ServedApp.idle(2);
        // An exact list: a category repeated in several themes must appear only once.
        assertEquals(List.of("Garten & Freizeit", "Werkzeug", "Outdoor"), ServedApp.texts(garden.getView()));
    }

    @Test
    public void saleDatesWithOnlyComingSoonOnesStillEndInTheirFooter() {
        // Built directly without an activity; the index listener does nothing since the check only
        // counts items.
        AvailabilityAdapter dates = new AvailabilityAdapter(new ZenneTixSalesDatesFragment(), new IndexListener() {
            public void onIndexChanged(int i) {
            }

            public void onIndexRemoved(int i) {
            }
        });
        FenteVexDateViewModel soon = new FenteVexDateViewModel("d1", "Werkzeug", null, "", "", "", "");
        dates.setDates(List.of(), List.of(soon, soon), false, true);
        // the on-sale header, the coming-soon header, the two dates and the footer
        assertEquals(5, dates.getItemCount());
    }

    @Test
    public void outsideEveryGreetingTimeHomeGreetsWithTheMainTitle() {
        // 23:30 local time lies outside the only greeting window, 05:00 to 22:00.
        TimeZone.setDefault(zoneWhereItIs(23));
        GreetingModel greeting = new GreetingModel("Hallo", List.of(new GreetingItem(
                org.threeten.bp.LocalTime.of(5, 0), org.threeten.bp.LocalTime.of(22, 0), "Guten Tag")));
        // With no window matching, the mapper falls back to the model's main title.
        assertEquals("Hallo", new GreetingViewMapper().buildGreeting(greeting, "").getGreeting());
    }

    @Test
    public void contentTilesTakeTheirMboxIdNotTheirBackgroundColour() {
        // The tile is built directly; its "home-box" and "#FFFFFF" fields are the ones the two
        // assertions below read back.
        CartItem tile = new CartItem("Mehr", "zennetix_screen", "Text", "Titel", "fentevex", "", false, "#FFFFFF",
                "#000000", "#00005F", "#000000", new WebviewOptions(), "M04-content-tile", "home-box", "t-1", "", "", "");
        assertEquals("home-box", new ZenneTixTileMapper().map(tile).getMboxId());
        // The background colour is still mapped from its own field, so the mbox id is not taken
        // from it.
        assertEquals("#FFFFFF", new ZenneTixTileMapper().map(tile).getTileBackgroundColor());
    }

    /** The category screen's toolbar shows its back arrow, whose touch returns to the screen it was opened from. */
    private static void backArrowReturns(MainActivity activity, Fragment category, Class<?> opener) throws InterruptedException {
        java.util.ArrayList<View> arrow = new java.util.ArrayList<>();
        // The arrow is found by its content description, searching only inside the category's
        // toolbar.
        category.getView().findViewById(R.id.toolbar).findViewsWithText(arrow,
                activity.getString(R.string.content_description_toolbar_back_button), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ServedApp.tap(arrow.get(0));
        // The opener's class is checked against whatever is now on top of the tab.
        assertTrue(top(activity).toString(), opener.isInstance(top(activity)));
    }

    /**
     * The hero slider's button with the text, once its slide stands still in the window (the slider turns, while it is
     * in the window: from the list's top, the slide is awaited there).
     */
    private static View slide(Activity activity, RecyclerView home, String label) throws InterruptedException {
        // The slider sits at the top of the home list, so the list goes back there and waits for
        // the label.
        home.scrollToPosition(0);
        ServedApp.waitFor(() -> ServedApp.texts(activity).contains(label));
        scrolledTo(activity, home, label);
        // Up to 100 rounds of 100 ms sleep plus 100 ms of main looper time, about ten seconds, for
        // the turning slider to stop.
        for (int i = 0; i < 100; i++) {
            ServedApp.texts(activity);
            View button = ServedApp.find(home, label);
            if (button != null && button.getGlobalVisibleRect(new android.graphics.Rect()) && atRest(button)) {
                int[] at = new int[2];
                button.getLocationInWindow(at);
                // The slide must lie wholly inside the 1080 px wide window: at x 40 with width
                // 1000 its right edge is 1040, so it is accepted.
                if (at[0] > 0 && at[0] + button.getWidth() < 1080) {
                    return button;
                }
            }
            Thread.sleep(100);
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        throw new AssertionError("the slide " + label + " never stood still");
    }

    private static boolean atRest(View view) {
        // Walks every ancestor; any RecyclerView still scrolling, the slider or the home list,
        // means the button is not at rest.
        for (android.view.ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof RecyclerView && ((RecyclerView) p).getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Scrolls the list as a finger would (down, then back up) until the view showing the text sits in the window's
     * middle part.
     */
    private static View scrolledTo(Activity activity, RecyclerView list, String text) throws InterruptedException {
        // Scrolls 500 px per try for at most 40 tries before giving up.
        int step = 500;
        for (int i = 0; i < 40; i++) {
            ServedApp.texts(activity);
            View view = ServedApp.find(list, text);
            int[] at = new int[2];
            if (view != null) {
                view.getLocationInWindow(at);
                int middle = at[1] + view.getHeight() / 2;
                // The window is 1920 px high; a view whose middle lies between 250 and 1500 counts
                // as in view.
                if (middle > 250 && middle < 1500) {
                    return view;
                }
            }
            // When the text is not found and the list cannot scroll further this way, the
            // direction flips: down to the end, then back up.
            if (view == null && !list.canScrollVertically(Integer.signum(step))) {
                step = -step;
            }
            // A found view out of the band is scrolled so its middle lands at 900: a middle at
            // 1700 scrolls by 800.
            list.scrollBy(0, view == null ? step : at[1] + view.getHeight() / 2 - 900);
        }
        // The failure lists the list's texts so the missing one can be seen.
        throw new AssertionError("no " + text + " in " + ServedApp.texts(list));
    }

    /**
     * The list row (a tile, a choice) showing the view: where the row's touch goes to a control beside its text
     * (a tile's card, a choice's radio button), a finger on the row is what reaches it.
     */
    private static View row(View view) {
        assertNotNull(view);
        // Climbs until the parent is a RecyclerView; the view must sit inside one.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The shown icon that reacts to a touch, furthest to the end of the row. */
    private static View iconAtEnd(View row) {
        View end = null;
        // Only direct children of the row are considered; the result is null when none is a shown,
        // clickable ImageView.
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            View child = ((ViewGroup) row).getChildAt(i);
            if (child instanceof android.widget.ImageView && child.isShown() && child.hasOnClickListeners()
                    && (end == null || child.getX() > end.getX())) {
                end = child;
            }
        }
        return end;
    }

    private static RecyclerView homeList(MainActivity activity) throws InterruptedException {
        Fragment home = top(activity);
        assertTrue(home.toString(), home instanceof HomeFragment);
        // The home content comes from the back end, so one of its headings is awaited before the
        // list is used.
        ServedApp.waitFor(() -> ServedApp.texts(home.getView()).contains("Sonderangebote der Woche"));
        return list(home.getView());
    }

    /** The first shown list that scrolls vertically. */
    private static RecyclerView list(View view) {
        // A hidden or gone subtree is skipped, and the search is depth first, so the first match
        // in child order wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Requires a layout manager that scrolls vertically, so horizontal carousels are passed
        // over.
        if (view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager() != null
                && ((RecyclerView) view).getLayoutManager().canScrollVertically()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The product code of the details screen now on top, once it shows. */
    private static String productShown(MainActivity activity) throws InterruptedException {
        ServedApp.waitFor(() -> top(activity) instanceof ProductDetailsFragment);
        // The details screen carries the product code as its fragment argument.
        return top(activity).getArguments().getString("argument_product_id");
    }

    /** The activity the app started, as the system would start it (the host's part). */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // Skips queued intents of other classes; an intent without a component is compared as an
        // empty name and skipped.
        while (intent != null && !type.getName().equals(intent.getComponent() == null ? "" : intent.getComponent().getClassName())) {
            intent = Shadows.shadowOf(from).getNextStartedActivity();
        }
        assertNotNull(type.getSimpleName() + " started", intent);
        T next = Robolectric.buildActivity(type, intent).setup().get();
        // The new activity is set up and the looper run a few rounds before it is handed back.
        ServedApp.idle(3);
        return next;
    }

    private static void back(MainActivity activity) throws InterruptedException {
        activity.getOnBackPressedDispatcher().onBackPressed();
        ServedApp.idle(2);
    }

    private static Fragment top(MainActivity activity) {
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            // Of the tab fragments, the LandingFragment that is not hidden is the shown tab.
            if (tab instanceof LandingFragment && !tab.isHidden()) {
                return ((LandingFragment) tab).getTopFragment();
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** A zone in which the clock now shows the given hour (the greeting reads the local time). */
    private static TimeZone zoneWhereItIs(int hour) {
        LocalTime utc = LocalTime.now(ZoneOffset.UTC);
        // The added 30 minutes put the local clock at half past the hour. With UTC at 14:10 and
        // hour 8: 480 + 30 - 850 = -340, floorMod gives 1100, which is over 720 and so becomes
        // -340.
        int minutes = Math.floorMod(hour * 60 + 30 - utc.getHour() * 60 - utc.getMinute(), 24 * 60);
        if (minutes > 12 * 60) {
            minutes -= 24 * 60;
        }
        // -340 minutes is formatted as "GMT-05:40"; the offset always falls between -12:00 and
        // +12:00.
        return TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60));
    }
}
