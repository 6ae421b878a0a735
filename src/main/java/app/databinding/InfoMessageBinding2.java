/*
 * Holds a layout made of a root ConstraintLayout, a list and an info message view, with no
 * variables or expressions. The flags only track whether a pass is pending: invalidateAll sets
 * them to 1 and requests a rebind, and executeBindings just clears them, so hasPendingBindings
 * stays false until invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;

public class InfoMessageBinding2 extends InfoMessageBaseBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Views found by id go to slots 1 and 2; slot 0 of the three-slot array is the root.
        viewIdMap.put(R.id.list, 1);
        viewIdMap.put(R.id.info_message, 2);
    }

    private long dirtyFlags = -1;

    /**
     * Root view from slot 0, kept here because the base class has no field for it.
     */
    @NonNull
    private final ConstraintLayout container;

    public InfoMessageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {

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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    private InfoMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as the info message and slot 1 as the list, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 0, (InfoMessageContainer) bindings[2], (RecyclerView) bindings[1]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // flag mapping
    //   flag 0 (0x1L): null
    // flag mapping end
}
