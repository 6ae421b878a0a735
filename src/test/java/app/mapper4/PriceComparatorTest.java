/*
 * Checks that PriceComparator orders StoreModel entries by the number at the start of their
 * distance text. Sorting and direct compare calls together show that smaller distances come first,
 * equal distances compare as 0, and a distance with no readable number comes last.
 */
package app.mapper4;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.catalog.StoreStockModel;
import app.store.model.StoreModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PriceComparatorTest {

    private static StoreModel store(String id, String distance) {
        // Every argument except the id and distance is fixed, so only the distance can decide the
        // order.
        return new StoreModel("", id, id, "", distance, Collections.emptyList(), 0.0, 0.0, "",
                Collections.emptyList(), Collections.emptyList(), "", "", false, false, "", "",
                new StoreStockModel(0, null, null, null), false, "", null);
    }

    @Test
    public void ordersStoresByTheNumberBeforeTheFirstSpace() {
        // Compared as strings, "10 km" would sort before "2.5 km". The expected near, mid, far
        // order holds only if the numbers 2.5 < 7 < 10 are compared.
        List<StoreModel> stores = new ArrayList<>(Arrays.asList(
                store("far", "10 km"), store("near", "2.5 km"), store("mid", "7 km")));
        Collections.sort(stores, new PriceComparator());
        assertEquals("near", stores.get(0).getId());
        assertEquals("mid", stores.get(1).getId());
        assertEquals("far", stores.get(2).getId());
    }

    @Test
    public void unparsableDistanceSortsAfterTheParsedOnes() {
        PriceComparator comparator = new PriceComparator();
        // Exact values are asserted, not just signs: an unreadable distance is greater than a
        // readable one in both argument orders.
        assertEquals(1, comparator.compare(store("a", "n/a"), store("b", "1 km")));
        assertEquals(-1, comparator.compare(store("b", "1 km"), store("a", "n/a")));
        assertEquals(0, comparator.compare(store("a", "3 km"), store("b", "3 km")));
    }
}
