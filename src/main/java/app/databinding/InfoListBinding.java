/*
 * Concrete binding for a list layout with a constraint-layout root, a View, a RecyclerView, an
 * info message container and an empty-state text. It takes one variable, a BasketProductViewModel
 * set through setUiState, and observes one field slot whose changes raise bit 0x1. executeBindings
 * takes and clears the bits under the lock, and it configures accessibility on the empty text only
 * when bit 0x2 is set, as after invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class InfoListBinding extends InfoMessageListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Only slots 2 to 4 come from view ids. Slot 1, the empty text, is not in this map and is
        // found by mapBindings through its binding tag, which the constructor then clears.
        viewIdMap.put(2131362652, 2);
        viewIdMap.put(2131361936, 3);
        viewIdMap.put(2131362015, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public InfoListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private InfoListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 as the observed field count gives onFieldChange exactly one slot, local field
        // 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x2 alone drops any pending 0x1 and forces the accessibility setup
                // on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 124 is the id this binding matches for uiState; any other id returns false, so the
        // caller knows the variable was not handled.
        if (124 == variableId) {
            setUiState((app.models.BasketProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model in the inherited viewModel field without touching the dirty flags or
     * requesting a rebind.
     */
    public void setUiState(@Nullable app.models.BasketProductViewModel uiState) {
        this.viewModel = uiState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((app.models.BasketProductViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(app.models.BasketProductViewModel androidXStateFlowCollectedValue, int fieldId) {
        // Field id 0 marks bit 0x1 and returns true, so the base class schedules a rebind; other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock lets changes that arrive during the
            // pass set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: after construction the flags are 0x2, so this call runs once, while a later
            // change that sets only 0x1 skips it.
            adapter.BindingAdapters.setupAccessibility(this.emptyText, Boolean.TRUE, null, null, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiState
        flag 1 (0x2L): null
    flag mapping end*/
}
