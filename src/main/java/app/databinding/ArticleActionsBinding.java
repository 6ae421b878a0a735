/*
 * Binds one observable IconButtonViewModel to a row with a label, three icons, a small action
 * button and a background. setItem and onChangeItem record what changed as bits in mDirtyFlags and
 * ask for a rebind. executeBindings takes a snapshot of those bits and clears them, then reads
 * only the getters and updates only the views that depend on the set bits. Bit 0x100 comes only
 * from invalidateAll and forces every view, including the one-time accessibility setup. Bits 0x200
 * to 0x1000 never reach the shared field; executeBindings adds them to its own copy to choose the
 * enabled or disabled icon getters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapter.ImageBindingAdapters;
import adapter.TextViewBindings;
import adapter.ViewBindings;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;
import app.ui.IconButtonViewModel;

public class ArticleActionsBinding extends ImageTriadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit map: 0x1 is a new item or whole-object change, 0x2 to 0x80 are single-property changes
     * (see onChangeItem), and 0x100 is a full rebind. The constructor's call to invalidateAll
     * replaces the starting -1 with 0x100.
     */
    private long mDirtyFlags = -1L;

    public ArticleActionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: 0 is the root ConstraintLayout, 1 the label, 2 to 4 the
        // left, center and right icons, and 5 the action button. The constructor below depends on
        // that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ArticleActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the item, is ever registered.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[1], (SecondaryButtonSmall) bindings[5]
        );
        this.leftIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.centerIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.label.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so every view is set once even if no item is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x100 together with the 0x1 terms in each mask
            // already selects every view update in executeBindings.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one set just after a snapshot, counts as pending until the
            // next executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 124 is accepted. The cast throws if the object is not an
        // IconButtonViewModel, and false tells the caller that any other id was ignored.
        if (124 == variableId) {
            setItem((IconButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable IconButtonViewModel Item) {
        // Moves the observer registration from the old item to the new one, so later property
        // changes on this item arrive in onFieldChange with local field id 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((IconButtonViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its own dirty bit: 114 is text (0x2), 115 title visibility (0x4),
     * 62 left-icon visibility (0x8), 19 clickable (0x10), 80 center-icon visibility (0x20), 84
     * right-icon visibility (0x40) and 21 button visibility (0x80). Id 0 means the whole object
     * changed and sets 0x1. Unknown ids return false, so nothing is rebound.
     */
    private boolean onChangeItem(IconButtonViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewUtilsButtonTypeBUTTONValue = null;
        int item_textColor = 0;
        String item_leftIconContentDescription = null;
        String item_buttonText = null;
        String item_centerIconContentDescription = null;
        int item_leftIcon = 0;
        String item_rightIconContentDescription = null;
        String item_titleContentDescription = null;
        int item_backgroundColor = 0;
        boolean item_buttonVisible = false;
        boolean item_rightIconVisible = false;
        boolean item_centerIconVisible = false;
        boolean item_clickable = false;
        String item_text = null;
        boolean item_titleVisible = false;
        boolean item_leftIconVisible = false;
        int item_centerIconEnabled = 0;
        int item_centerIconDisabled = 0;
        int item_rightIconDisabled = 0;
        int item_rightIconEnabled = 0;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means that a setter running during
            // this pass sets fresh bits and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IconButtonViewModel item = mItem;
        // The button-type string only feeds the accessibility setup, which runs only on a full
        // rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            viewUtilsButtonTypeBUTTONValue = ViewUtils.ButtonType.BUTTON.getValue();
        }
        if ((dirtyFlags & 0x1ffL) != 0) {

                // These properties have no property id of their own, so they are reread only when
                // the whole item changed or on a full rebind. With a null item they stay null or
                // 0.
                if ((dirtyFlags & 0x101L) != 0) {
                        if (item != null) {
                            item_textColor = item.getTextColor();
                            item_leftIconContentDescription = item.getLeftIconContentDescription();
                            item_buttonText = item.getButtonText();
                            item_centerIconContentDescription = item.getCenterIconContentDescription();
                            item_leftIcon = item.getLeftIcon();
                            item_rightIconContentDescription = item.getRightIconContentDescription();
                            item_titleContentDescription = item.getTitleContentDescription();
                            item_backgroundColor = item.getBackgroundColor();
                        }
                }
                if ((dirtyFlags & 0x181L) != 0) {
                        if (item != null) {
                            item_buttonVisible = item.isButtonVisible();
                        }
                }
                if ((dirtyFlags & 0x141L) != 0) {
                        if (item != null) {
                            item_rightIconVisible = item.getRightIconVisible();
                        }
                }
                if ((dirtyFlags & 0x121L) != 0) {
                        if (item != null) {
                            item_centerIconVisible = item.isCenterIconVisible();
                        }
                }
                // Example: a change to property 19 sets only 0x10. The mask 0x111 matches,
                // clickable is read, and if it is true, bits 0x1000 and 0x400 are added so that
                // only the two enabled-icon getters below are called. A null item leaves clickable
                // false and picks the disabled getters.
                if ((dirtyFlags & 0x111L) != 0) {
                        if (item != null) {
                            item_clickable = item.getClickable();
                        }
                        // pick which icon resources to read depending on the clickable state
                        if (item_clickable) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x200L;
                        }
                }
                if ((dirtyFlags & 0x103L) != 0) {
                        if (item != null) {
                            item_text = item.getText();
                        }
                }
                if ((dirtyFlags & 0x105L) != 0) {
                        if (item != null) {
                            item_titleVisible = item.getTitleVisible();
                        }
                }
                if ((dirtyFlags & 0x109L) != 0) {
                        if (item != null) {
                            item_leftIconVisible = item.getLeftIconVisible();
                        }
                }
        }
        // Each getter runs only when its bit was added above, so the unused pair keeps its default
        // of 0.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (item != null) {
                    item_centerIconEnabled = item.getCenterIconEnabled();
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {
                if (item != null) {
                    item_centerIconDisabled = item.getCenterIconDisabled();
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {
                if (item != null) {
                    item_rightIconDisabled = item.getRightIconDisabled();
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {
                if (item != null) {
                    item_rightIconEnabled = item.getRightIconEnabled();
                }
        }
        int centerIconResource = 0;
        int rightIconResource = 0;

        // Picks the enabled or disabled resource for each icon from the same clickable value. When
        // clickable is not dirty, both stay 0 and go unused, because the matching view update is
        // guarded by the same mask.
        if ((dirtyFlags & 0x111L) != 0) {
                centerIconResource = ((item_clickable) ? (item_centerIconEnabled) : (item_centerIconDisabled));
                rightIconResource = ((item_clickable) ? (item_rightIconEnabled) : (item_rightIconDisabled));
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // Content descriptions are set only when the build SDK value is at least 4. The icon,
            // background, text-colour and button-text updates below run regardless.
            if (getBuildSdkInt() >= 4) {
                this.leftIcon.setContentDescription(item_leftIconContentDescription);
                this.centerIcon.setContentDescription(item_centerIconContentDescription);
                this.rightIcon.setContentDescription(item_rightIconContentDescription);
                this.label.setContentDescription(item_titleContentDescription);
            }
            ImageBindingAdapters.bindImageResource(this.leftIcon, item_leftIcon);
            ViewBindings.bindBackgroundColor(this.mboundView0, item_backgroundColor);
            TextViewBindings.bindTextColorRes(this.label, item_textColor);
            this.actionButton.setText(item_buttonText);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            adapter.VisibilityBindingAdapters.setVisible(this.leftIcon, item_leftIconVisible);
        }
        // Enabled state and image are set together, so each icon's drawable always matches its
        // clickable state.
        if ((dirtyFlags & 0x111L) != 0) {
            this.centerIcon.setEnabled(item_clickable);
            ImageBindingAdapters.bindImageResource(this.centerIcon, centerIconResource);
            this.rightIcon.setEnabled(item_clickable);
            ImageBindingAdapters.bindImageResource(this.rightIcon, rightIconResource);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            adapter.VisibilityBindingAdapters.setVisible(this.centerIcon, item_centerIconVisible);
        }
        // Runs only on a full rebind, so this accessibility setup is applied once per
        // invalidateAll and not on each item change.
        if ((dirtyFlags & 0x100L) != 0) {
            adapter.BindingAdapters.setupAccessibility(this.centerIcon, null, viewUtilsButtonTypeBUTTONValue, null, false);
            adapter.BindingAdapters.setupAccessibility(this.rightIcon, null, viewUtilsButtonTypeBUTTONValue, null, false);
            adapter.BindingAdapters.setupAccessibility(this.label, true, null, null, true);
            adapter.BindingAdapters.setupAccessibility(this.actionButton, null, viewUtilsButtonTypeBUTTONValue, null, false);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            adapter.VisibilityBindingAdapters.setVisible(this.rightIcon, item_rightIconVisible);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            TextViewBindingAdapter.setText(this.label, item_text);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            adapter.VisibilityBindingAdapters.setVisible(this.label, item_titleVisible);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            adapter.VisibilityBindingAdapters.setVisible(this.actionButton, item_buttonVisible);
        }
    }
}
