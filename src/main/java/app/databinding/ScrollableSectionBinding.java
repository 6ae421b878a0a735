/*
 * Maps a scrolling section's twelve views into the superclass fields and binds no data to them.
 * There are no variables and no observed fields. invalidateAll sets the only dirty bit and
 * executeBindings just clears it, so views change only through code that uses the superclass
 * fields directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer;

public class ScrollableSectionBinding extends ListingContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Eleven of the twelve slots come from these view-id entries. Slot 0, the NestedScrollView
        // root, is found by mapBindings as the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362912, 1);
        sViewsWithIds.put(2131362918, 2);
        sViewsWithIds.put(2131362913, 3);
        sViewsWithIds.put(2131362317, 4);
        sViewsWithIds.put(2131362916, 5);
        sViewsWithIds.put(2131362914, 6);
        sViewsWithIds.put(2131362915, 7);
        sViewsWithIds.put(2131363481, 8);
        sViewsWithIds.put(2131362384, 9);
        sViewsWithIds.put(2131362032, 10);
        sViewsWithIds.put(2131362917, 11);
    }

    private long mDirtyFlags = -1L;

    public ScrollableSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven id-mapped views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ScrollableSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
                , (Guideline) bindings[10], (View) bindings[4], (Guideline) bindings[9], (ConstraintLayout) bindings[1], (View) bindings[3], (TextView) bindings[6], (TextView) bindings[7], (ConstraintLayout) bindings[5], (BindableItemContainer) bindings[11], (TextView) bindings[2], (NestedScrollView) bindings[0], (Guideline) bindings[8]
        );
        // Only the root scroll view is tagged by the layout, so it is the only view whose tag is
        // cleared.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, and it only makes hasPendingBindings report true until the
            // next pass.
            mDirtyFlags = 0x1L;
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
        // No expressions exist, so the pass only resets the flag under the lock shared with
        // invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
