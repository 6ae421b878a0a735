/*
 * Checks how IndexedItemMapper turns catalog sections into rows: one header per subtitle, each
 * item gathered under the first header of its subtitle, and a running number over all items.
 */
package app.catalog.mapping;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogSection;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogItemViewModel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IndexedItemMapperTest {

    /**
     * Writes a header as [text] and an item as order:text, separated by spaces, so a whole list
     * can be compared as one string.
     */
    private static String rows(List<CatalogItemViewModel> items) {
        StringBuilder sb = new StringBuilder();
        for (CatalogItemViewModel item : items) {
            sb.append(item.isHeader() ? "[" + item.getText() + "]" : item.getOrder() + ":" + item.getText()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void headsEachNamedGroupAndNumbersItemsAcrossGroups() {
        // The leading 7 to 10 do not appear in the output: items are numbered 1 to 4 by position.
        // Salt, with an empty subtitle, adds no header and stays under Dough.
        List<CatalogItemViewModel> rows = new IndexedItemMapper().mapList(Arrays.asList(
                new CatalogSection(7, "flour", "Dough"), new CatalogSection(8, "water", "Dough"),
                new CatalogSection(9, "salt", ""), new CatalogSection(10, "tomato", "Topping")));
        assertEquals("[Dough] 1:flour 2:water 3:salt [Topping] 4:tomato", rows(rows));
    }

    @Test
    public void aSubtitleSeenAgainJoinsItsFirstGroup() {
        // Yeast comes third in the input, but its Dough group came first, so it moves up to 2 and
        // tomato becomes 3.
        List<CatalogItemViewModel> rows = new IndexedItemMapper().mapList(Arrays.asList(
                new CatalogSection(1, "flour", "Dough"), new CatalogSection(2, "tomato", "Topping"),
                new CatalogSection(3, "yeast", "Dough")));
        assertEquals("[Dough] 1:flour 2:yeast [Topping] 3:tomato", rows(rows));
    }
}
