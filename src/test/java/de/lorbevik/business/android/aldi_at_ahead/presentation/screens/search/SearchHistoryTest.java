/*
 * Checks that a search started through SearchActivity's intent lands in its tab's result fragment
 * and is stored in that tab's history. search builds and sets up the activity for a tab and term,
 * and idle lets work from other threads reach the main thread. The history is read back through a
 * fresh RecentsFileStore on the app's files directory: index 0 holds the product tab's terms,
 * index 1 the recipe tab's, newest first.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.inputmethod.EditorInfo;

import app.productlist.ProductListJobTest;

import app.mylist.suggestions.SearchTerm;
import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.RecentsFileStore;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A search opens the result list of its tab and is kept, most recent first, in that tab's search history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SearchHistoryTest {

    @BeforeClass
    public static void keyStore() throws Exception {
        FakeAndroidKeyStore.install();
        // online only while the back end answers the app's connectivity ping
        backend.Backend.ensureRunning();
    }

    @Test
    public void aProductSearchShowsItsResultsAndIsRemembered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A term passed in the intent opens the product result list at once.
        SearchActivity first = search(app, ContentType.PRODUCT, "bread");
        assertNotNull(first.getSupportFragmentManager().findFragmentByTag("search_result_product_list"));
        search(app, ContentType.PRODUCT, "milk");

        // A fresh store reads what was written to disk; milk, searched last, comes first.
        List<String> terms = new ArrayList<>();
        for (SearchTerm term : new RecentsFileStore(app.getFilesDir()).getCartItems(0).blockingGet()) {
            terms.add(term.getTerm());
        }
        assertEquals(List.of("milk", "bread"), terms);
        // Product searches leave the recipe tab's history empty.
        assertEquals(0, new RecentsFileStore(app.getFilesDir()).getCartItems(1).blockingGet().size());
    }

    @Test
    public void aTermSubmittedOnTheSearchPageOpensTheResultsOfItsTabAndIsRemembered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An empty term opens the search page without results, so the term is then submitted from
        // the field with the keyboard's search action.
        SearchActivity products = search(app, ContentType.PRODUCT, "");
        SearchJobTest.type(products, "milk").onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertNotNull(products.getSupportFragmentManager().findFragmentByTag("search_result_product_list"));
        assertNull(products.getSupportFragmentManager().findFragmentByTag("search_result_recipe_list"));

        SearchActivity recipes = search(app, ContentType.PRODUCT, "");
        // Switching to the Recipes tab first sends the submitted term to the recipe result list
        // and the recipe history.
        ProductListJobTest.touch(recipes, "Recipes");
        SearchJobTest.type(recipes, "soup").onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertNotNull(recipes.getSupportFragmentManager().findFragmentByTag("search_result_recipe_list"));
        assertEquals("soup", new RecentsFileStore(app.getFilesDir()).getCartItems(1).blockingGet().get(0).getTerm());
    }

    private static SearchActivity search(Application app, ContentType tab, String term) throws InterruptedException {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                SearchActivity.buildIntent(app, tab, term, false, null, false, "", false, null)).setup().get();
        idle();
        return activity;
    }

    private static void idle() throws InterruptedException {
        // Ten rounds of advancing the main looper by 100 ms and sleeping 100 ms of real time,
        // about one second in all, so answers posted from other threads get handled.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }
}
