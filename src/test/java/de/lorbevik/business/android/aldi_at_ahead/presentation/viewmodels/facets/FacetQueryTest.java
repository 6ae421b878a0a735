/*
 * Checks how the two facet kinds turn their selected options into a query: SelectionFacet is
 * expected to emit one code pair for every selected option, OptionFacet only the first, and both
 * an empty query when nothing is selected.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FacetQueryTest {

    /**
     * Builds three options with codes a, b and c named Alpha, Beta and Gamma, and the three flags
     * as their selected states in that order.
     */
    private static List<FacetOption> options(boolean first, boolean second, boolean third) {
        return Arrays.asList(new FacetOption("a", "Alpha", first), new FacetOption("b", "Beta", second),
                new FacetOption("c", "Gamma", third));
    }

    @Test
    public void selectionFacetJoinsEverySelectedCodeAndListsTheirNames() {
        SelectionFacet facet = new SelectionFacet("brand", "Brand", options(true, false, true));
        // Options a and c are selected, so each code is prefixed with the facet code and the pairs
        // are joined by a colon: brand:a:brand:c.
        assertEquals("brand:a:brand:c", facet.toQueryString());
        assertEquals(Arrays.asList("Alpha", "Gamma"), facet.getQueryValues());
        assertEquals(2, facet.getSelectedCount());
    }

    @Test
    public void optionFacetQueriesOnlyTheFirstSelectedOption() {
        OptionFacet facet = new OptionFacet("size", "Size", options(false, true, true));
        // Options b and c are both selected, yet only b enters the query while the count still
        // reports both.
        assertEquals("size:b", facet.toQueryString());
        assertEquals(2, facet.getSelectedCount());
    }

    @Test
    public void noSelectionGivesAnEmptyQuery() {
        assertEquals("", new SelectionFacet("brand", "Brand", options(false, false, false)).toQueryString());
        assertEquals("", new OptionFacet("size", "Size", options(false, false, false)).toQueryString());
        // With nothing selected, the query values must equal an empty list, not null.
        assertEquals(Collections.emptyList(), new OptionFacet("size", "Size", options(false, false, false)).getQueryValues());
    }
}
