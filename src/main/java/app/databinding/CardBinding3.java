/*
 * Binds a card layout that takes no variables and binds no expressions. The public constructor
 * maps the inflated views into a three-slot array. The private one passes those slots to
 * TextItemLayoutBindingBase, tags the root and calls invalidateAll. After that the only state is
 * the dirty flag, which executeBindings just clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardBinding3 extends TextItemLayoutBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps view ids to slots in the array mapBindings fills: imageBarrierSpacer goes to slot 1 and
     * checkbox to slot 2, and the private constructor reads them back by those indexes.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.imageBarrierSpacer, 1);
        viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.checkbox, 2);
    }

    /**
     * Starts as -1 with every bit set, so hasPendingBindings reports true from creation until the
     * first executeBindings pass.
     */
    private long dirtyFlags = -1L;

    public CardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    private CardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must match viewIdMap: slot 2 is cast to TextView and slot 1 to ImageView,
        // so changing a map entry means changing the cast here too.
        super( bindingComponent, root, 0
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                    , (android.widget.TextView) bindings[2]
                    , (android.widget.ImageView) bindings[1]
                );
        // Clears the tag mapBindings read from the container; setRootTag then attaches this
        // binding to the root view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
