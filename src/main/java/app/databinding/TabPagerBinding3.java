/*
 * Builds a layout with a TabLayout and a ViewPager2 and binds no variables. mapBindings fills
 * three slots from the root and viewIdsMap, and the constructor casts them into the
 * TabPagerBinding2 fields. It then clears the root's tag and queues a first rebind.
 * executeBindings only resets the dirty flags, so any pairing of tabs with pages has to happen
 * outside this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TabPagerBinding3 extends TabPagerBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdsMap = new android.util.SparseIntArray();
    static {
        viewIdsMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.tabs, 1);
        viewIdsMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.viewPager, 2);
    }
    // Internal
    private long dirtyFlags = -1L;

    public TabPagerBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root in slot 0 plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdsMap));
    }
    private TabPagerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // rootLayout is a field of the base class, set by the super call above. It is therefore
        // available here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variableId and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Taking the same lock as invalidateAll keeps a reset from racing with a flag being set.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
