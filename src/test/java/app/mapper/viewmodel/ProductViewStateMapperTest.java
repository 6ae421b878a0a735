/*
 * Checks that ProductViewStateMapper keeps an unsaved FreeTextProduct unsaved.
 */
package app.mapper.viewmodel;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import app.mylist.model.FreeTextProduct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductViewStateMapperTest {

    @Test
    public void anUnsavedFreeTextEntryStaysUnsaved() {
        FreeTextProduct entry = new FreeTextProduct("2024-01-01", "Milch", 1, false, "e1", false, false, false);
        // The entry is checked first, so a failure on the next line lies in the mapper and not in
        // the constructor arguments.
        assertFalse(entry.isSaved());
        assertFalse(new ProductViewStateMapper().map(entry).isSaved());
    }
}
