/*
 * Keeps a checkable row in step with one ProductItem. setCheckbox, or setVariable with id 124,
 * stores and observes the item, sets bit 0x1 and schedules a rebind. executeBindings later writes
 * the item's label into productName and shows overlayImage only while the item is selected. Change
 * notices from the observed item come back through onFieldChange and set the same bit. mDirtyFlags
 * is guarded by the binding's own monitor and is read and cleared in one step, so a change that
 * arrives mid-rebind waits for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.mylist.model.ProductItem;

/**
 * Binds a checkable row to a ProductItem. Bit 0x1 marks a change to the item and
 * 0x2 marks a full invalidation.
 */
public class CheckableItemBinding extends CheckboxRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flags of the bound expressions
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps layout view ids to slots 3 to 8 of the array that mapBindings fills; these views
        // are reached by id and only handed to the superclass, with no expression bound to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362134, 3);
        sViewsWithIds.put(2131363483, 4);
        sViewsWithIds.put(2131362384, 5);
        sViewsWithIds.put(2131362126, 6);
        sViewsWithIds.put(2131362528, 7);
        sViewsWithIds.put(2131362037, 8);
    }

    public CheckableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indexes 0 to 8, the highest being the Space in slot 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CheckableItemBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The 1 is how many observable objects this binding may watch, matching the single
        // registration slot 0 used by setCheckbox.
        super(bindingComponent, root, 1
                , (Space) bindings[8]
                , (AppCompatCheckBox) bindings[6]
                , (ConstraintLayout) bindings[3]
                , (Guideline) bindings[5]
                , (AppCompatImageView) bindings[7]
                , (AppCompatTextView) bindings[1]
                , (Guideline) bindings[4]
                , (ImageView) bindings[2]
        );
        // Views with bound expressions have their binding tag reset once mapped; setRootTag then
        // ties the root view to this binding.
        this.productName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.overlayImage.setTag(null);
        setRootTag(root);
        // Starting fully invalidated means the first executeBindings writes productName and
        // overlayImage even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because executeBindings treats 0x2 the same as 0x1
            // through its 0x3 mask.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (124 == variableId) {
            setCheckbox((ProductItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCheckbox(@Nullable ProductItem Checkbox) {
        // Slot 0 is the only watched object; registering the new item there replaces the watch on
        // any earlier one, so only the current item can reach onFieldChange.
        updateRegistration(0, Checkbox);
        this.checkboxModel = Checkbox;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLabelChanged((ProductItem) object, fieldId);
        }
        return false;
    }

    private boolean onLabelChanged(ProductItem Label, int fieldId) {
        // Field id 0 stands for a change to the whole object; a notice for any single property
        // returns false and leaves the row as it is.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so flags set by another thread after this point
            // trigger a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean labelState = false;
        ProductItem checkboxLabel = this.checkboxModel;
        java.lang.String label = null;
        int labelVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves labelState false and label null, which clears the text and
                // hides the overlay.
                if (checkboxLabel != null) {
                    labelState = checkboxLabel.isSelected();
                    label = checkboxLabel.getLabel();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (labelState) {
                        dirtyFlags |= 0x8L;
                    } else {
                        dirtyFlags |= 0x4L;
                    }
                }

                // Example: a selected item yields VISIBLE; an unselected one yields GONE, so
                // overlayImage also takes no space in the layout.
                labelVISIBLE = labelState ? View.VISIBLE : View.GONE;
            }


            if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.productName, label);
                this.overlayImage.setVisibility(labelVISIBLE);
            }
        }
    }

}
