/*
 * Finds the views of a search header and exposes them as public fields: a SearchView, a cancel
 * TextView, a TabLayout, a ViewPager2 and a counter TextView. The ConstraintLayout root is kept
 * private. The class extends ViewDataBinding directly and declares no variables. As a result,
 * setVariable rejects every id and executeBindings only resets the dirty flag. Callers work with
 * the exposed views themselves.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Binding of search_header: the search field with its cancel button above the result tabs and their
 * pager.
 */
public class SearchHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 1);
        sViewsWithIds.put(R.id.cancel_button, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.pager, 4);
        // counter_text fills slot 5; with the root at slot 0, this gives the six slots requested
        // from mapBindings.
        sViewsWithIds.put(R.id.counter_text, 5);
    }

    @NonNull
    public final androidx.appcompat.widget.SearchView searchView;

    @NonNull
    public final android.widget.TextView cancelButton;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    @NonNull
    public final android.widget.TextView counterText;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with all bits set, so a pass is pending from construction until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public SearchHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SearchHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means there are no observables to watch, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0);
        this.searchView = (androidx.appcompat.widget.SearchView) bindings[1];
        this.cancelButton = (android.widget.TextView) bindings[2];
        this.tabs = (com.google.android.material.tabs.TabLayout) bindings[3];
        this.pager = (androidx.viewpager2.widget.ViewPager2) bindings[4];
        this.counterText = (android.widget.TextView) bindings[5];
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's lookup tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind that has nothing to write.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, which tells the caller that the variable does not belong to
        // this layout.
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
            // Clearing the flag under the lock makes hasPendingBindings return false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
