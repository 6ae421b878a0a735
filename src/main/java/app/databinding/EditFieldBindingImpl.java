/*
 * Binds the edit field layout, which has no variables. On construction it locates six views,
 * clears the tags of the three bound ones and schedules a pass. That pass, driven by bit 0x1 from
 * invalidateAll, runs the accessibility setup with the plain button type on the primary button and
 * the image view. Later passes do nothing unless invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EditFieldBindingImpl extends EditFieldBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Unbound views found by id: slot 3 is the start guideline, slot 4 the end guideline and
        // slot 5 the edit text.
        sViewsWithIds.put(2131361898, 3);
        sViewsWithIds.put(2131362234, 4);
        sViewsWithIds.put(2131362233, 5);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public EditFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EditFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        // Slots 0 to 2 were found through their binding tags, which are cleared once resolved.
        this.primaryButton.setTag(null);
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for every id, although no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and clears it under the lock, so a rebind requested during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewUtilsButtonTypeValue = null;

        if ((dirtyFlags & 0x1L) != 0) {
            viewUtilsButtonTypeValue = de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils.ButtonType.BUTTON.getValue();

            // Both views get the same type value. The two nulls and the false are passed unchanged
            // to the adapter.
            adapter.BindingAdapters.setupAccessibility(this.primaryButton, null, viewUtilsButtonTypeValue, null, false);
            adapter.BindingAdapters.setupAccessibility(this.imageView, null, viewUtilsButtonTypeValue, null, false);
        }
    }
}
