/*
 * Binding adapters for text and basket-button attributes. applyText sends the "text" value to the
 * setter that belongs to the view's type. The quantity, order-limit and stock attributes each have
 * one overload for BasketButton and one for FixedBasketButton, and data binding picks between them
 * by the view's declared type. textOrHide and basketButtonText touch only text and visibility,
 * while addButtonState hands a whole state model to the button.
 */
package adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import app.basket.BasketButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.IconButtonBase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.BaseButtonSmall;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.sort_filter_bar.SortFilterBar;

public class TextBindingAdapters {

    /**
     * Sets the text of a text view or of one of the app's button views; null shows no text.
     */
    @BindingAdapter("text")
    public static void applyText(View view, @Nullable CharSequence text) {
        // Null becomes "" for the app's button setters, which take a String. A TextView gets the
        // original CharSequence, so styled text keeps its spans there.
        String value = text == null ? "" : text.toString();
        // The first type that matches wins, so the order of these checks decides which setter a
        // view that is a subclass of several listed types receives. A view of none of these types
        // is left unchanged.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        } else if (view instanceof PrimaryButton) {
            ((PrimaryButton) view).setText(value);
        } else if (view instanceof SecondaryButton) {
            ((SecondaryButton) view).setText(value);
        } else if (view instanceof IconButtonBase) {
            ((IconButtonBase) view).setText(value);
        } else if (view instanceof BaseButtonSmall) {
            ((BaseButtonSmall) view).setText(value);
        } else if (view instanceof SeeOptionButton) {
            ((SeeOptionButton) view).setText(value);
        } else if (view instanceof BasketButton) {
            ((BasketButton) view).setText(value);
        } else if (view instanceof SortFilterBar) {
            ((SortFilterBar) view).setFilterButtonText(value);
        }
    }

    /**
     * Shows the text, or hides the button when there is none.
     */
    @BindingAdapter("textOrHide")
    public static void setTextOrHide(BaseButtonSmall view, @Nullable String text) {
        // The text is passed on as it is; TextUtils.isEmpty treats null and "" alike, so both hide
        // the button.
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * A row's add button says that it adds to the basket (eng_add_to_cart, the word its list adapter takes for it);
     * the options text it is given is the row's See options button's, not its own.
     */
    @BindingAdapter("basketButtonText")
    public static void setBasketButtonText(BasketButton view, @Nullable String options) {
        view.setText(view.getContext().getString(R.string.eng_add_to_cart));
    }

    @BindingAdapter("addButtonState")
    public static void setAddButtonState(BasketButton view, @Nullable BasketButtonViewModel state) {
        // A null state leaves the button's current model in place instead of clearing it.
        if (state != null) {
            view.setViewModel(state);
        }
    }

    @BindingAdapter("quantity")
    public static void setQuantity(BasketButton view, int quantity) {
        // The count is handed over unchanged; the FixedBasketButton overload below does the same.
        view.setCounterAmount(quantity);
    }

    @BindingAdapter("quantity")
    public static void setQuantity(FixedBasketButton view, int quantity) {
        view.setCounterAmount(quantity);
    }

    @BindingAdapter("maxOrderQuantity")
    public static void setMaxOrderQuantity(BasketButton view, int maxOrderQuantity) {
        // The upper order limit is forwarded as given, for either button type.
        view.setMaximumOrder(maxOrderQuantity);
    }

    @BindingAdapter("maxOrderQuantity")
    public static void setMaxOrderQuantity(FixedBasketButton view, int maxOrderQuantity) {
        view.setMaximumOrder(maxOrderQuantity);
    }

    @BindingAdapter("minOrderQuantity")
    public static void setMinOrderQuantity(BasketButton view, int minOrderQuantity) {
        // The lower order limit is forwarded as given, for either button type.
        view.setMinimumOrder(minOrderQuantity);
    }

    @BindingAdapter("minOrderQuantity")
    public static void setMinOrderQuantity(FixedBasketButton view, int minOrderQuantity) {
        view.setMinimumOrder(minOrderQuantity);
    }

    @BindingAdapter("hasStock")
    public static void setHasStock(BasketButton view, boolean hasStock) {
        // The stock flag goes straight to the button, for either button type.
        view.setStockAvailable(hasStock);
    }

    @BindingAdapter("hasStock")
    public static void setHasStock(FixedBasketButton view, boolean hasStock) {
        view.setStockAvailable(hasStock);
    }
}
