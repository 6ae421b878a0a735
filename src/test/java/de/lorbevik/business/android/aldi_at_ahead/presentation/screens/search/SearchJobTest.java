/*
 * Runs the product search as a user reaches it from the main screen. open taps the main screen's
 * search button and builds whichever SearchActivity that tap started. type expands the search view
 * if it is collapsed and fills its text field. search also presses the keyboard's search key and
 * returns the screen's texts. Each test starts the app, opens the search and asserts on the texts
 * that the back end's products produce; the helpers are package-visible so SearchHistoryTest
 * reuses type.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import app.productlist.ProductListJobTest;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.Journey;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** J9: the product search, opened with the main screen's search button: results, no match, suggestions, recent terms. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SearchJobTest {

    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
    }

    /** The search screen the main screen's search button starts. */
    static SearchActivity open(MainActivity main) throws Exception {
        // The button lives in the main activity's private binding, reached by field name through
        // Journey.
        ServedApp.tap((View) Journey.field(Journey.field(main, "binding"), "searchButton"));
        ShadowActivity shadow = Shadows.shadowOf(main);
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        // The search may be started for a result or plainly; the plain queue is read only when
        // nothing was started for a result.
        Intent intent = forResult != null ? forResult.intent : shadow.getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ServedApp.idle(3);
        return search;
    }

    /** Taps the search field open and types the text into it. */
    static EditText type(SearchActivity search, String text) throws Exception {
        SearchView view = Journey.find(search.getWindow().getDecorView(), SearchView.class);
        // The text field inside the androidx SearchView is found by the library's own id.
        EditText field = view.findViewById(androidx.appcompat.R.id.search_src_text);
        ServedApp.texts(search);
        // A collapsed SearchView hides its text field, so the search icon is tapped first to
        // expand it.
        if (!field.isShown()) {
            ServedApp.tap(view.findViewById(androidx.appcompat.R.id.search_button));
        }
        ServedApp.texts(search);
        ServedApp.tap(field);
        field.setText(text);
        // Idling after the text is set lets suggestions appear before the caller acts on the
        // field.
        ServedApp.idle(3);
        return field;
    }

    /** Types the term and presses the keyboard's search key. */
    static List<String> search(SearchActivity search, String term) throws Exception {
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key press.
        type(search, term).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ServedApp.idle(4);
        return ServedApp.texts(search);
    }

    @Test
    public void aSearchListsTheProductsOfItsTerm() throws Exception {
        SearchActivity search = open(ServedApp.start());
        search(search, "rucksack");
        // Results come from the back end's thread, so the test waits for the row rather than a
        // fixed idle.
        ServedApp.waitFor(() -> ServedApp.texts(search).contains("Trekkingrucksack 40 l"));
        List<String> texts = ServedApp.texts(search);
        assertTrue(texts.toString(), texts.contains("Trekkingrucksack 40 l") && texts.contains("34.99"));
        // A product that does not match the term must not be listed.
        assertFalse(texts.toString(), texts.contains("Vollmilch 3,5 %"));
    }

    @Test
    public void aResultsRowOpensItsProductPage() throws Exception {
        SearchActivity search = open(ServedApp.start());
        search(search, "bohr");
        // Touching the row opens the product page, whose texts include the data sheet and basket
        // actions.
        ProductListJobTest.touch(search, "Akku-Bohrschrauber 18 V");
        ServedApp.idle(2);
        assertTrue(ServedApp.texts(search).toString(), ServedApp.texts(search).containsAll(List.of("Data sheet", "Add to basket")));
    }

    @Test
    public void aSearchWithoutMatchShowsTheNoResultsState() throws Exception {
        SearchActivity search = open(ServedApp.start());
        search(search, "zzqx");
        // the answer comes from the back end's thread: wait for it as a user would, not a fixed time
        ServedApp.waitFor(() -> ServedApp.texts(search).contains("No results for \"zzqx\""));
        ServedApp.seen(search.getWindow().getDecorView(), "No results found");
        ServedApp.seen(search.getWindow().getDecorView(), "No results for \"zzqx\"");
    }

    @Test
    public void aTypedSuggestionOpensItsResults() throws Exception {
        SearchActivity search = open(ServedApp.start());
        // Typing without submitting shows suggestions; touching one opens its results, checked by
        // name and price.
        type(search, "gart");
        ProductListJobTest.touch(search, "Gartenschere");
        ServedApp.idle(3);
        List<String> texts = ServedApp.texts(search);
        assertTrue(texts.toString(), texts.contains("9.99") && texts.contains("Gartenschere"));
    }

    @Test
    public void aSearchIsShownAgainWhenTheSearchReopens() throws Exception {
        MainActivity main = ServedApp.start();
        // Two opens from the same main screen: the term searched in the first appears among the
        // texts of the second.
        search(open(main), "quark");
        assertTrue(ServedApp.texts(open(main)).contains("quark"));
    }
}
