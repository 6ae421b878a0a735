/*
 * Binds a scrolling screen layout with no variables: it maps fourteen views and hands them to the
 * superclass. executeBindings has nothing to copy and only clears the dirty flag. The root scroll
 * view is slot 0, and the other thirteen views are found by id into slots 1 to 13.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView;

public class NestedScrollBinding extends ScrollListBinding {
    private @Nullable
    static final ViewDataBinding.IncludedLayouts includes = null;
    private static final @Nullable
    SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each id gets its own slot from 1 to 13. The count of 14 passed to mapBindings has to
        // cover the highest slot plus the root in slot 0.
        viewIdMap.put(R.id.contentSpacingBottom, 1);
        viewIdMap.put(R.id.actionSpacingBottom, 2);
        viewIdMap.put(R.id.contentSpacingTop, 3);
        viewIdMap.put(R.id.actionSpacingTop, 4);
        viewIdMap.put(R.id.actionGroup, 5);
        viewIdMap.put(R.id.action, 6);
        viewIdMap.put(R.id.header, 7);
        viewIdMap.put(R.id.infoMessageContainer, 8);
        viewIdMap.put(R.id.companyLogo, 9);
        viewIdMap.put(R.id.contentList, 10);
        viewIdMap.put(R.id.errorGraphic, 11);
        viewIdMap.put(R.id.errorTitle, 12);
        viewIdMap.put(R.id.errorDescription, 13);
    }

    private long mDirtyFlags = -1L;

    public NestedScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIdMap));
    }

    private NestedScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass parameter order, so the slots are used out of sequence
        // (8, 12, 11, 13, 2, 4, 7, 6, 5, 10, 9, 0, 1, 3). Each cast must match the view type the
        // layout puts under that id, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[12]
            , (View) bindings[11]
            , (View) bindings[13]
            , (Guideline) bindings[2]
            , (Guideline) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (Group) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (AldiNestedScrollView) bindings[0]
            , (Guideline) bindings[1]
            , (Guideline) bindings[3]
            );
        // Only the root carries a binding tag to clear, because the other views are reached by id.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The single flag bit 0x1 keeps hasPendingBindings true until the first
                // executeBindings pass.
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
        // No variables exist, so any id is accepted without effect and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
