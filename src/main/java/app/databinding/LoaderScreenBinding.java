/*
 * Builds a screen with a toolbar, a frame container, an action button, a loader and an overlay.
 * mapBindings fills a seven-slot array using viewIdsMap, and the constructor casts slots 1 to 6
 * into the LoaderToolbarBinding fields. The root ConstraintLayout in slot 0 is kept privately.
 * With no variables, executeBindings only clears the dirty flags, so hasPendingBindings turns
 * false after the first pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * LoaderScreenBinding
 */
public class LoaderScreenBinding extends LoaderToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Assigns the six view ids to slots 1 through 6. Slot 0 is reserved for the root, which
     * mapBindings finds by its tag.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdsMap = new android.util.SparseIntArray();
    static {
        viewIdsMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.toolbar, 1);
        viewIdsMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.frame_container, 2);
        viewIdsMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.action_button, 3);
        viewIdsMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.action_button_divider, 4);
        viewIdsMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.loader, 5);
        viewIdsMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.overlay, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Internal
    private long dirtyFlags = -1L;

    public LoaderScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is slot 0 for the root plus the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdsMap));
    }
    private LoaderScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[5]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader) bindings[6]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar) bindings[4]
            );
        // The base class has no field for the root ConstraintLayout, so it is read from slot 0 and
        // held here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and queues a rebind, so the first executeBindings runs even though nothing
        // is bound.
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
     * Returns true for any variableId, although the layout has no variables to set.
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
        // The lock matches the one in invalidateAll, so a reset here cannot interleave with a flag
        // being set.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
