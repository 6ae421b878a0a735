/*
 * Shows a nullable String in the root TextView of a one-view layout. setValue stores the string
 * and sets its dirty bit, invalidateAll sets the full-rebind bit, and both request a rebind.
 * executeBindings takes and clears the bits under the lock and writes the text through
 * TextViewBindingAdapter.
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
 * A single text view showing the value. Bit 0x1 marks a new value and 0x2 a full invalidation.
 */
public class TextValueBindingImpl extends TextValueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.TextView mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction onward.
     */
    private long mDirtyFlags = -1L;

    public TextValueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings maps a single view, the root, into index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TextValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Any other id returns false. A value that is not a String throws ClassCastException at
        // the cast.
        if (BR.value == variableId) {
            setValue((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setValue(@Nullable String value) {
        this.value = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Swapping the bits out under the lock keeps a setValue that races with the rebind for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a new setValue leaves 0x1, and 0x1 & 0x3 = 1, so the text is written.
        // invalidateAll leaves 0x2, which the same mask also catches.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, this.value);
        }
    }
}
