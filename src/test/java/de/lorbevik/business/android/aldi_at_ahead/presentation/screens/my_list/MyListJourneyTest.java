package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import de.lorbevik.business.android.aldi_at_ahead.Journey;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.ProductSearchFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Held;

/**
 * J11 by touch: from More, "Meine Liste", its search bar; a term typed into the search field, suggestions and the
 * typed free text tapped, "Done"; My list shows the picks at once. A signed-in user's picks go into the user's lists
 * on the back end, one is ticked off by its check box and one swiped away; a guest's stay on the device, and the
 * guest is stopped at the list limit the back end serves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MyListJourneyTest {

    private static final String ANNA = "anna.muster@example.ch";

    @BeforeClass
    public static void backEnd() throws Exception {
        Journey.backEnd();
    }

    @Test
    public void aUserPicksTwoProductsAndFreeTextsBuysTheLastTicksItAndSwipesOneAway() throws Exception {
        MainActivity main = Journey.start();
        Journey.signIn(ANNA, "Sommer2024");
        Fragment list = openMyList(main);
        ProductSearchFragment search = openSearch(main, list);
        type(search, "Joghurt");
        pick(search, "Naturjoghurt");
        type(search, "Käse");
        pick(search, "Bergkäse");
        type(search, "Zahnpasta");
        pick(search, "Zahnpasta");
        type(search, "Zitronen");
        pick(search, "Zitronen");
        type(search, "Spülmittel");
        pick(search, "Spülmittel");
        Journey.until(() -> myLists().contains("FREETEXT: Zahnpasta, Zitronen, Spülmittel"));
        assertEquals(List.of("PRODUCT: P1002, P1003", "FREETEXT: Zahnpasta, Zitronen, Spülmittel"), myLists());

        ServedApp.tap(ServedApp.find(search.requireView(), "Done"));
        assertEquals(list, ServedApp.visibleTab(main).getTopFragment());
        shows(main, "Naturjoghurt", "Bergkäse", "Zahnpasta");
        // the list fills the screen; scrolled to its end, its last row is clear of the round search button over it
        View last = row(list, "Naturjoghurt");
        int[] rowAt = new int[2];
        int[] buttonAt = new int[2];
        last.getLocationInWindow(rowAt);
        main.findViewById(R.id.search_button).getLocationInWindow(buttonAt);
        assertTrue(rowAt[1] + last.getHeight() + " > " + buttonAt[1], rowAt[1] + last.getHeight() <= buttonAt[1]);
        // the last row's basket button says what it does, and puts the product into the basket
        ServedApp.tap(ServedApp.find(last, "Buy"));
        Journey.until(() -> ServedApp.texts(main.findViewById(R.id.third_button)).contains("1"));
        // Anna's cart holds exactly P1002 x1 (the add posts +1); the row shows its bin, 1 and a live +; the basket badge 1
        assertTrue(Held.carts().toString(), Held.carts().stream().anyMatch(cart -> cart.endsWith(ANNA + ": P1002 x1")));
        View bought = row(list, "Naturjoghurt");
        View plus = bought.findViewById(R.id.addButton);
        ServedApp.seen(bought.findViewById(R.id.removeButton));
        ServedApp.seen(plus);
        assertTrue(ServedApp.texts(bought) + " + enabled " + plus.isEnabled(), ServedApp.texts(bought).contains("1") && plus.isEnabled());
        assertTrue(ServedApp.texts(main.findViewById(R.id.third_button)).contains("1"));
        ServedApp.tap(Journey.find(row(list, "Naturjoghurt"), CompoundButton.class));
        Journey.until(() -> myLists().get(0).contains("P1002 ticked"));
        swipeAway(row(list, "Bergkäse"));
        Journey.until(() -> !myLists().get(0).contains("P1003"));
        assertEquals(List.of("PRODUCT: P1002 ticked", "FREETEXT: Zahnpasta, Zitronen, Spülmittel"), myLists());
        List<String> shown = ServedApp.texts(main);
        assertTrue(shown.toString(), shown.containsAll(List.of("Naturjoghurt", "Zahnpasta")) && !shown.contains("Bergkäse"));
    }

    @Test
    public void aGuestPicksUpToTheServedLimitAndIsStoppedThere() throws Exception {
        backend.Backend.reset();
        JsonObject menu = (JsonObject) Journey.field(area("ConfigHandler"), "navigationMenu");
        menu.getAsJsonObject("configurationRuntime").getAsJsonObject("otherConfiguration").addProperty("mylistItemLimit", 3);
        MainActivity main = ServedApp.start();
        Fragment list = openMyList(main);
        ProductSearchFragment search = openSearch(main, list);
        type(search, "Brot");
        pick(search, "Vollkornbrot");
        pick(search, "Brot");
        type(search, "Reiniger");
        pick(search, "Allzweckreiniger");
        type(search, "Rucksack");
        pick(search, "Trekkingrucksack 40 l");

        ServedApp.tap(ServedApp.find(search.requireView(), "Done"));
        shows(main, "Vollkornbrot", "Brot", "Allzweckreiniger");
        assertFalse(ServedApp.texts(main).contains("Trekkingrucksack 40 l"));
    }

    /** The More tab, then its "Meine Liste" row. */
    private static Fragment openMyList(MainActivity main) throws Exception {
        ServedApp.texts(main);
        ServedApp.tap(main.findViewById(R.id.fifth_button));
        ServedApp.texts(main);
        ServedApp.tap(ServedApp.find(main.getWindow().getDecorView(), "Meine Liste"));
        Fragment list = ServedApp.visibleTab(main).getTopFragment();
        assertTrue(list instanceof MyListFragment);
        return list;
    }

    /** My list's search bar, then the search screen's field (it keeps the screen open once laid out). */
    private static ProductSearchFragment openSearch(MainActivity main, Fragment list) throws Exception {
        ServedApp.texts(main);
        ServedApp.tap(ServedApp.find(list.requireView(), "Search"));
        ServedApp.texts(main);
        Fragment search = ServedApp.visibleTab(main).getTopFragment();
        assertTrue(search.toString(), search instanceof ProductSearchFragment);
        ServedApp.tap(search.requireView().findViewById(R.id.text_input));
        return (ProductSearchFragment) search;
    }

    /** Types the term into the shown field and waits for its suggestions (the typed term is the first row). */
    private static void type(ProductSearchFragment search, String term) throws Exception {
        EditText field = search.requireView().findViewById(R.id.text_input);
        assertTrue(field.isShown() && field.getWidth() > 0);
        field.setText(term);
        ServedApp.idle(3);
    }

    /** Taps the suggestion row showing the name, then waits for the pick to be saved. */
    private static void pick(ProductSearchFragment search, String name) throws Exception {
        ServedApp.tap(suggestion(search, name));
        ServedApp.idle(3);
    }

    private static View suggestion(ProductSearchFragment search, String name) {
        RecyclerView rows = search.requireView().findViewById(R.id.suggestion_recycler);
        for (int position = 0; position < rows.getAdapter().getItemCount(); position++) {
            rows.scrollToPosition(position);
            ServedApp.texts(search.requireActivity());
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
            View shown = holder == null ? null : ServedApp.find(holder.itemView, name);
            if (shown != null) {
                return shown;
            }
        }
        throw new AssertionError("no suggestion " + name + " in " + ServedApp.texts(search.requireActivity()));
    }

    private static View row(Fragment list, String name) {
        RecyclerView rows = list.requireView().findViewById(R.id.list);
        for (int position = 0; position < rows.getAdapter().getItemCount(); position++) {
            rows.scrollToPosition(position);
            ServedApp.texts(list.requireActivity());
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
            if (holder != null && ServedApp.find(holder.itemView, name) != null) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** A finger's left swipe across the row (down, moves, up). */
    private static void swipeAway(View row) throws InterruptedException {
        View rows = (View) row.getParent();
        float x = row.getLeft() + row.getWidth() * 0.9f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            rows.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16, MotionEvent.ACTION_MOVE, x - i * 45, y, 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(time, time + 400, MotionEvent.ACTION_UP, x - 900, y, 0));
        ServedApp.idle(3);
    }

    private static void shows(MainActivity main, String... names) {
        List<String> shown = ServedApp.texts(main);
        assertTrue(shown.toString(), shown.containsAll(List.of(names)));
    }

    /** Anna's product and free-text lists on the back end (other lists, such as saved recipes, aside). */
    private static List<String> myLists() {
        List<String> lists = new ArrayList<>(Held.wishlists(ANNA));
        lists.removeIf(line -> !line.startsWith("PRODUCT") && !line.startsWith("FREETEXT"));
        return lists;
    }

    /** The back end's area of that class, as it serves now. */
    private static Object area(String name) throws ReflectiveOperationException {
        java.lang.reflect.Field areas = backend.Backend.class.getDeclaredField("areas");
        areas.setAccessible(true);
        for (Object area : (List<?>) areas.get(null)) {
            if (area.getClass().getSimpleName().equals(name)) {
                return area;
            }
        }
        throw new AssertionError(name);
    }
}
