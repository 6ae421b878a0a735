/*
 * Binds a filter bar. Four slots are mapped: slot 0 becomes the container, slot 1 the count text,
 * slot 2 the custom filter view and slot 3 the barrier. The only binding work is an accessibility
 * setup on the count text. invalidateAll sets bit 0x1, and executeBindings reads and clears the
 * flags under the lock before acting.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.ProductListFilterCustomView;

public class FilterBinding extends FilterBarBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Only slots 2 and 3 come from ids. The container in slot 0 and the count text in slot 1 are
     * not listed here, so mapBindings fills those slots from view tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131362486, 2);
        viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.barrier, 3);
    }

    private long dirtyFlags = -1L;

    public FilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags under the lock, then acts on the copy outside it. A flag set
        // by another thread during the pass is therefore kept for the next pass, not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so accessibility is set up after construction and
        // after each later invalidateAll, not on every pass.
        if ((dirtyFlags & 0x1L) != 0) {
            adapter.BindingAdapters.setupAccessibility(this.countText, true, null, null, false);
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
        // Returns true for any id and stores nothing; the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    private FilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0
                    , (androidx.constraintlayout.widget.Barrier) bindings[3]
                    , (ProductListFilterCustomView) bindings[2]
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                    , (android.widget.TextView) bindings[1]
                );
        // Clears the tags of the two views mapBindings found by tag, then tags the root and
        // schedules the first pass.
        this.container.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
