/*
 * Binds the form field layout, which has no variables. mapBindings fills ten slots: the four that
 * carry binding expressions (the root and three icons) are found by tag and then untagged, and the
 * other six are found by id. The first pass, flagged by invalidateAll, runs the accessibility
 * setup on the three icons. The start icon gets the image-button type, while the leading and end
 * icons get the plain button type.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FormBindingImpl extends FormBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-matched slots, as the constructor casts them: 4 is the hint, 5 the error, 6 the
        // subtitle, 7 the label, 8 the input and 9 the title.
        sViewsWithIds.put(2131363603, 4);
        sViewsWithIds.put(2131363605, 5);
        sViewsWithIds.put(2131363572, 6);
        sViewsWithIds.put(2131363577, 7);
        sViewsWithIds.put(2131362359, 8);
        sViewsWithIds.put(2131362396, 9);
    }
    /**
     * Kept here because the base class has no field for the root.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, so the slot numbers jump:
        // leading icon 1, input 8, title 9, start icon 2, end icon 3, subtitle 6, label 7, hint 4,
        // error 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.leadingIcon.setTag(null);
        this.startIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.endIcon.setTag(null);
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
            // Taking and zeroing the flags under the lock means a rebind requested during this
            // pass leaves new bits for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewUtilsImageButtonTypeValue = null;
        java.lang.String viewUtilsButtonTypeValue = null;

        // Only bit 0x1 is used, and only invalidateAll sets it, so after the first pass this block
        // runs again only when the binding is invalidated again.
        if ((dirtyFlags & 0x1L) != 0) {
            viewUtilsImageButtonTypeValue = de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils.ButtonType.IMAGE_BUTTON.getValue();
            viewUtilsButtonTypeValue = de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils.ButtonType.BUTTON.getValue();

            adapter.BindingAdapters.setupAccessibility(this.leadingIcon, null, viewUtilsButtonTypeValue, null, false);
            adapter.BindingAdapters.setupAccessibility(this.startIcon, null, viewUtilsImageButtonTypeValue, null, false);
            adapter.BindingAdapters.setupAccessibility(this.endIcon, null, viewUtilsButtonTypeValue, null, false);
        }
    }
}
