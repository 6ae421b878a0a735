/*
 * Concrete row binding whose only variable is a label string shown in captionText. The constructor
 * maps four slots: slot 0 is the ConstraintLayout root, slot 1 is captionText, and slots 2 and 3
 * are the views with ids iconAfter and switchAfter. setLabel marks bit 0x1 and requests a rebind,
 * invalidateAll sets bit 0x2, and executeBindings copies the label into captionText when either
 * bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ToggleRowBinding extends SwitchRowBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // captionText and the root have no entry here, and those are exactly the two views whose
        // tags the constructor clears.
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.iconAfter, 2);

        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.switchAfter, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    // dirty flag: 0x1 label changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public ToggleRowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToggleRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // 79 is the id setLabel reports through notifyPropertyChanged, so keep both equal. Any
        // other id returns false.
        if (79 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        // Writes the label field declared in the superclass, which executeBindings reads back
        // after taking the flags.
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        java.lang.String label = this.label;
        // Example: a full rebind (0x2) and a label change (0x1) both pass the 0x3 mask, so the
        // caption is rewritten; with flags at 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, label);
        }
    }
}
