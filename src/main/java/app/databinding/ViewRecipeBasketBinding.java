/*
 * Binds a basket bar whose root and BasketButton depend on two variables: a showBasket flag and a
 * ProductListingItem. Each setter stores its value, sets its own dirty bit (0x1 for showBasket,
 * 0x2 for item) and requests a rebind. invalidateAll sets 0x4. executeBindings clears the bits
 * under the lock and, mask by mask, sets the button label, sets the visibility of the button and
 * root, and pushes the item's quantity, stock and order limit into the button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.BR;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;

/**
 * Binding of the view_recipe_basket layout, the basket bar the recipe details page includes as
 * basketLayout. showBasket shows the bar (its Add and basket button), as showListing sets it once
 * the page has its product; item feeds the basket button's quantity, stock and limit.
 */
public class ViewRecipeBasketBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The four buttons are found by id at indexes 2 to 5. The root takes index 0 and the
        // BasketButton, which is not in this id table, takes index 1, for six in all.
        sViewsWithIds.put(R.id.addOneButton, 2);
        sViewsWithIds.put(R.id.increaseButton, 3);
        sViewsWithIds.put(R.id.decreaseButton, 4);
        sViewsWithIds.put(R.id.removeButton, 5);
    }

    @NonNull
    public final BasketButton basketButton;

    @NonNull
    public final AppCompatButton addOneButton;

    @NonNull
    public final AppCompatImageView increaseButton;

    @NonNull
    public final AppCompatImageView decreaseButton;

    @NonNull
    public final AppCompatImageView removeButton;

    @Bindable
    protected boolean showBasket;

    @Bindable
    protected ProductListingItem item;

    private long mDirtyFlags = -1L;

    public ViewRecipeBasketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ViewRecipeBasketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.basketButton = (BasketButton) bindings[1];
        this.addOneButton = (AppCompatButton) bindings[2];
        this.increaseButton = (AppCompatImageView) bindings[3];
        this.decreaseButton = (AppCompatImageView) bindings[4];
        this.removeButton = (AppCompatImageView) bindings[5];
        ((View) bindings[0]).setTag(null);
        this.basketButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only full-rebind bit. It alone re-sets the button label, and because the
            // 0x5 and 0x6 masks both include it, visibility and item values are re-applied too.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.showBasket == variableId) {
            // A null value throws NullPointerException when it is unboxed for setShowBasket, and a
            // non-Boolean value throws ClassCastException.
            setShowBasket((Boolean) variable);
            return true;
        }
        if (BR.item == variableId) {
            setItem((ProductListingItem) variable);
            return true;
        }
        return false;
    }

    public void setShowBasket(boolean showBasket) {
        this.showBasket = showBasket;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showBasket);
        super.requestRebind();
    }

    public void setItem(@Nullable ProductListingItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local once, so the null check and the three getter calls below use the same
        // item.
        ProductListingItem item = this.item;
        if ((dirtyFlags & 0x4L) != 0) {
            // The label comes from a string resource and depends on neither variable. It is set
            // only when 0x4 is present, that is, at creation and after invalidateAll.
            this.basketButton.setText(this.basketButton.getContext().getString(R.string.basket_button_label));
        }
        // Example: setShowBasket(false) leaves 0x1. Since 0x1 & 0x5 = 1, both views receive
        // showBasket, while 0x1 & 0x6 = 0 leaves the item values untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            adapter.VisibilityBindingAdapters.setVisible(this.basketButton, showBasket);
            adapter.VisibilityBindingAdapters.setVisible(getRoot(), showBasket);
        }
        // With a null item this block is skipped, so the button keeps the quantity, stock and
        // limit it last received.
        if ((dirtyFlags & 0x6L) != 0 && item != null) {
            adapter.TextBindingAdapters.setQuantity(this.basketButton, item.getQuantity());
            adapter.TextBindingAdapters.setHasStock(this.basketButton, item.isHasStock());
            adapter.TextBindingAdapters.setMaxOrderQuantity(this.basketButton, item.getMaxOrderQuantity());
        }
    }
}
