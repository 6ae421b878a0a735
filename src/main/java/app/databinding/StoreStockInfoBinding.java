/*
 * Binds two values to a stock info card: a title string shown in the title TextView and an image
 * string loaded into the icon. Each setter stores its value, sets its own bit in mDirtyFlags (0x1
 * for the title, 0x2 for the image) and requests a rebind. executeBindings snapshots and clears
 * the flags under the lock, then updates only the views whose bits were set. mapBindings gathers
 * six views, the root at index 0 and five children by id, which CardBinding receives in
 * constructor order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.BR;
import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Binding of view_store_stock_info: the stock information of a store, an icon with a title (the
 * variable) and a subtitle between two guidelines.
 */
public class StoreStockInfoBinding extends CardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.subtitle_text, 4);
        // Index 5 is the last slot, so mapBindings is asked for six.
        sViewsWithIds.put(R.id.guideline_bottom, 5);
    }

    /**
     * Starts with all bits set, so hasPendingBindings is true before invalidateAll narrows the
     * flags to 0x3.
     */
    private long mDirtyFlags = -1L;

    public StoreStockInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StoreStockInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.Guideline) bindings[1],
                (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (androidx.constraintlayout.widget.Guideline) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Only the title is announced to property observers.
        notifyPropertyChanged(BR.title);
        requestRebind();
    }

    @Override
    public void setProductImage(@Nullable String productImage) {
        this.mProductImage = productImage;
        synchronized (this) {
            // Bit 0x2 is independent of the title bit, so setting only the image reloads the icon
            // without rewriting the text.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x3 covers both bits, so the first pass applies both values.
            mDirtyFlags = 0x3L;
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
        // Matches BR.title alone; any other id returns false and stores nothing.
        if (BR.title == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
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
            // Clearing inside the lock means a setter running during this pass sets its bit again
            // and triggers another rebind.
            mDirtyFlags = 0;
        }
        String title = this.mTitle;
        // Example: after setTitle alone the snapshot is 0x1. 0x1 & 0x1 is nonzero, so the text is
        // set, while 0x1 & 0x2 is zero, so the icon is left as it is.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Passes the stored string as is, including null, to the image loader.
            adapter.ImageBindingAdapters.loadImage(this.icon, this.mProductImage);
        }
    }
}
