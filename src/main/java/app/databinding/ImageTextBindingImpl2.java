/*
 * Binds a layout with several root views to a model. mapBindings collects three views across the
 * roots: a text label in slot 0, an image in slot 1 and a plain view in slot 2. One observed local
 * field carries the model. Setting the model and field-change callbacks feed the dirty-flag mask,
 * and executeBindings only resets that mask without writing to any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ImageTextBindingImpl2 extends IconRowBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    /**
     * Takes an array of roots, and mapBindings scans all of them with no included layouts and no
     * id-based slots, filling three slots.
     */
    public ImageTextBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludedLayouts, sViewsWithIds));
    }
    private ImageTextBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root stands for the whole binding, and the 1 declares one observable local
        // field, which onFieldChange later receives as localFieldId 0.
        super(bindingComponent, roots[0], 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            , (android.view.View) bindings[2]
            );
        // Each view found by mapBindings has the tag it carried in the layout cleared back to
        // null.
        this.icon.setTag(null);
        this.label.setTag(null);
        this.divider.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 is the full-rebind flag; invalidateAll replaces the mask with it rather than
        // adding to it.
        synchronized(this) {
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
            // Only id 71 is handled; any other id returns false so the caller can tell the
            // variable was not taken.
            if (71 == variableId) {
                setViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the model in the inherited viewModel field; no dirty bit is set here.
     */
    public void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ItemViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ItemViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole model changed: that sets bit 0x1 and returns true so a rebind
        // is scheduled, while any other field id returns false.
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
        // Clearing the mask under the lock makes hasPendingBindings report false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

}
