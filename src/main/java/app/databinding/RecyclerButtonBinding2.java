/*
 * Concrete binding for a layout with a list and a primary button under a ConstraintLayout root.
 * mapBindings fills a three-slot array; the list and button go to the superclass and the root is
 * kept here. With no variables or observed fields, the dirty flags only track whether
 * invalidateAll has been followed by a pass.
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

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public class RecyclerButtonBinding2 extends RecyclerButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slot 1 is the RecyclerView and slot 2 the button; slot 0 is the root, which is not
        // mapped by id.
        viewIdMap.put(2131362712, 1);
        viewIdMap.put(2131363118, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Nonzero means a pass is pending: invalidateAll stores 1 and executeBindings stores 0.
     */
    private long dirtyFlags = -1L;

    public RecyclerButtonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, with indices 0 to 2, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {

        // There are no bindings to apply; resetting the flags makes hasPendingBindings return
        // false.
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
        // Any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no change asks for a rebind.
        return false;
    }

    private RecyclerButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindingResults) {
        // Here the arguments follow slot order, the list and then the button.
        super(bindingComponent, root, 0 /* override local variables count */,

                (RecyclerView) bindingResults[1], (PrimaryButton) bindingResults[2]);
        this.rootLayout = (ConstraintLayout) bindingResults[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Called last, so the flags become 1 and a first pass is scheduled.
        invalidateAll();

    }
}
