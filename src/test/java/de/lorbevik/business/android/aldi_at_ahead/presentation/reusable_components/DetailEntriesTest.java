package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import de.lorbevik.business.android.aldi_at_ahead.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

/**
 * The product and recipe pages fill their tag, badge and entry lists through BindableItemContainer
 * with the entry layouts and the variable ids they pass: one text row per item, the last call
 * replacing the rows before it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DetailEntriesTest {

    @Test
    public void eachItemBecomesATextRowOfItsLayout() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        Context context = new ContextThemeWrapper(page, R.style.AppTheme);
        BindableItemContainer container = new BindableItemContainer(context, null);
        // the rows bind once they are on screen, as in the page that holds the container
        page.setContentView(container);

        container.setTags(14, Arrays.asList("Bio", "Fairtrade"), R.layout.item_recipe_details_entry);
        ShadowLooper.idleMainLooper();
        assertEquals(2, container.getChildCount());
        assertEquals("Fairtrade", ((TextView) container.getChildAt(1)).getText().toString());

        container.setTags(15, Collections.singletonList("Neu"), R.layout.item_product_badge_tag);
        ShadowLooper.idleMainLooper();
        assertEquals(1, container.getChildCount());
        assertEquals("Neu", ((TextView) container.getChildAt(0)).getText().toString());
    }
}
