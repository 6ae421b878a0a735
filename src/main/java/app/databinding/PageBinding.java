/*
 * Binds a toolbar screen that shows heading and subheading text on two buttons, plus an included
 * offline/online bar. Views fill nine slots, with slot 3 holding the included bar's binding. That
 * binding is also watched as local field 0, so its changes mark this binding dirty. Four flag bits
 * drive executeBindings: 0x1 for a bar change, 0x2 for the subheading, 0x4 for the heading and 0x8
 * for a full invalidate. Each pass ends by running the bar's own pending bindings, and
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the bar as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;


public class PageBinding extends ToolbarScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Nine slots in all; the included layout is attached under the root at index 0, and its
        // binding is placed in slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0, new String[]{"view_offline_online_bar"}, new int[]{3}, new int[]{de.lorbevik.business.android.aldi_at_ahead.R.layout.view_offline_online_bar});
        viewIdMap = new SparseIntArray();
        // The remaining views take slots 4 to 8; among the named ids, toolbar goes to 5 and
        // marginColour to 6.
        viewIdMap.put(2131362486, 4);
        viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.toolbar, 5);
        viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.marginColour, 6);
        viewIdMap.put(2131363023, 7);
        viewIdMap.put(2131363024, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public PageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    /**
     * Reacts only to field id 0 from the bar. It sets 0x1 under the lock and returns true so a
     * rebind follows; any other id returns false and changes nothing.
     */
    private boolean onStateChanged(ItemBinding2 offlineOnlineBar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void setHeading(@Nullable String heading) {
        // Stores the text before setting bit 0x4, so the scheduled pass reads the new heading.
        this.heading = heading;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setSubheading(@Nullable String subheading) {
        this.subheading = subheading;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String heading = this.heading;
        java.lang.String subheading = this.subheading;
        // Each mask joins a property bit with 0x8: 0xa is 0x2|0x8 and 0xc is 0x4|0x8, so a full
        // invalidate rebinds both texts. For example, setHeading("Save") leaves the flags at 0x4.
        // The heading mask then gives 0x4 and applyButton gets the text, while the subheading mask
        // gives 0 and secondaryButton is skipped.
        long dirtyFlagsSubheading = dirtyFlags & 0xaL;
        long dirtyFlagsHeading = dirtyFlags & 0xcL;
        // Accessibility is set up only on a full invalidate, not on each text change.
        long dirtyFlagsVISIBLE = dirtyFlags & 0x8L;
        java.lang.String javaLangStringBUTTON = null;

        if (dirtyFlagsVISIBLE != 0) {
            // read ViewUtils.ButtonType.BUTTON.getValue()
            javaLangStringBUTTON = de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils.ButtonType.BUTTON.getValue();
        }
        if (dirtyFlagsHeading != 0) {
            // The heading goes to applyButton, and the subheading below goes to secondaryButton.
            adapter.TextBindingAdapters.applyText(this.applyButton, heading);
        }
        if (dirtyFlagsVISIBLE != 0) {
            adapter.BindingAdapters.setupAccessibility(this.applyButton, null, javaLangStringBUTTON, null, false);
            adapter.BindingAdapters.setupAccessibility(this.secondaryButton, null, javaLangStringBUTTON, null, false);
        }
        if (dirtyFlagsSubheading != 0) {
            adapter.TextBindingAdapters.applyText(this.secondaryButton, subheading);
        }
        // Runs on every pass whatever bits were set, so a bar change that set only 0x1 is still
        // applied here.
        ViewDataBinding.executeBindingsOn(offlineOnlineBanner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Counts as pending while the bar has work, even when this binding's own flags are zero.
        if (offlineOnlineBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, which the masks above turn into both texts plus the accessibility
                // setup.
                dirtyFlags = 0x8L;
        }
        // The bar is invalidated too, so it rebinds fully on the same pass through
        // executeBindingsOn.
        offlineOnlineBanner.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((ItemBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the bar observes with the same lifecycle as this binding.
        offlineOnlineBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (23 == variableId) {
            setSubheading((java.lang.String) value);
        }
        else if (12 == variableId) {
            setHeading((java.lang.String) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private PageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the bar. View arguments follow base order:
        // slots 2, 1, 6, 4, 3, 7, 8, 5.
        super( bindingComponent, root, 1
                    , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[2]
                    , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton) bindings[1]
                    , (android.view.View) bindings[6]
                    , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                    , (app.databinding.ItemBinding2) bindings[3]
                    , (android.view.View) bindings[7]
                    , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader) bindings[8]
                    , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar) bindings[5]
                );
        this.applyButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the bar as contained in this binding, so its rebind requests go through this
        // one.
        setContainedBinding(offlineOnlineBanner);
        setRootTag(root);
        // Runs last, after the bar is registered, because invalidateAll calls into
        // offlineOnlineBanner.
        invalidateAll();
    }
}
