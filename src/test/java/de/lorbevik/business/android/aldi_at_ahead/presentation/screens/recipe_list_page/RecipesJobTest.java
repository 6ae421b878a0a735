package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import static de.lorbevik.business.android.aldi_at_ahead.ServedApp.idle;
import static de.lorbevik.business.android.aldi_at_ahead.ServedApp.show;
import static de.lorbevik.business.android.aldi_at_ahead.ServedApp.texts;
import static de.lorbevik.business.android.aldi_at_ahead.ServedApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import app.mylist.model.ProductItem;

import backend.Held;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.Journey;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.ProductListAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FacetValue;

import kotlin.Lazy;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import recipe.IngredientsFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * J15, recipes against the back end (recipes.json, recipe-categories.json): the landing's tile, a category's
 * recipes in the order chosen, and a recipe's method, ingredients and nutrition tabs, as a guest; a recipe saved
 * to My recipes by a signed-in user, and a guest's ingredients added to the list kept on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipesJobTest {

    private static final String ANNA = "anna.muster@example.ch";

    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
    }

    @Test
    public void aGuestBrowsesACategoryInTheChosenOrderAndReadsARecipesTabs() throws Exception {
        MainActivity main = ServedApp.start();
        show(main, new RecipesFragment());
        assertTrue(texts(main).toString(), texts(main).contains("Alle Rezepte"));

        RecipeListWithMboxFragment list = show(main, RecipeListWithMboxFragment.newInstance("recipes-main", "Hauptgerichte", ""));
        assertTrue(texts(main).toString(), texts(main).contains("Hauptgerichte"));
        // the first page's rows show before any sort is chosen
        assertTrue(texts(main).toString(), texts(main).contains("Käsespätzle") && texts(main).contains("Gemüsecurry"));
        // the sort screen hands its choice to the presenter
        list.presenter.selectCategory(new FacetValue("name-asc", "Name A-Z", true));
        idle(3);
        assertEquals(List.of("Gemüsecurry", "Käsespätzle"), names(list));
        list.presenter.selectCategory(new FacetValue("relevance", "Relevanz", true));
        idle(3);
        assertEquals(List.of("Käsespätzle", "Gemüsecurry"), names(list));
        assertTrue(texts(main).toString(), texts(main).contains("Hauptgerichte"));
        List<String> texts;

        show(main, RecipeDetailsPageFragment.newInstance("R102"));
        texts = texts(main);
        // the page lays its views out one under another: the tabs sit below the recipe's header
        assertTrue(find(main.getWindow().getDecorView(), TabLayout.class).getTop() > 0);
        assertTrue(texts.toString(), texts.contains("Currypaste und Joghurt einrühren und 10 Minuten köcheln lassen."));
        tab(main, 1);
        texts = texts(main);
        assertTrue(texts.toString(), texts.contains("150 g Naturjoghurt") && texts.contains("Pfanne"));
        tab(main, 2);
        texts = texts(main);
        assertTrue(texts.toString(), texts.contains("Energie") && texts.contains("520.0 kcal"));
    }

    @Test
    public void aUserSavesARecipeWithTheHeartAndFindsItInMyRecipes() throws Exception {
        MainActivity main = Journey.start();
        Journey.signIn(ANNA, "Sommer2024");
        RecipeDetailsPageFragment details = show(main, RecipeDetailsPageFragment.newInstance("R102"));
        ((View) Journey.field(Journey.field(details, "binding"), "favouriteButton")).performClick();
        waitFor(() -> Held.wishlists(ANNA).contains("RECIPE: R102"));
        idle(3); // the app reloads the saved list after the save; My recipes reads that copy

        show(main, FavouriteRecipesFragment.Factory.newInstance("Meine Rezepte"));
        assertTrue(texts(main).toString(), texts(main).contains("Gemüsecurry"));
    }

    @Test
    public void aGuestAddsARecipesIngredientsToTheListOnTheDevice() throws Exception {
        MainActivity main = Journey.start();
        RecipeDetailsPageFragment details = show(main, RecipeDetailsPageFragment.newInstance("R102"));
        tab(main, 1);
        IngredientsFragment ingredients = child(details, IngredientsFragment.class);
        ((View) Journey.field(Journey.field(ingredients, "binding"), "secondaryButton")).performClick();
        idle(3);

        // My list holds the ingredients as free texts
        MyListFragment list = show(main, new MyListFragment());
        List<String> rows = new ArrayList<>();
        for (ProductItem item : ((ProductListAdapter) ((Lazy<?>) Journey.field(list, "adapter$delegate")).getValue()).getProducts()) {
            rows.add(item.getLabel());
        }
        assertTrue(rows.toString(), rows.contains("150 g Naturjoghurt") && rows.contains("150 g Reis"));
    }

    /** The recipes the list's rows show (after the first row, the result count). */
    private static List<String> names(RecipeListWithMboxFragment list) throws Exception {
        Field items = RecipeListPresenter.class.getDeclaredField("items");
        items.setAccessible(true);
        List<String> names = new ArrayList<>();
        for (Object item : (List<?>) items.get(list.presenter)) {
            String name = ((ProductBadgeItem) item).getName();
            if (name != null && !name.isEmpty()) {
                names.add(name);
            }
        }
        return names;
    }

    private static void tab(MainActivity main, int index) throws InterruptedException {
        find(main.getWindow().getDecorView(), TabLayout.class).getTabAt(index).select();
        idle(2);
    }

    static <T> T child(Fragment parent, Class<T> type) {
        for (Fragment shown : parent.getChildFragmentManager().getFragments()) {
            T found = type.isInstance(shown) ? type.cast(shown) : child(shown, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
