/*
 * Finds the root and the two views of view_fentevex_note by id and hands the text and the link to
 * the superclass constructor. The superclass stores each of them under two field names. The dirty
 * flag is the binding's only state: invalidateAll sets it, and executeBindings clears it under the
 * instance lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.BR;
import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * The views of the view_fentevex_note layout, found by id. Nothing is bound to them.
 */
public class FenteVexItemBindingImpl extends FenteVexItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so textView and fenteVexLink occupy slots 1 and 2.
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.fenteVexLink, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits start set, and invalidateAll in the constructor narrows this to one.
     */
    private long mDirtyFlags = -1L;

    public FenteVexItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FenteVexItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run before the superclass constructor, so a view of the wrong type makes
        // construction throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared first, and setRootTag then registers this binding on root.
        this.mboundView0.setTag(null);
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
            // The flags are tested inside the lock, and any nonzero value means a rebind is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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
            // Swaps the flags to zero in one locked step. No expressions are evaluated.
            mDirtyFlags = 0;
        }
    }
}
