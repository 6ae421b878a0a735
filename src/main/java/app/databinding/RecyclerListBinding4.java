/*
 * Concrete binding for a layout that holds only a RecyclerView in a ConstraintLayout root. The
 * public constructor fills a two-slot array with mapBindings, and the private one hands the list
 * to the superclass and clears the root tag. No variable is bound, so executeBindings resets the
 * flags and does nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListBinding4 extends RecyclerListBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The single mapped id fills slot 1; slot 0 is the root.
        viewIdMap.put(2131362867, 1);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Nonzero means a pass is pending: invalidateAll stores 1 and executeBindings stores 0.
     */
    private long dirtyFlags = -1L;

    public RecyclerListBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers the root plus the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {

        // Nothing to apply, so clearing under the lock is the full pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private RecyclerListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindingResults) {
        // Only the list is passed on; the root stays in this class's own field.
        super(bindingComponent, root, 0 /* override local variables count */,

                (RecyclerView) bindingResults[1]);
        this.rootLayout = (ConstraintLayout) bindingResults[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();

    }
}
