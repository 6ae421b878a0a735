/*
 * Concrete binding for a ConstraintLayout root with two AppCompatTextViews. Unlike the sibling
 * bindings it keeps no root field of its own and passes the root from slot 0 to the superclass
 * along with both text views. No values are bound, so executeBindings only clears the dirty flags
 * that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextBinding2 extends TextPairLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 1 and 2 come from view ids; slot 0 is the root.
        viewIdMap.put(2131363561, 1);
        viewIdMap.put(2131363354, 2);
    }

    /**
     * Nonzero means a pass is pending: invalidateAll stores 1 and executeBindings stores 0.
     */
    private long dirtyFlags = -1L;

    public TextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root plus the two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {

        // Nothing to apply, so resetting the flags is the whole pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private TextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindingResults) {
        // The root from slot 0 is passed first, then the text views in the order slot 2, slot 1.
        super(bindingComponent, root, 0 /* override local variables count */,

                (ConstraintLayout) bindingResults[0], (AppCompatTextView) bindingResults[2], (AppCompatTextView) bindingResults[1]);
        // rootLayout is not declared in this class, so this clears the tag on the field inherited
        // from the superclass.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Called last, so the flags become 1 and the first pass is scheduled.
        invalidateAll();

    }
}
