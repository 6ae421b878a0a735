/*
 * Shows the label string in one text view and keeps LabelBinding's label field and the view in
 * step. setVariable routes BR.label to setLabel, which stores the string, sets a dirty bit,
 * notifies observers and schedules a rebind. executeBindings later copies and clears the flags
 * under the lock and writes the text. Any other variable id is refused.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.BR;

/**
 * A single label text view showing the label. Bit 0x1 marks a new label and 0x2 a full invalidation.
 */
public class LabelBindingImpl2 extends LabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public LabelBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id table: the root view is the label's text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LabelBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.labelText.setTag(null);
        setRootTag(root);
        // Runs in the constructor so that the first frame writes the current label into the view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // A non-String value for BR.label throws ClassCastException in the cast. Returning false
        // tells the caller this binding has no such variable.
        if (BR.label == variableId) {
            setLabel((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        // The bit is ORed in, so a pending full invalidation set by invalidateAll is kept.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setLabel("Sale") the flags are 0x1, 0x1 & 0x3 is nonzero, and the text is
        // set. If nothing has changed since the last bind, the flags are 0 and the view is left
        // alone.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, this.label);
        }
    }
}
