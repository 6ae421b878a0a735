/*
 * Binds a LinearLayout holding three included view_product_filter_toggle layouts, each bound by
 * its own SwitchRowBinding3. It accepts no variables of its own. It passes invalidation and
 * pending-state checks on to the three child bindings and, when it rebinds, runs their pending
 * bindings in order from first to third.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import de.lorbevik.business.android.aldi_at_ahead.R;

public class TripleTileBindingImpl extends TripleTileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The three includes sit under the root (index 0) and take indexes 1, 2 and 3, matching
        // the three casts in the constructor. The count of 4 covers them plus the root.
        sIncludes.setIncludes(0,
                new String[]{"view_product_filter_toggle", "view_product_filter_toggle", "view_product_filter_toggle"},
                new int[]{1, 2, 3},
                new int[]{R.layout.view_product_filter_toggle, R.layout.view_product_filter_toggle, R.layout.view_product_filter_toggle});
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public TripleTileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TripleTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SwitchRowBinding3) bindings[1]
                , (SwitchRowBinding3) bindings[2]
                , (SwitchRowBinding3) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Linking each child binding makes its rebind requests go through this binding.
        setContainedBinding(this.firstTile);
        setContainedBinding(this.secondTile);
        setContainedBinding(this.thirdTile);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Each tile is invalidated too, so a full refresh re-applies each tile's title.
        firstTile.invalidateAll();
        secondTile.invalidateAll();
        thirdTile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the tiles one at a time and returns at the first with pending work. The result is
        // false only when this binding and all three tiles are clean.
        if (firstTile.hasPendingBindings()) {
            return true;
        }
        if (secondTile.hasPendingBindings()) {
            return true;
        }
        if (thirdTile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every variable id returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read only so they can be cleared. Nothing in this binding depends on them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child's pending bindings run now inside this pass, so all three tiles update
        // together.
        executeBindingsOn(firstTile);
        executeBindingsOn(secondTile);
        executeBindingsOn(thirdTile);
    }
}
