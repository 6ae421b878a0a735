/*
 * Binds a layout with a recycler list, an info message and two tooltip views that has no variables
 * and no binding expressions. mapBindings locates the four id-mapped views and the root, and
 * executeBindings only clears the dirty flags, so a rebind changes nothing on screen.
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

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.TooltipView;

public class FragmentPreiskickProductsBinding extends RecyclerTooltipBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // Views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.listProducts, 1);
        viewIdMap.put(R.id.tooltipTextCta, 2);
        viewIdMap.put(R.id.tooltipText, 3);
        viewIdMap.put(R.id.infoMessage, 4);
    }

    public FragmentPreiskickProductsBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5,
                        includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here; the flags are read and cleared under the lock so that
        // hasPendingBindings turns false after a pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
        // No local fields are registered (the superclass gets 0), so every id returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private FragmentPreiskickProductsBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The cast indices match viewIdMap; 0 is the number of observable fields.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (InfoMessageContainer) bindings[4]
                , (TooltipView) bindings[3]
                , (TooltipView) bindings[2]
                );
        // The root is kept in this class, not the superclass, and its layout tag is cleared after
        // mapping.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
