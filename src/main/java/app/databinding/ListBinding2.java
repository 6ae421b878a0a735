/*
 * Binds a titled list with no variables. Slot 0 is the container, slot 1 the title text and slot 2
 * the RecyclerView, which is found by id. The only bindings work is a setupAccessibility call on
 * the title text while bit 0x1, set by invalidateAll, is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ListBinding2 extends RecyclerListBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Only the RecyclerView is mapped by id; the title text and container come from view tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.recycleView, 2);
    }

    private long dirtyFlags = -1L;

    public ListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        // Takes a copy of the flags and zeroes them under the lock, then works from the copy so a
        // concurrent invalidateAll schedules a fresh pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs after construction and after each invalidateAll, the only callers that set bit 0x1.
        if ((dirtyFlags & 0x1L) != 0) {
            adapter.BindingAdapters.setupAccessibility(this.titleText, true, null, null, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    private ListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0
                    , (android.widget.TextView) bindings[1]
                    , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                );
        // Clears the tags read by mapBindings before tagging the root and scheduling the first
        // pass.
        this.titleText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
