/*
 * Sets up accessibility on the single text view of a layout that has no variables. The
 * constructor's invalidateAll sets bit 0x1, and the next executeBindings makes the
 * setupAccessibility call. Later passes skip it until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ViewRecipeKitchenEquipmentItemBinding extends SingleTextBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    // Views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts as -1 until the constructor's invalidateAll sets 0x1, the only bit executeBindings
     * tests.
     */
    private long dirtyFlags = -1;

    public ViewRecipeKitchenEquipmentItemBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2,
                        includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: the first pass after construction sees flags of 0x1, so the call runs; a later
        // pass with flags of 0 skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            adapter.BindingAdapters.setupAccessibility(this.textView, true, null, null, false);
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
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist (the superclass gets 0), so no change event triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    private ViewRecipeKitchenEquipmentItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 0 is the number of observable fields; slot 1 is the text view.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                );
        this.textView.setTag(null);
        // The root is held here rather than in the superclass, and its layout tag is cleared
        // before setRootTag tags it for this binding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
