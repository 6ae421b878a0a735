package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A product search opens its result list and is kept, most recent first, in the product search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @BeforeClass
    public static void keyStore() {
        FakeAndroidKeyStore.install();
    }

    @Test
    public void aProductSearchShowsItsResultsAndIsRemembered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SearchActivity first = search(app, "bread");
        assertNotNull(first.getSupportFragmentManager().findFragmentByTag("search_result_product_list"));
        search(app, "milk");

        List<String> terms = new ArrayList<>();
        for (SearchTerm term : new RecentsFileStore(app.getFilesDir()).getCartItems(0).blockingGet()) {
            terms.add(term.getTerm());
        }
        assertEquals(List.of("milk", "bread"), terms);
        assertEquals(0, new RecentsFileStore(app.getFilesDir()).getCartItems(1).blockingGet().size());
    }

    private static SearchActivity search(Application app, String term) throws InterruptedException {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                SearchActivity.buildIntent(app, ContentType.PRODUCT, term, false, null, false, "", false, null)).setup().get();
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        return activity;
    }
}
