/*
 * Binds a StockStatus to the title text of a stock view. Setting the variable marks bit 0x1 of
 * mDirtyFlags and asks for a rebind. executeBindings later passes the value to
 * StockBindings.bindStockText. The flags are read and cleared under the instance lock, so a change
 * made during a pass starts another one. mapBindings collects two views, the root at index 0 and
 * title_text at index 1, and the superclass holds both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapter.StockBindings;
import de.lorbevik.business.android.aldi_at_ahead.BR;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;

/**
 * Binding of view_product_stock: the stock status of a product in a store, shown as the text and
 * colour of its title.
 */
public class ProductStockBinding extends TitleTextBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 in the array that mapBindings returns; the constructor casts bindings[1] to the
        // title TextView.
        sViewsWithIds.put(R.id.title_text, 1);
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports work even before invalidateAll
     * narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ProductStockBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProductStockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Marks the only binding dirty, so the first pass applies whatever view model is held at
        // that point.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable StockStatus viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks observing this binding's viewModel property; this is separate from
        // the rebind that updates the view.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        if (BR.viewModel == variableId) {
            // A value of any other type throws ClassCastException at this cast.
            setViewModel((StockStatus) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so no
        // field change can mark bindings dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the clear happen under one lock: a setter that runs during the pass
            // sets its bit again and schedules another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StockStatus viewModel = this.viewModel;
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only when bit 0x1 was set; a null view model is passed through unchanged.
            StockBindings.bindStockText(this.titleText, viewModel);
        }
    }
}
