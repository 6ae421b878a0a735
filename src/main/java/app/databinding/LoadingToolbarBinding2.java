/*
 * Binds a toolbar layout that includes a nested binding, exposed as header, for an offline/online
 * bar layout. mapBindings fills seven slots and creates the included binding in slot 2. The nested
 * binding is registered as contained, is kept in step on invalidation, pending checks and
 * lifecycle owner, and is rebound at the end of every pass. This binding's own work only runs the
 * accessibility setup on the continue button, with the plain button type, when invalidateAll's bit
 * 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LoadingToolbarBinding2 extends LoadingToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The root at index 0 has one included layout, which is bound into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_offline_online_bar"},
            new int[] {2},
            new int[] {2131558802});
        sViewsWithIds = new SparseIntArray();
        // These ids resolve slots 3 to 6, which hold the frame, the toolbar, a plain view and the
        // loader.
        sViewsWithIds.put(2131362526, 3);
        sViewsWithIds.put(2131363620, 4);
        sViewsWithIds.put(2131363023, 5);
        sViewsWithIds.put(2131363024, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LoadingToolbarBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LoadingToolbarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed field, which onFieldChange treats as an ItemBinding2.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (ItemBinding2) bindings[2]
            , (android.view.View) bindings[5]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader) bindings[6]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[1]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this the header's containing binding, so the header's rebind requests are routed
        // through this binding.
        setContainedBinding(this.header);
        this.continueButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding too, so both are refreshed in the next pass.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here.
        if (header.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the nested binding can observe LiveData as well.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOfflineBarChanged((ItemBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onOfflineBarChanged(ItemBinding2 ItemBinding2, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id is ignored and reported as unhandled.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewUtilsButtonTypeValue = null;

        // Bit 0x1 from header changes is not tested here; the header's own pass below covers it.
        if ((dirtyFlags & 0x2L) != 0) {
            viewUtilsButtonTypeValue = de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils.ButtonType.BUTTON.getValue();

            adapter.BindingAdapters.setupAccessibility(this.continueButton, null, viewUtilsButtonTypeValue, null, false);
        }
        // Runs after this binding's own work on every pass, whatever bits were set.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
