/*
 * Binds a row layout of nine mapped views. Its only bound value is the title string, which is
 * shown in the label text view. setTitle and invalidateAll set bits in mDirtyFlags under the
 * object's lock and then request a rebind. executeBindings later takes and clears those bits and
 * writes the text. The constructor maps the views, clears their tags and ends with invalidateAll,
 * so the first rebind always runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SwitchRowBinding3Impl extends SwitchRowBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Pending-change bits: 0x1 after setTitle and 0x2 after invalidateAll. The starting value of
     * -1 sets every bit.
     */
    private long mDirtyFlags = -1L;

    public SwitchRowBinding3Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Of the nine mapped views, index 0 is the root LinearLayout, and indexes 1 to 8 go to the
        // superclass in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SwitchRowBinding3Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (View) bindings[5]
                , (TextView) bindings[6]
                , (SwitchCompat) bindings[7]
                , (View) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topDivider.setTag(null);
        this.label.setTag(null);
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        this.separator.setTag(null);
        this.value.setTag(null);
        this.toggle.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned, not ORed. 0x2 alone is enough because executeBindings tests
            // 0x3, so the title is re-applied.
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
        boolean variableSet = true;
        // Any other id returns false. A value for title that is not a String throws
        // ClassCastException at the cast.
        if (de.lorbevik.business.android.aldi_at_ahead.BR.title == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // Example: flags of 0 become 0x1. The next executeBindings sees 0x1 & 0x3 = 1 and sets
            // the label text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.lorbevik.business.android.aldi_at_ahead.BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits in one locked step keeps a setTitle made during the rebind
        // for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.label.setText(title);
        }
    }
}
