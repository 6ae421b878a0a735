/*
 * Checks that DeliveryOptionMapper.mapAll turns NavigationModel entries into CategoryItem rows in
 * which only the first is selected. Label, icon, link and key land in title, subtitle, code and
 * category, and a null input list yields an empty list instead of an exception.
 */
package app.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.config.NavigationModel;
import app.ui.model.CategoryItem;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeliveryOptionMapperTest {

    private static NavigationModel option(String key, String label) {
        // Derives each field from the key, so a field landing in the wrong place shows at once:
        // key "list" gives link "link_list" and icon "icon_list".
        return new NavigationModel(key, label, "link_" + key, "", false, "icon_" + key, null);
    }

    @Test
    public void onlyTheFirstOptionIsSelectedAndFieldsAreCarriedOver() {
        List<CategoryItem> items = new DeliveryOptionMapper().mapAll(
                Arrays.asList(option("home", "Home"), option("list", "List")));
        assertEquals(2, items.size());
        assertTrue(items.get(0).isSelected());
        assertFalse(items.get(1).isSelected());
        // The fields are read from the second item so that the first item's selection does not
        // mask a mix-up.
        assertEquals("List", items.get(1).getTitle());
        assertEquals("icon_list", items.get(1).getSubtitle());
        assertEquals("link_list", items.get(1).getCode());
        assertEquals("list", items.get(1).getCategory());
    }

    @Test
    public void nullListGivesEmptyList() {
        assertTrue(new DeliveryOptionMapper().mapAll(null).isEmpty());
    }
}
