/*
 * Binds two strings to the filter screen's buttons and runs the binding work of an included
 * online/offline bar. setTitleValue and setSubtitleValue store a string and mark a dirty bit.
 * executeBindings then writes the title into primaryButton and the subtitle into
 * clearFilterButton, sets both buttons' accessibility type on a full refresh, and finally runs the
 * bar's own pending bindings. mDirtyFlags uses 0x1 for a bar change, 0x2 for the subtitle, 0x4 for
 * the title and 0x8 for a full refresh. Lifecycle owner, invalidation and pending-work checks are
 * all passed on to the bar.
 */
package app.databinding;

import databinding.ViewOfflineOnlineBarBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;

public class FilterScreenBindingImpl extends RangeFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Declares one include inside the view at binding index 0: the view_offline_online_bar
        // layout, whose binding is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[]{"view_offline_online_bar"},
                new int[]{3},
                new int[]{2131558802});
        // Views found by resource id rather than by tag fill slots 4 to 10. They have no bound
        // expressions and are only handed to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363844, 4);
        sViewsWithIds.put(2131362820, 5);
        sViewsWithIds.put(2131362819, 6);
        sViewsWithIds.put(2131362802, 7);
        sViewsWithIds.put(2131362801, 8);
        sViewsWithIds.put(2131363181, 9);
        sViewsWithIds.put(2131363620, 10);
    }

    private long mDirtyFlags;

    public FilterScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds the 11-slot array: 0 is the root ConstraintLayout, 1 and 2 are the
        // two buttons, 3 is the included bar binding, and 4 to 10 are the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FilterScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow RangeFilterBinding's parameter order, not slot order. Slot 2 is the
        // primary button, slot 1 is the clear-filter button, and slot 4, a plain View, comes last.
        super(bindingComponent,
                root,
                1,
                (PrimaryButton) bindings[2],
                (SecondaryButton) bindings[1],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[5],
                (ViewOfflineOnlineBarBinding) bindings[3],
                (CrystalRangeSeekbar) bindings[9],
                (AldiToolbar) bindings[10],
                (View) bindings[4]);
        // All bits are set until invalidateAll narrows them to the full-refresh bit.
        mDirtyFlags = -1;

        this.primaryButton.setTag(null);
        this.clearFilterButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included bar to this binding, so the bar's rebind requests go through this one
        // and its views update in this binding's pass.
        setContainedBinding(this.offlineOnlineBanner);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bar is invalidated as well, so a full refresh also redraws the included views.
            this.mDirtyFlags = 0x8L;
        }
        this.offlineOnlineBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.offlineOnlineBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 23 and 12 are the only accepted variables. A non-String value for either makes the
        // cast throw.
        if (23 == variableId) {
            setSubtitleValue((String) variable);
        } else if (12 == variableId) {
            setTitleValue((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubtitleValue(@Nullable String SubtitleValue) {
        // Bit 0x2 is matched by the 0xa mask, so the clear-filter button text changes on the next
        // scheduled pass, not here.
        this.mSubtitleValue = SubtitleValue;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setTitleValue(@Nullable String TitleValue) {
        // Bit 0x4 feeds the 0xc mask, so only the primary button's text is rewritten.
        this.mTitleValue = TitleValue;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The bar gets the same owner so lifecycle-aware data it observes follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.offlineOnlineBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is read as the included bar binding, and any other local field is ignored.
        switch (localFieldId) {
            case 0:
                return toolbar((ViewOfflineOnlineBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 from the bar sets bit 0x1. No mask in executeBindings reads 0x1, so such a
     * change just triggers a pass in which executeBindingsOn updates the bar.
     */
    private boolean toolbar(ViewOfflineOnlineBarBinding ToolbarInclude,
                            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are copied and cleared under the lock, so changes arriving mid-pass schedule
            // another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String subtitleValue = mSubtitleValue;
        java.lang.String titleValue = mTitleValue;
        // Each flag combines its own bit with the full-refresh bit 0x8. For example, after
        // setTitleValue alone dirtyFlags is 0x4: 0x4 & 0xc is nonzero and 0x4 & 0xa is zero, so
        // only the primary button text changes.
        boolean subtitleChanged = (dirtyFlags & 0xaL) != 0;
        boolean titleChanged = (dirtyFlags & 0xcL) != 0;
        // The button type depends on no variable, so it is recomputed and applied only on a full
        // refresh.
        boolean buttonTypeChanged = (dirtyFlags & 0x8L) != 0;

        java.lang.String buttonType = null;

        if (buttonTypeChanged) {
            buttonType = ViewUtils.ButtonType.BUTTON.getValue();
        }

        if (titleChanged) {
            adapter.TextBindingAdapters.applyText(this.primaryButton, titleValue);
        }
        if (buttonTypeChanged) {
            // Both buttons receive the same button type, and the remaining arguments are null or
            // false.
            adapter.BindingAdapters.setupAccessibility(this.primaryButton, null, buttonType, null, false);
            adapter.BindingAdapters.setupAccessibility(this.clearFilterButton, null, buttonType, null, false);
        }
        if (subtitleChanged) {
            adapter.TextBindingAdapters.applyText(this.clearFilterButton, subtitleValue);
        }
        // Runs after this binding's own updates so the included bar applies its pending changes in
        // the same pass.
        executeBindingsOn(offlineOnlineBanner);
    }

}
