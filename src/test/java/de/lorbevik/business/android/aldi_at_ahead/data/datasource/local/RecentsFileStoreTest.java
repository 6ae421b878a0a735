/*
 * Checks the search-history store on a real folder: each test builds a fresh store on the
 * temporary folder's root, writes terms with addCartItem under a tab number and reads them back
 * through terms. Every Rx call is blocked on, so each write is finished before the next write or
 * read starts.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.local;

import static org.junit.Assert.assertEquals;

import app.mylist.suggestions.SearchTerm;
import app.search.usecase.ClearRecentSearchesUseCase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.ArrayList;
import java.util.List;

/** The search history's rules: three entries a tab, a repeated term moves to the front, clearing empties every tab. */
public class RecentsFileStoreTest {

    /**
     * JUnit gives each test its own empty folder, so no history carries over from one test to the
     * next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Collects a tab's term texts in the order the store hands them back, blocking on the Single.
     */
    private List<String> terms(RecentsFileStore store, int tab) {
        List<String> terms = new ArrayList<>();
        for (SearchTerm term : store.getCartItems(tab).blockingGet()) {
            terms.add(term.getTerm());
        }
        return terms;
    }

    @Test
    public void keepsTheThreeLatestTermsOfEachTabAndMovesARepeatedTermToTheFront() {
        RecentsFileStore store = new RecentsFileStore(folder.getRoot());
        // Latest first, a, b, c give c, b, a; the repeated b moves to the front, giving b, c, a; d
        // then pushes out a, giving d, b, c.
        for (String term : new String[]{"a", "b", "c", "b", "d"}) {
            store.addCartItem(0, new SearchTerm("", term)).blockingAwait();
        }
        store.addCartItem(2, new SearchTerm("4711", "Main St")).blockingAwait();

        assertEquals(List.of("d", "b", "c"), terms(store, 0));
        assertEquals(List.of("Main St"), terms(store, 2));
        // Tab 1 was never written, and it reads back as an empty list rather than an error.
        assertEquals(List.of(), terms(store, 1));
    }

    @Test
    public void clearingTheHistoryEmptiesEveryTab() {
        RecentsFileStore store = new RecentsFileStore(folder.getRoot());
        store.addCartItem(0, new SearchTerm("", "milk")).blockingAwait();
        store.addCartItem(1, new SearchTerm("", "soup")).blockingAwait();

        // The use case gets this same store, so clearing through it has to empty tab 0 and tab 1
        // alike.
        new ClearRecentSearchesUseCase(store).execute().blockingAwait();

        assertEquals(List.of(), terms(store, 0));
        assertEquals(List.of(), terms(store, 1));
    }
}
