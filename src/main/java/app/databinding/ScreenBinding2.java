/*
 * Binds a screen whose two buttons take their labels from primary and secondary text variables and
 * which owns an included bar as a nested binding. Each setter stores its value, ORs in its own
 * dirty bit and requests a rebind. invalidateAll sets the full-rebind bit and also invalidates the
 * nested bar. executeBindings takes a snapshot of the bits and clears them, then applies only the
 * texts whose bits are set. It sets up button accessibility on a full rebind and finally runs the
 * bar's pending bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScreenBinding2 extends AbstractFilterScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // 0x1 included bar, 0x2 secondary text, 0x4 primary text, 0x8 full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        // There are six slots. Slot 0 is the root, which hosts the include at slot 3. Slots 1 and
        // 2 are the tagged buttons, and slots 4 and 5 are found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"view_offline_online_bar"},
                new int[] {3},
                new int[] {de.lorbevik.business.android.aldi_at_ahead.R.layout.view_offline_online_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.filtersRecyclerView, 4);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.toolbar, 5);
    }

    public ScreenBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ScreenBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observable slot, which onFieldChange handles as local
        // id 0.
        super(bindingComponent, root, 1
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[1]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton) bindings[2]
                , (databinding.ViewOfflineOnlineBarBinding) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar) bindings[5]
        );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the included binding makes this binding its container, so the bar's rebind
        // requests are routed through this parent.
        setContainedBinding(this.filterView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The nested bar is invalidated too, so both hasPendingBindings and the final
        // executeBindingsOn see work after a full invalidation.
        filterView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (filterView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 and 12 are the property ids that the secondary and primary setters notify. A value
        // that is not a String makes the cast throw ClassCastException.
        if (23 == variableId) {
            setSecondaryText((String) variable);
        }
        else if (12 == variableId) {
            setPrimaryText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryText(@Nullable String PrimaryText) {
        this.mPrimaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(@Nullable String SecondaryText) {
        this.mSecondaryText = SecondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        filterView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((app.databinding.ItemBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(app.databinding.ItemBinding2 ItemBinding2, int fieldId) {
        // Field id 0 means the whole observed object changed. Any other field id is ignored and
        // returns false.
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
        java.lang.String primaryText = null;
        java.lang.String secondaryText = null;
        java.lang.String buttonTextTypeBUTTON = null;

        // 0xe covers both text bits and the full bit. Example: after setPrimaryText alone,
        // dirtyFlags is 0x4, which passes this check and 0xc but fails 0xa, so only the primary
        // button's text is reapplied.
        if ((dirtyFlags & 0xeL) != 0) {
                primaryText = this.mPrimaryText;
                secondaryText = this.mSecondaryText;
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // The button type value is read only on a full rebind, the only case that uses it.
                buttonTextTypeBUTTON = de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils.ButtonType.BUTTON.getValue();
        }
        if ((dirtyFlags & 0xcL) != 0) {
            adapter.TextBindingAdapters.applyText(this.primaryButton, primaryText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            adapter.BindingAdapters.setupAccessibility(this.primaryButton, null, buttonTextTypeBUTTON, null, false);
            adapter.BindingAdapters.setupAccessibility(this.secondaryButton, null, buttonTextTypeBUTTON, null, false);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            adapter.TextBindingAdapters.applyText(this.secondaryButton, secondaryText);
        }
        // Runs last, so the included bar is rebound in the same pass as this binding.
        executeBindingsOn(filterView);
    }
}
