/*
 * Concrete binding for a layout with a TabLayout and a ViewPager2 under a ConstraintLayout root.
 * mapBindings fills a three-slot array; the tabs and pager go to the superclass by position and
 * the root is kept here. No variable is bound, so executeBindings only clears the dirty flags that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class TabPagerBinding5 extends TabPagerBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slot 1 is the pager and slot 2 the tab layout; slot 0 is the root.
        viewIdMap.put(2131362590, 1);
        viewIdMap.put(2131362331, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Nonzero means a pass is pending: invalidateAll stores 1 and executeBindings stores 0.
     */
    private long dirtyFlags = -1L;

    public TabPagerBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {

        // Nothing to bind, so clearing the flags is the whole pass.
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
        // Every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private TabPagerBinding5(DataBindingComponent bindingComponent, View root, Object[] bindingResults) {
        // The tab layout from slot 2 is passed before the pager from slot 1, following the
        // superclass parameter order rather than slot order.
        super(bindingComponent, root, 0 /* override local variables count */,

                (TabLayout) bindingResults[2], (ViewPager2) bindingResults[1]);
        this.rootLayout = (ConstraintLayout) bindingResults[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and requests its first pass.
        invalidateAll();

    }
}
