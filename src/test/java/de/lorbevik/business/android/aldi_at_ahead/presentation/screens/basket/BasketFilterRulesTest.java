/*
 * Builds basket lines through one helper that fixes every other constructor argument and varies
 * only code, type, quantity, minimum and unavailability label, then calls the filter and action
 * singletons' invoke directly. The tests cover the strict below-minimum check split by product
 * type, an unavailability label taking a line out of the below-minimum set, the reset action
 * matching lines by code, and the split between variant groups and single products.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import app.catalog.StoreInfo;
import app.models.BasketProductViewModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;
import models.ApprovalStatus;

/** The basket screen's split of its products: below-minimum by type, unavailable, variant groups. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasketFilterRulesTest {

    /** A basket line of the given type; the 12th argument is the unavailability label, the 16th the minimum. */
    private static BasketProductModel line(String code, String type, int quantity, int minimum, String unavailableLabel) {
        // The same detail item is built for every line, since only the basket line's own fields
        // matter to the filters.
        DetailedProductItem item = new DetailedProductItem(code, "name", "", null, "1,00", null, null, true, false, "", "", "");
        return new BasketProductModel(code, null, null, null, "1,00", 1.0, null, null, null, null, quantity,
                unavailableLabel, type, Collections.emptyList(), "1,00", minimum, 10, 0, StockStatus.AVAILABLE, null, 0,
                false, false, "", "", false, "", "", ApprovalStatus.UNKNOWN, item, "", false, StoreInfo.EMPTY,
                PriceHtmlUtils.WasPriceType.UNKNOWN, "");
    }

    @Test
    public void belowMinimumIsStrictAndSplitByTypeIgnoringCase() {
        // Quantity 2 against a minimum of 3 is below; 3 against 3 is not, so the check is strict,
        // and the type matches in any case.
        assertTrue(FlowerBelowMinOrderFilter.INSTANCE.invoke(line("1", "Flowers", 2, 3, null)));
        assertFalse(FlowerBelowMinOrderFilter.INSTANCE.invoke(line("1", "flowers", 3, 3, null)));
        assertTrue(WineBelowMinOrderFilter.INSTANCE.invoke(line("2", "WINE", 1, 6, null)));
        // A wine line below its minimum is left to the wine filter, so the other filter rejects
        // it.
        assertFalse(OtherBelowMinOrderFilter.INSTANCE.invoke(line("2", "wine", 1, 6, null)));
        assertTrue(OtherBelowMinOrderFilter.INSTANCE.invoke(line("3", "food", 1, 2, null)));
    }

    @Test
    public void unavailableProductsNeverCountAsBelowMinimum() {
        // Quantity 1 against a minimum of 2 would be below minimum, but the label marks the line
        // unavailable.
        BasketProductModel unavailable = line("4", "food", 1, 2, "sold out");
        assertTrue(FlaggedProductFilter.INSTANCE.invoke(unavailable));
        assertFalse(UnflaggedProductFilter.INSTANCE.invoke(unavailable));
        assertFalse(BelowMinUnflaggedFilter.INSTANCE.invoke(unavailable));
        // The same quantities with no unavailability text do count as below minimum.
        assertTrue(BelowMinUnflaggedFilter.INSTANCE.invoke(line("5", "food", 1, 2, "")));
    }

    @Test
    public void resetSetsMinimumToOneOnlyForAvailableProductsListedByCode() {
        // listed and unavailable share code 6, and other has code 7.
        BasketProductModel listed = line("6", "food", 1, 4, null);
        BasketProductModel unavailable = line("6", "food", 1, 4, "sold out");
        BasketProductModel other = line("7", "food", 1, 4, null);
        ResetQuantitiesAction reset = new ResetQuantitiesAction(Arrays.asList(listed));
        // The action changes the line it is given in place; only a line that is available and
        // whose code is in the constructor's list drops to a minimum of 1.
        reset.invoke(listed);
        reset.invoke(unavailable);
        reset.invoke(other);
        assertEquals(1, listed.getMinOrderQuantity());
        assertEquals(4, unavailable.getMinOrderQuantity());
        assertEquals(4, other.getMinOrderQuantity());
    }

    @Test
    public void variantGroupFiltersSplitContainersFromSingleProducts() {
        BasketProductModel single = line("8", "food", 1, 1, null);
        // A group wrapping just one product still counts as a variant group, while that product on
        // its own does not.
        BasketVariantProductViewModel group = new BasketVariantProductViewModel(Collections.<BasketProductViewModel>singletonList(single));
        assertTrue(VariantGroupProductFilter.INSTANCE.invoke(group));
        assertFalse(NoVariantGroupProductFilter.INSTANCE.invoke(group));
        assertTrue(NoVariantGroupProductFilter.INSTANCE.invoke(single));
    }
}
