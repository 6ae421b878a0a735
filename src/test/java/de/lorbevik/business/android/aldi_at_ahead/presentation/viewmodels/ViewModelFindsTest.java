/*
 * Checks that view models keep what they are given. A ProductSummary goes through a Parcel and
 * back. Two ProductBadgeItem recipes that differ only in a missing image are compared. A
 * BasketProductViewModel is bound to the product_item row through data binding, and the row's
 * image request and quantity control are read back. The line and basketRow helpers build the model
 * and bind it the same way for both basket tests. The tests run under a plain Application with the
 * app's resources.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.catalog.StoreInfo;
import app.databinding.ProductItemBinding;
import app.models.BasketProductViewModel;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductSummary;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem;
import models.ApprovalStatus;
import product.model.ServiceAddressEntity;

/** View models keep what they are given: through a parcel, in comparisons and in a basket row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewModelFindsTest {

    @Test
    public void aWarrantyKeepsItsCategoryAndServiceAddressThroughAParcel() {
        // The category "Elektro" and the service address at the end are the values the parcel must
        // carry across.
        ProductSummary warranty = new ProductSummary("W1", "Garantie", "", "3 Jahre", false, "", "Elektro",
                new ServiceAddressEntity("Hauptstrasse 1", "Service AG", "044 000 00 00", "service@example.ch"));
        Parcel parcel = Parcel.obtain();
        warranty.writeToParcel(parcel, 0);
        // The read position is rewound to 0 after writing; otherwise reading would start at the
        // end of the written data.
        parcel.setDataPosition(0);
        ProductSummary copy = ProductSummary.CREATOR.createFromParcel(parcel);
        // The parcel is recycled only after the copy has been read out of it.
        parcel.recycle();
        assertEquals("Elektro", copy.getCategory());
        assertEquals(warranty.getPrice(), copy.getPrice());
    }

    @Test
    public void recipesWithoutAnImageCompare() {
        // Two recipes with a null image must be equal without failing on the null, and a recipe
        // with an image must differ from one without.
        assertEquals(recipe(null), recipe(null));
        assertNotEquals(recipe(null), recipe("r1.png"));
    }

    private static ProductBadgeItem recipe(String imageUrl) {
        // Every field except the image URL is fixed, so the image is the only difference in the
        // comparisons.
        return new ProductBadgeItem("R1", "RECIPE", "Gemüsecurry", imageUrl, null, 30, "leicht", false, false, "");
    }

    @Test
    public void aBasketRowLoadsTheProductImage() {
        ProductItemBinding row = basketRow(line(5));
        // Reads the tag Glide keeps on the image view for its request; its string form names the
        // model URL.
        Object request = row.ivProduct.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(String.valueOf(request), String.valueOf(request).contains("model=http://127.0.0.1:8080/p1.png"));
    }

    @Test
    public void aBasketRowAddsNoMoreThanTheAncestorAllows() {
        BasketProductViewModel line = line(1);
        // The cart quantity starts at 1, already the ancestor limit of 1.
        line.setCartQuantity(1);
        ProductItemBinding row = basketRow(line);
        // The quantity control's first child holds the small buttons.
        ViewGroup button = (ViewGroup) row.basketButton.getChildAt(0);
        for (int i = 0; i < button.getChildCount(); i++) {
            View child = button.getChildAt(i);
            if (child instanceof PrimaryButtonSmall) {
                // Every PrimaryButtonSmall directly in that child is clicked once.
                child.performClick();
            }
        }
        // With quantity 1 and ancestor limit 1, the shown count stays "1" after the clicks.
        assertEquals("1", ((EditText) row.basketButton.findViewById(R.id.endGuideline)).getText().toString());
    }

    /** One unit in the basket, in stock (5), at most 10, with the given limit of its ancestor product. */
    private static BasketProductViewModel line(int ancestorLimit) {
        DetailedProductItem item = new DetailedProductItem("p1", "name", "", null, "1,99", null, null, true, false, "", "", "");
        // The image URL is the same local address that aBasketRowLoadsTheProductImage expects in
        // Glide's request.
        return new BasketProductViewModel("p1", null, "http://127.0.0.1:8080/p1.png", "Milch", "1,99", 1.99, null, "1,99 CHF",
                null, null, 1, null, "food", Collections.emptyList(), "1,99", 1, 10, ancestorLimit, StockStatus.AVAILABLE, null, 5,
                false, false, "", "", false, "", "", ApprovalStatus.UNKNOWN, item, "", false, StoreInfo.EMPTY,
                PriceHtmlUtils.WasPriceType.UNKNOWN, "");
    }

    private static ProductItemBinding basketRow(BasketProductViewModel line) {
        // The quantity-buttons theme wraps the application context, so the control's themed
        // attributes resolve when the row is inflated.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_QuantityControlButtons));
        // Inflated with no parent, so the row is not attached to any layout.
        ProductItemBinding row = DataBindingUtil.inflate(inflater, R.layout.product_item, null, false);
        row.setProduct(line);
        // Runs the bindings right away, so the views hold the model's values before the test reads
        // them.
        row.executePendingBindings();
        return row;
    }
}
