/*
 * Checks four product-list helpers, one per test, under Robolectric with a bare Application. The
 * helpers are: copying a list-page sort label onto matching config options, testing whether a sort
 * option is present by its code, deselecting a facet value by name, and the filter adapter's
 * redraw when a facet's values shrink. Each test builds its own inputs and reads results back from
 * those same objects, so no test depends on another.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.config.ProductSortDataModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.SelectionFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FacetValue;

/** The product list page's sort-option and facet rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SortAndFacetRulesTest {

    @Test
    public void plpOptionCopiesEveryMatchingConfigOptionWithThePlpLabel() {
        List<FacetValue> config = Arrays.asList(new FacetValue("price-asc", "Price", true), new FacetValue("name", "Name", false));
        List<FacetValue> target = new ArrayList<>();
        new PlpOptionApplier(config, target).applyPlpOption(new ProductSortDataModel("price-asc", "Lowest price"));
        // Only "price-asc" matches the given code, so one of the two config entries reaches
        // target; "name" is left out.
        assertEquals(1, target.size());
        assertEquals("Lowest price", target.get(0).getLabel());
        assertTrue(target.get(0).isSelected());
        // the config option itself is relabelled too
        assertEquals("Lowest price", config.get(0).getLabel());
    }

    @Test
    public void sortOptionIsContainedOnlyByExactCode() {
        SortOptionContainsPredicate predicate = new SortOptionContainsPredicate(Arrays.asList(new FacetValue("name", "Name", false)));
        assertTrue(predicate.contains(new ProductSortDataModel("name", "x")));
        // "Name" differs from "name" only in case and is rejected, so this lookup is
        // case-sensitive, unlike the deselector below.
        assertFalse(predicate.contains(new ProductSortDataModel("Name", "x")));
    }

    @Test
    public void facetValueIsDeselectedWhenItsNameMatchesIgnoringCase() {
        FacetOption matching = new FacetOption("brand", "ALDI", true);
        FacetOption other = new FacetOption("brand", "Other", true);
        // The lowercase "aldi" still matches "ALDI"; "Other" does not, so only the first option
        // flips to unselected.
        FacetValueDeselector deselector = new FacetValueDeselector("aldi");
        deselector.deselectIfNameMatches(matching);
        deselector.deselectIfNameMatches(other);
        assertFalse(matching.isSelected());
        assertTrue(other.isSelected());
    }

    @Test
    public void filterRowIsRedrawnWhenItsFacetLosesValues() throws Exception {
        // The click callback does nothing; only the adapter's change notifications matter here.
        FilterAdapter adapter = new FilterAdapter(position -> { });
        int[] changed = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                // Sums the rows over every change notification, so the expected 1 means exactly
                // one row was redrawn.
                changed[0] += itemCount;
            }
        });
        FacetOption aldi = new FacetOption("aldi", "ALDI", false);
        adapter.submitList(Collections.singletonList(new SelectionFacet("brand", "Brand", Arrays.asList(aldi, new FacetOption("other", "Other", false)))));
        boolean[] committed = {false};
        // Same facet code "brand" with one option fewer, so the row is treated as changed rather
        // than removed and inserted.
        adapter.submitList(Collections.singletonList(new SelectionFacet("brand", "Brand", Collections.singletonList(aldi))), () -> committed[0] = true);
        // Up to 50 rounds of 100 ms each (about 5 s), turning the main looper and sleeping until
        // the commit callback runs.
        for (int i = 0; i < 50 && !committed[0]; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(committed[0]);
        assertEquals(1, changed[0]);
    }
}
