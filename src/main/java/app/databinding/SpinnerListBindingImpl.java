/*
 * Maps a five-view layout. A title, a spinner, a small primary button and a RecyclerView are found
 * by id at indices 1 to 4. The ConstraintLayout root at index 0 is passed last to the superclass,
 * as container. No values are bound: invalidateAll sets the dirty flag and executeBindings clears
 * it without touching the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * The views of the fragment_debug_information layout, found by id. Nothing is bound to them.
 */
public class SpinnerListBindingImpl extends SpinnerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.spinner, 2);
        sViewsWithIds.put(R.id.actionButton, 3);
        // Slot numbers must match the casts in the constructor; the root takes slot 0, which makes
        // five slots in all.
        sViewsWithIds.put(R.id.itemList, 4);
    }

    private long mDirtyFlags = -1L;

    public SpinnerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SpinnerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiSpinner) bindings[2]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // container is the root, so this clears the root's lookup tag before setRootTag runs.
        this.container.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id; nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work of the pass is resetting the flag, so hasPendingBindings becomes
            // false.
            mDirtyFlags = 0;
        }
    }
}
