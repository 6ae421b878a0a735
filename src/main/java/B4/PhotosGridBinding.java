/*
 * Holds the views of a layout whose root is a frame with one recycler view inside it. The public
 * constructor has mapBindings collect the views into an array indexed by the ids table, with the
 * root at 0 and the recycler at 1. The private constructor casts those entries into fields, tags
 * the root and requests the first bind. No variables are bound, so the dirty-flag cycle only
 * records that one bind is pending and then clears it.
 */
package B4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Binding of photos_grid: the grid of review photos.
 */
public class PhotosGridBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 follows the root's slot 0, and mapBindings is told there are 2 slots, so adding
        // another id here means raising that count as well.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starts with every bit set. invalidateAll narrows it to 0x1 before any bind runs, and
     * executeBindings resets it to 0, which hasPendingBindings reads as nothing left to bind.
     */
    private long mDirtyFlags = -1L;

    public PhotosGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PhotosGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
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
        // The layout declares no variables, so every variable id is refused.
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
            // Only the flags are cleared here; with no variables there is no view value to update.
            mDirtyFlags = 0;
        }
    }
}
