package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.category.CategoryFragment;
import app.config2.WebviewOptions;
import app.domain.model.CartItem;
import app.greeting.GreetingItem;
import app.greeting.GreetingModel;
import app.productlist.CategoryListingFragment;
import app.zennetix.ZenneTixFragment;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Home, Shop, Preiskick and ZenneTix (J6, J7, J16, J21) against the back end (stubs/backend: pages.json,
 * categories.json, zennetix.json, preiskick.json), on a screen tall enough to lay out every row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2600dp")
public class ContentJobsTest {

    private static final TimeZone ZONE = TimeZone.getDefault();

    @BeforeClass
    public static void backEnd() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
    }

    @After
    public void zone() {
        TimeZone.setDefault(ZONE);
    }

    @Test
    public void homeGreetsForTheTimeOfDayAndATileOpensItsCategory() throws Exception {
        TimeZone.setDefault(zoneWhereItIs(8));
        MainActivity activity = start();
        HomeFragment home = (HomeFragment) top(activity);
        List<String> texts = texts(home.getView());
        assertTrue(texts.toString(), texts.contains("Guten Morgen"));
        assertTrue(texts.contains("Sonderangebote der Woche"));
        assertTrue(texts.contains("Sauber sparen"));
        assertTrue(texts.toString(), texts.toString().contains("4.99"));
        assertTrue(texts.contains("Sonderangebote"));
        assertTrue(texts.contains("Garten & Freizeit"));
        assertTrue(texts.contains("Beliebte Produkte"));
        assertTrue(texts.toString(), texts.contains("Naturjoghurt")); // the carousel's product cards show

        // the brochure icon: the configuration's brochure link, after the app's confirmation for an outside page
        home.onBrochureClick(rowOf(home.getView(), "Guten Morgen"));
        idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View button = find(dialog, activity.getString(R.string.dialog_button_title_button_two));
        while (!button.hasOnClickListeners()) {
            button = (View) button.getParent();
        }
        button.performClick();
        Intent browser = Shadows.shadowOf(activity).getNextStartedActivity();
        while (browser.getData() == null) {
            browser = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        assertTrue(browser.getDataString(), browser.getDataString().startsWith("http://127.0.0.1:8080/brochure"));

        home.onItemClick(rowOf(home.getView(), "Lebensmittel"));
        idle();
        CategoryFragment food = (CategoryFragment) top(activity);
        assertTrue(texts(food.getView()).containsAll(List.of("Milchprodukte", "Brot & Backwaren")));

        clickRow(food.getView(), "Milchprodukte");
        assertEquals("dairy", top(activity).getArguments().getString("ARGUMENT_PRODUCT_LISTING_IDENTIFIER"));
        assertTrue(top(activity) instanceof CategoryListingFragment);
    }

    @Test
    public void shopShowsItsLandingTilesWhenTheTabOpensAndALeafOpensItsList() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.second_button).performClick();
        idle();
        ShopFragment shop = (ShopFragment) top(activity);
        List<String> texts = texts(shop.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Online-Shop", "Lebensmittel", "Haushalt", "Garten & Freizeit")));

        shop.onItemClick(rowOf(shop.getView(), "Haushalt"));
        idle();
        CategoryFragment household = (CategoryFragment) top(activity);
        assertTrue(texts(household.getView()).containsAll(List.of("Küche", "Reinigung")));

        clickRow(household.getView(), "Reinigung");
        assertEquals("cleaning", top(activity).getArguments().getString("ARGUMENT_PRODUCT_LISTING_IDENTIFIER"));
    }

    @Test
    public void preiskickListsItsGroupsWithSaleDatesAndItsInformation() throws Exception {
        MainActivity activity = start();
        HomeFragment home = (HomeFragment) top(activity);
        assertTrue(texts(home.getView()).contains("Preiskick: Tiefpreise der Woche"));
        clickRow(home.getView(), "Preiskick: Tiefpreise der Woche");
        PreiskickFragment preiskick = (PreiskickFragment) top(activity);
        List<String> texts = texts(preiskick.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Lebensmittel", "Bergkäse", "2.99", "Butterzopf", "Non-Food",
                "Wasserkocher 1,7 l", "17.99", "Dinkelbrötchen", "Gartenschere", "Information", "Mehr erfahren")));
        // next week's group: its products go on sale on its first day
        LocalDate next = LocalDate.now().plusDays(5);
        assertTrue(texts.toString(), texts.toString().contains(next.getDayOfMonth() + " "
                + next.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault())));
    }

    @Test
    public void zenneTixShowsItsSaleDatesAndAThemeOpensItsCategories() throws Exception {
        MainActivity activity = start();
        HomeFragment home = (HomeFragment) top(activity);
        home.onItemClick(rowOf(home.getView(), "Sonderangebote"));
        idle();
        ZenneTixFragment zenneTix = (ZenneTixFragment) top(activity);
        List<String> texts = texts(zenneTix.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Küche, Reinigung", "Werkzeug", "Outdoor, Küche")));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.coming_soon_label))); // the coming-soon header

        zenneTix.onCategoryClicked(1);
        idle();
        CategoryFragment garden = (CategoryFragment) top(activity);
        assertTrue(texts(garden.getView()).containsAll(List.of("Werkzeug", "Outdoor")));
    }

    @Test
    public void outsideEveryGreetingTimeHomeGreetsWithTheMainTitle() {
        TimeZone.setDefault(zoneWhereItIs(23));
        GreetingModel greeting = new GreetingModel("Hallo", List.of(new GreetingItem(
                org.threeten.bp.LocalTime.of(5, 0), org.threeten.bp.LocalTime.of(22, 0), "Guten Tag")));
        assertEquals("Hallo", new GreetingViewMapper().buildGreeting(greeting, "").getGreeting());
    }

    @Test
    public void contentTilesTakeTheirMboxIdNotTheirBackgroundColour() {
        CartItem tile = new CartItem("Mehr", "zennetix_screen", "Text", "Titel", "fentevex", "", false, "#FFFFFF",
                "#000000", "#00005F", "#000000", new WebviewOptions(), "M04-content-tile", "home-box", "t-1", "", "", "");
        assertEquals("home-box", new ZenneTixTileMapper().map(tile).getMboxId());
        assertEquals("#FFFFFF", new ZenneTixTileMapper().map(tile).getTileBackgroundColor());
    }

    /** A zone in which the clock now shows the given hour (the greeting reads the local time). */
    private static TimeZone zoneWhereItIs(int hour) {
        LocalTime utc = LocalTime.now(ZoneOffset.UTC);
        int minutes = Math.floorMod(hour * 60 + 30 - utc.getHour() * 60 - utc.getMinute(), 24 * 60);
        if (minutes > 12 * 60) {
            minutes -= 24 * 60;
        }
        return TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60));
    }

    private static MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static Fragment top(MainActivity activity) {
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof LandingFragment && !tab.isHidden()) {
                return ((LandingFragment) tab).getTopFragment();
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** Taps the row of a list that shows the text (its row view or the first clickable view in it). */
    private static void clickRow(View root, String text) throws InterruptedException {
        View row = rowView(root, text);
        View target = row.hasOnClickListeners() ? row : clickable(row);
        assertNotNull("clickable " + text, target);
        target.performClick();
        idle();
    }

    private static int rowOf(View root, String text) {
        View row = rowView(root, text);
        return ((RecyclerView) row.getParent()).getChildAdapterPosition(row);
    }

    /** The row (direct child of a RecyclerView) holding a TextView with the text. */
    private static View rowView(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The app's background work (Rx io threads, the back end) runs in real time: both clocks go on together. */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }
}
