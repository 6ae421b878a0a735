/*
 * Binds a stock layout that includes a child stock-info layout, and forwards refresh,
 * pending-state, lifecycle and execution calls to that child binding. The include is mapped into
 * slot 1 and becomes the stockView binding, and three views found by id fill slots 2 to 4. It has
 * no variables of its own, so each binding pass only clears its flags and then runs the child's
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class StoreStockBinding extends ContainerBinding {
    private @Nullable
    static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    private static final @Nullable
    SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The include sits under the root (index 0), is named view_store_stock_info, takes slot 1
        // and inflates that layout resource.
        includes.setIncludes(0
            , new String[] {"view_store_stock_info"}
            , new int[] {1}
            , new int[] {R.layout.view_store_stock_info});
        viewIdMap.put(R.id.noIndicator, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.divider, 4);
    }

    private long mDirtyFlags = -1L;

    public StoreStockBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private StoreStockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the included binding, which
        // onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (View) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (StoreStockInfoBinding) bindings[1]
            , (View) bindings[3]
            );
        this.stockLayout.setTag(null);
        // Links the child binding to this one as its container.
        setContainedBinding(this.stockView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh reaches both layouts.
        stockView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the parent, even when this binding's own
        // flags are clear.
        if (stockView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner makes the child observe with the same lifecycle as the parent.
        this.stockView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStockInfoChanged((StoreStockInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onStockInfoChanged(StoreStockInfoBinding StockInfo, int fieldId) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's pending bindings run after the parent's flags have been cleared.
        executeBindingsOn(stockView);
    }
}
