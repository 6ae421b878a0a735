/*
 * Binds view_button_small. mapBindings looks up the ConstraintLayout root and three views by id,
 * and the constructor casts each slot into a field. root_layout has its own slot, 1, apart from
 * the root in slot 0. With no variables declared, the binding keeps only a dirty flag, which
 * invalidateAll sets and executeBindings clears under the instance lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Binding of view_button_small, the small button: an optional icon and a text on a background that
 * the button sets on its root.
 */
public class ConstraintTextBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a view id with its array slot, starting at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.text_view, 3);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.TextView textView;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with all bits set, until invalidateAll in the constructor narrows it to one bit.
     */
    private long mDirtyFlags = -1L;

    public ConstraintTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus root_layout, image and text_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ConstraintTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.image = (android.widget.ImageView) bindings[2];
        this.textView = (android.widget.TextView) bindings[3];
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that the first rebind pass runs only after every field is assigned.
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
            // Stays true from construction or invalidateAll until executeBindings clears the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, as the layout has no variables.
        return false;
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
            // Clears the flags inside the lock so a concurrent invalidateAll cannot be lost. There
            // are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
