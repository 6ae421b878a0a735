package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import static de.lorbevik.business.android.aldi_at_ahead.ServedApp.idle;
import static de.lorbevik.business.android.aldi_at_ahead.ServedApp.show;
import static de.lorbevik.business.android.aldi_at_ahead.ServedApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FacetValue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * J15, recipes against the back end (recipes.json, recipe-categories.json): the landing's tile, a category's
 * recipes in the order chosen, and a recipe's method, ingredients and nutrition tabs, as a guest.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipesJobTest {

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
        assertTrue(texts.toString(), texts.contains("Currypaste und Joghurt einrühren und 10 Minuten köcheln lassen."));
        tab(main, 1);
        texts = texts(main);
        assertTrue(texts.toString(), texts.contains("150 g Naturjoghurt") && texts.contains("Pfanne"));
        tab(main, 2);
        texts = texts(main);
        assertTrue(texts.toString(), texts.contains("Energie") && texts.contains("520.0 kcal"));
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
