package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.mylist.model.ProductItem;

import de.lorbevik.business.android.aldi_at_ahead.Journey;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.ProductSearchFragment;

import facet.FacetItem;

import kotlin.Lazy;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Held;

/**
 * J11 for a signed-in user: two products and a free text picked on the My list search screen go into the user's
 * lists on the back end; on My list one is ticked off and one removed, and the back end holds the result.
 */
@RunWith(RobolectricTestRunner.class)
public class MyListJourneyTest {

    private static final String ANNA = "anna.muster@example.ch";

    @BeforeClass
    public static void backEnd() throws Exception {
        Journey.backEnd();
    }

    @Test
    public void aUserAddsTwoProductsAndAFreeTextTicksOneAndRemovesOne() throws Exception {
        MainActivity main = Journey.start();
        Journey.signIn(ANNA, "Sommer2024");
        LandingFragment tab = (LandingFragment) main.getSupportFragmentManager().findFragmentByTag("navigationTabItem0");
        ProductSearchFragment search = ProductSearchFragment.Companion.newInstance(Collections.emptyList(), false);
        tab.onChildFragmentShown(search, "my_list_search");
        Journey.idle();
        pick(search, new FacetItem("P1001", "Vollmilch 3,5 %", "", "PRODUCT", true, 1), "P1001");
        pick(search, new FacetItem("P1003", "Bergkäse", "", "PRODUCT", true, 2), "P1003");
        pick(search, new FacetItem("0", "Zahnpasta", "", "FREETEXT", true, 0), "Zahnpasta");
        assertEquals(List.of("PRODUCT: P1001, P1003", "FREETEXT: Zahnpasta"), myLists());

        MyListFragment list = new MyListFragment();
        tab.onChildFragmentShown(list, "my_list");
        Journey.idle();
        shows(list, "Zahnpasta", "Bergkäse");
        list.myListPresenter.onItemSelected(position(list, "P1001"), true, item(list, "P1001"));
        Journey.until(() -> myLists().get(0).contains("P1001 ticked"));
        list.myListPresenter.onItemDeleteClicked(position(list, "P1003"), item(list, "P1003"));
        Journey.until(() -> !myLists().get(0).contains("P1003"));
        Journey.idle();
        assertEquals(List.of("PRODUCT: P1001 ticked", "FREETEXT: Zahnpasta"), myLists());
        assertTrue(describe(list).toString(), !describe(list).toString().contains("P1003"));
        shows(list, "Zahnpasta", "Vollmilch 3,5 %");
        assertTrue(Journey.texts(list.requireView()).toString(), !Journey.texts(list.requireView()).contains("Bergkäse"));
    }

    @Test
    public void aGuestAddsTwoProductsAndAFreeTextTicksOneAndRemovesOne() throws Exception {
        MainActivity main = Journey.start();
        LandingFragment tab = (LandingFragment) main.getSupportFragmentManager().findFragmentByTag("navigationTabItem0");
        ProductSearchFragment search = ProductSearchFragment.Companion.newInstance(Collections.emptyList(), false);
        tab.onChildFragmentShown(search, "my_list_search");
        Journey.idle();
        for (FacetItem item : List.of(new FacetItem("P1001", "Vollmilch 3,5 %", "", "PRODUCT", true, 1),
                new FacetItem("P1003", "Bergkäse", "", "PRODUCT", true, 2), new FacetItem("0", "Zahnpasta", "", "FREETEXT", true, 0))) {
            search.presenter.onSelectionChanged(item.getPosition(), true, item);
            Journey.idle();
        }

        MyListFragment list = new MyListFragment();
        tab.onChildFragmentShown(list, "my_list");
        Journey.idle();
        assertEquals(List.of("P1001", "P1003", "Zahnpasta"), sorted(describe(list)));
        shows(list, "Zahnpasta", "Bergkäse");
        list.myListPresenter.onItemSelected(position(list, "P1001"), true, item(list, "P1001"));
        Journey.idle();
        list.myListPresenter.onItemDeleteClicked(position(list, "P1003"), item(list, "P1003"));
        Journey.idle();
        list.myListPresenter.loadWishlistData(false);
        Journey.idle();
        assertEquals(List.of("P1001 ticked", "Zahnpasta"), sorted(describe(list)));
        shows(list, "Zahnpasta", "Vollmilch 3,5 %");
        assertEquals(List.of(), Held.wishlists(ANNA));
    }

    /** Anna's product and free-text lists on the back end (other lists, such as saved recipes, aside). */
    private static List<String> myLists() {
        List<String> lists = new ArrayList<>(Held.wishlists(ANNA));
        lists.removeIf(list -> !list.startsWith("PRODUCT") && !list.startsWith("FREETEXT"));
        return lists;
    }

    private static List<String> sorted(List<String> rows) {
        List<String> sorted = new ArrayList<>(rows);
        sorted.removeIf(row -> row.startsWith("("));
        Collections.sort(sorted);
        return sorted;
    }

    /** Checks that My list draws the row names (the texts on screen, not only the adapter's items). */
    private static void shows(MyListFragment list, String... names) {
        List<String> texts = Journey.texts(list.requireView());
        assertTrue(texts.toString(), texts.containsAll(List.of(names)));
    }

    /** Ticks a suggestion on the search screen, as its check box does. */
    private static void pick(ProductSearchFragment search, FacetItem item, String held) throws Exception {
        search.presenter.onSelectionChanged(item.getPosition(), true, item);
        Journey.until(() -> Held.wishlists(ANNA).toString().contains(held));
    }

    @SuppressWarnings("unchecked")
    private static List<ProductItem> items(MyListFragment list) throws Exception {
        return ((ProductListAdapter) ((Lazy<Object>) Journey.field(list, "adapter$delegate")).getValue()).getProducts();
    }

    private static List<String> describe(MyListFragment list) throws Exception {
        List<String> rows = new ArrayList<>();
        for (ProductItem item : items(list)) {
            String type = item.getContentType();
            rows.add("PRODUCT".equals(type) ? item.getCode() + (item.isSelected() ? " ticked" : "")
                    : "FREETEXT".equals(type) ? item.getLabel() + (item.isSelected() ? " ticked" : "") : "(" + type + ")");
        }
        return rows;
    }

    private static int position(MyListFragment list, String code) throws Exception {
        for (int i = 0; i < items(list).size(); i++) {
            if (describe(list).get(i).replace(" ticked", "").equals(code)) {
                return i;
            }
        }
        throw new AssertionError(code + " is not on My list: " + describe(list));
    }

    private static ProductItem item(MyListFragment list, String code) throws Exception {
        return items(list).get(position(list, code));
    }
}
