/*
 * Binds no variables; it only locates the views of a link section layout and hands them to
 * LinkSectionBinding. The dirty flags still follow the usual cycle: invalidateAll sets them and
 * executeBindings clears them. No view is updated in between, so a bind only ends the pending
 * state.
 */
package app.databinding;

import de.lorbevik.business.android.aldi_at_ahead.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinkLayoutBinding extends LinkSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All ones until the first bind, so hasPendingBindings reports true right after construction;
     * invalidateAll then narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Five views are looked up by id, and mapBindings is asked for six slots to hold them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.endGuideline, 2);
        sViewsWithIds.put(R.id.iconView, 3);
        sViewsWithIds.put(R.id.titleMarker, 4);
        sViewsWithIds.put(R.id.subTitleView, 5);
    }

    public LinkLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a bind does here, because no bindable values exist to push
        // into views.
        synchronized (this) {
            mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private LinkLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (android.widget.TextView) bindings[3], (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[1], (android.widget.TextView) bindings[4]);
        // Only rootLayout has its tag cleared; then the binding is attached to the root and the
        // first bind is requested.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
