package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import app.productlist.ProductListJobTest;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** J9: the product search against the back end (stubs/backend CatalogHandler): a term's products, and none for an unknown term; typed suggestions; the recent searches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SearchJobTest {

    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
    }

    private static Activity open() throws Exception {
        Activity search = Robolectric.buildActivity(SearchActivity.class, SearchActivity.buildIntent(
                RuntimeEnvironment.getApplication(), ContentType.PRODUCT, "", false, "", false, "", false, "")).setup().get();
        ProductListJobTest.idle(30);
        return search;
    }

    @Test
    public void aSearchListsTheProductsOfItsTerm() throws Exception {
        Activity search = open();
        find(search.getWindow().getDecorView(), SearchView.class).setQuery("milch", true);
        ProductListJobTest.idle(40);
        List<String> texts = ProductListJobTest.texts(search.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Vollmilch 3,5 %") && texts.contains("Naturjoghurt"));
        assertFalse(texts.toString(), texts.contains("Vollkornbrot"));
    }

    @Test
    public void aSearchWithoutResultsListsNoProduct() throws Exception {
        Activity search = open();
        find(search.getWindow().getDecorView(), SearchView.class).setQuery("xyz", true);
        ProductListJobTest.idle(40);
        List<String> texts = ProductListJobTest.texts(search.getWindow().getDecorView());
        assertFalse(texts.toString(), texts.contains("1.45") || texts.contains("Vollmilch 3,5 %"));
    }

    @Test
    public void threeTypedLettersShowTheServedSuggestions() throws Exception {
        Activity search = open();
        find(search.getWindow().getDecorView(), SearchView.class).setQuery("mil", false);
        ProductListJobTest.idle(40);
        assertTrue(shown(search.getWindow().getDecorView(), "Vollmilch 3,5 %"));
    }

    @Test
    public void aSearchIsShownAgainWhenTheSearchReopens() throws Exception {
        find(open().getWindow().getDecorView(), SearchView.class).setQuery("quark", true);
        ProductListJobTest.idle(40);
        assertTrue(shown(open().getWindow().getDecorView(), "quark"));
    }

    /** Whether a text is on screen: shown, with a height. */
    private static boolean shown(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown() && view.getHeight() > 0;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shown(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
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
