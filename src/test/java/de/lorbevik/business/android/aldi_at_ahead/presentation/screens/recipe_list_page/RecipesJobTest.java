package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import static de.lorbevik.business.android.aldi_at_ahead.ServedApp.idle;
import static de.lorbevik.business.android.aldi_at_ahead.ServedApp.tap;
import static de.lorbevik.business.android.aldi_at_ahead.ServedApp.texts;
import static de.lorbevik.business.android.aldi_at_ahead.ServedApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static app.productlist.ProductListJobTest.handBack;
import static app.productlist.ProductListJobTest.next;
import static app.productlist.ProductListJobTest.touch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import backend.Held;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.Journey;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * J15, recipes against the back end (recipes.json, the recipes landing of pages.json), touched as a user does from
 * the Recipes tab: the landing's start tile, button and category tile into a list and a recipe, a time filter with no
 * match, a recipe card of the landing's carousel, a recipe's name, tabs and a related recipe opened; a recipe saved
 * with the heart by a signed-in user and found through the landing's end tile in My recipes, a recipe's product
 * put in a guest's basket from its basket bar, and a guest's ingredients added to the list kept on the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class RecipesJobTest {

    private static final String ANNA = "anna.muster@example.ch";

    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
    }

    @Test
    public void aGuestGoesFromTheLandingsStartTileAndButtonToARecipeAndOpensARelatedRecipe() throws Exception {
        MainActivity main = ServedApp.start();
        tapText(main, "Rezepte");
        // the start tile (the landing's first "Alle Rezepte") opens the whole list
        tapText(main, "Alle Rezepte");
        List<String> list = texts(main);
        assertTrue(list.toString(), list.contains("6 results") && list.contains("Käsespätzle") && list.contains("Gemüsecurry"));
        // back on the landing, its button still opens the list
        tapText(main, "Rezepte");
        tapText(main, "Rezepte ansehen");
        assertTrue(texts(main).toString(), texts(main).contains("6 results"));

        tapText(main, "Käsespätzle");
        List<String> page = texts(main);
        assertTrue(page.toString(), page.contains("Käsespätzle") && page.contains("Hausgemachte Spätzle mit Bergkäse und Röstzwiebeln."));
        assertFalse(page.toString(), page.contains("Minimum order: 0"));
        // no product of its own: no basket bar, no Add
        assertFalse(page.toString(), page.contains("Add"));
        // the other recipes of its category, below the method
        reveal(ServedApp.find(main.getWindow().getDecorView(), "Related recipes"));
        assertTrue(texts(main).toString(), texts(main).containsAll(List.of("Related recipes", "Gemüsecurry", "Älplermagronen")));
        // a related card's touch opens that recipe
        tapText(main, "Gemüsecurry");
        assertTrue(texts(main).toString(), texts(main).contains("Currypaste und Joghurt einrühren und 10 Minuten köcheln lassen."));
    }

    @Test
    public void aGuestOpensACategoryFromItsTileAndARecipeFromTheCarousel() throws Exception {
        MainActivity main = ServedApp.start();
        tapText(main, "Rezepte");
        // the category tile's title lies under its card, which takes the touch
        List<View> titles = new ArrayList<>();
        all(main.getWindow().getDecorView(), "Alle Rezepte", titles);
        tap(((ViewGroup) titles.get(titles.size() - 1).getParent()).findViewById(R.id.cardView));
        tapText(main, "Salate");
        assertTrue(texts(main).toString(), texts(main).containsAll(List.of("Salate", "Brotsalat", "Kartoffelsalat")));

        // a total time of 21 to 34 minutes, which no salad takes: no earlier row stays under the chip
        touch(main, "Filter");
        ShadowActivity.IntentForResult filterRequest = Shadows.shadowOf(main).getNextStartedActivityForResult();
        Activity filter = next(filterRequest);
        touch(filter, "Zubereitungszeit");
        ShadowActivity.IntentForResult sliderRequest = Shadows.shadowOf(filter).getNextStartedActivityForResult();
        Activity slider = next(sliderRequest);
        // the range bar's stand-in draws no thumbs: its values are set as a drag ends
        Journey.find(slider.getWindow().getDecorView(), CrystalRangeSeekbar.class).setMinStartValue(21).setMaxStartValue(34).apply();
        touch(slider, "Apply filters");
        handBack(filter, sliderRequest, slider);
        tap(filter.findViewById(R.id.filter_apply_button));
        handBack(main, filterRequest, filter);
        List<String> none = texts(main);
        assertTrue(none.toString(), none.contains("Salate") && none.contains(" 21 -  34"));
        assertFalse(none.toString(), none.contains("Brotsalat") || none.contains("Kartoffelsalat") || none.contains("Linsensalat"));

        tapText(main, "Rezepte");
        tapText(main, "Gemüsecurry");
        assertTrue(texts(main).toString(), texts(main).contains("Currypaste und Joghurt einrühren und 10 Minuten köcheln lassen."));
        tapText(main, "Details");
        assertTrue(texts(main).toString(), texts(main).contains("Energie") && texts(main).contains("520.0 kcal"));
    }

    @Test
    public void aUserSavesARecipeWithTheHeartAndFindsItInMyRecipes() throws Exception {
        MainActivity main = Journey.start();
        Journey.signIn(ANNA, "Sommer2024");
        tapText(main, "Rezepte");
        tapText(main, "Gemüsecurry");
        tapText(main, "Save to favourites");
        waitFor(() -> Held.wishlists(ANNA).contains("RECIPE: R102"));
        idle(3); // the app reloads the saved list after the save; My recipes reads that copy
        assertTrue(texts(main).toString(), texts(main).contains("Saved to favourites"));
        // a related card's heart saves that recipe
        View card = ServedApp.find(main.getWindow().getDecorView(), "Käsespätzle");
        reveal(card);
        texts(main);
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        ViewGroup content = (ViewGroup) ((ViewGroup) card).getChildAt(0);
        View heart = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            heart = child instanceof ImageView && child.isShown() && child.hasOnClickListeners() ? child : heart;
        }
        tap(heart);
        waitFor(() -> Held.wishlists(ANNA).toString().contains("R101"));
        idle(3);
        // the card keeps its total time
        View saved = (View) ServedApp.find(main.getWindow().getDecorView(), "Käsespätzle").getParent();
        assertTrue(texts(saved).toString(), texts(saved).contains("45 minutes"));

        // the landing's end tile opens My recipes
        tapText(main, "Rezepte");
        tapText(main, "Meine Rezepte");
        assertTrue(ServedApp.visibleTab(main).getTopFragment() instanceof FavouriteRecipesFragment);
        assertTrue(texts(main).toString(), texts(main).containsAll(List.of("Gemüsecurry", "Käsespätzle")));
    }

    @Test
    public void aGuestAddsARecipesIngredientsToTheListOnTheDevice() throws Exception {
        MainActivity main = Journey.start();
        tapText(main, "Rezepte");
        tapText(main, "Gemüsecurry");
        // its product (Naturjoghurt) gets the basket bar: Add puts one in the guest's basket, again raises it
        View add = ServedApp.seen(main.getWindow().getDecorView(), "Add");
        ServedApp.seen((View) add.getParent(), "Add to basket");
        tap(add);
        waitFor(() -> Held.carts().toString().contains("P1002 x1"));
        tap(add);
        waitFor(() -> Held.carts().toString().contains("P1002 x2"));
        // a guest's heart gets the error message, and the guest keeps the session
        tapText(main, "Save to favourites");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ServedApp.seen(dialog, "This content is not available right now.");
        tap(ServedApp.seen(dialog, "OK"));
        for (Intent started; (started = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(started.toString(), started.toString().contains(SessionExpiredActivity.class.getSimpleName()));
        }
        tapText(main, "Ingredients");
        tapText(main, "Add all ingredients to my list");

        // My list holds the ingredients as free texts
        tapText(main, "Mehr");
        tapText(main, "Meine Liste");
        assertTrue(texts(main).toString(), texts(main).containsAll(List.of("150 g Naturjoghurt", "150 g Reis")));
    }

    @Test
    public void aRecipeSearchWithNoHitsShowsNoResults() throws Exception {
        MainActivity main = ServedApp.start();
        tapText(main, "Rezepte");
        // on the Recipes tab, the search button opens the search on its recipe tab
        tap((View) Journey.field(Journey.field(main, "binding"), "searchButton"));
        Activity search = next(Shadows.shadowOf(main).getNextStartedActivityForResult());
        // the search field shows open; a term no recipe holds, sent with the keyboard's search key
        SearchView bar = Journey.find(search.getWindow().getDecorView(), SearchView.class);
        EditText field = bar.findViewById(androidx.appcompat.R.id.search_src_text);
        tap(field);
        field.setText("zzqx");
        idle(2);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(4);
        // the term's list, with no recipe in it and no message
        assertEquals(List.of("zzqx", "Filter", "Sort"), texts(search));
        // the answer's total time facet still reaches the filter
        touch(search, "Filter");
        ShadowActivity.IntentForResult filterRequest = Shadows.shadowOf(search).getNextStartedActivityForResult();
        assertNotNull("the filter did not open", filterRequest);
        Activity filter = next(filterRequest);
        assertTrue(texts(filter).toString(), texts(filter).contains("Zubereitungszeit"));
    }

    /** Scrolls the view showing the text into the window, as a user swipes, and touches it. */
    public static void tapText(Activity activity, String text) throws InterruptedException {
        texts(activity);
        View view = ServedApp.find(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " in " + texts(activity), view);
        reveal(view);
        texts(activity);
        tap(view);
        idle(2);
    }

    /** Swipes the nearest list or scrolling page holding the view until the view stands in its upper third. */
    public static void reveal(View view) {
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            View scrolling = (View) parent;
            if (scrolling.canScrollVertically(1) || scrolling.canScrollVertically(-1)) {
                int[] at = new int[2];
                int[] top = new int[2];
                view.getLocationInWindow(at);
                scrolling.getLocationInWindow(top);
                scrolling.scrollBy(0, at[1] - top[1] - scrolling.getHeight() / 3);
                return;
            }
        }
    }

    private static void all(View view, String text, List<View> found) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all(((ViewGroup) view).getChildAt(i), text, found);
        }
    }
}
