/*
 * Maps a screen layout holding a frame, a toolbar and an included offline/online bar. It has no
 * bound values of its own. Invalidation, pending-state checks and rebinding are passed through to
 * the included bar's binding, so the bar's state is handled as part of this binding's cycle.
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
 * The views of the activity_pdf_renderer layout, found by id, and the included offline/online bar,
 * which is rebound with this binding.
 */
public class ToolbarLayoutBindingImpl extends ToolbarLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Declares one include under the root (index 0): view_offline_online_bar, whose binding
        // lands at index 3. That comes after the frameLayout (1) and toolbar (2), which are found
        // by id.
        sIncludes.setIncludes(0, new String[] {"view_offline_online_bar"}, new int[] {3}, new int[] {R.layout.view_offline_online_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    private long mDirtyFlags = -1L;

    public ToolbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (ItemBinding2) bindings[3]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.offlineOnlineBanner);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the included bar as well, so a full refresh reaches the bar's views.
        offlineOnlineBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bar counts as pending here, because the bar's bindings run
        // inside this binding's executeBindings.
        return offlineOnlineBanner.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports success for every variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No value of this binding is bound, so the bits are only cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the bar's pending bindings now, in this same pass, rather than leaving them to a
        // separate rebind.
        executeBindingsOn(offlineOnlineBanner);
    }
}
