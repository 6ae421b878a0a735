/*
 * Binds a store detail layout to a StoreDetails item: it shows a date-based price text and hides a
 * group of detail views when the item has no usable closing date. Setting the item (variable id
 * 108) or a whole-object change on the observed item sets dirty bit 0x1, and invalidateAll sets
 * 0x2. requestRebind then schedules executeBindings, which snapshots and clears the flags under
 * the lock, derives values from the item and writes them to the views. Bits above 0x2 only pick
 * branches inside a single executeBindings call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapter.StoreBindings;
import app.store.StoreDetails;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;

public class CatalogDetailBindingImpl extends DetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids that mapBindings looks up, and values are the slot each view takes in
        // the bindings array. Slots 0 to 5 are absent, so mapBindings finds those views by their
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363288, 6);
        sViewsWithIds.put(2131363507, 7);
        sViewsWithIds.put(2131363506, 8);
        sViewsWithIds.put(2131363390, 9);
        sViewsWithIds.put(2131362162, 10);
        sViewsWithIds.put(2131362183, 11);
        sViewsWithIds.put(2131362465, 12);
        sViewsWithIds.put(2131363537, 13);
        sViewsWithIds.put(2131362326, 14);
        sViewsWithIds.put(2131363481, 15);
        sViewsWithIds.put(2131362384, 16);
        sViewsWithIds.put(2131361868, 17);
    }

    public CatalogDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indices 0 to 17, the ones the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CatalogDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the base class one observed-object slot, slot 0, where setItem registers the
        // item.
        super(bindingComponent, root, 1
            , (AccessibleViewGroup) bindings[17]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[11]
            , (View) bindings[1]
            , (View) bindings[2]
            , (View) bindings[14]
            , (Guideline) bindings[16]
            , (SecondaryButton) bindings[5]
            , (TextView) bindings[12]
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[4]
            , (AppCompatTextView) bindings[9]
            , (Guideline) bindings[15]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (View) bindings[13]
            );
        // Resets the tags on the views that mapBindings located by tag.
        this.catalogLink.setTag(null);
        this.catalogLinkIcon.setTag(null);
        this.favouriteButton.setTag(null);
        this.infoIcon.setTag(null);
        this.priceText.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first executeBindings computes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 108 is the item's variable id. Any other id leaves the binding unchanged and returns
        // false.
        if (108 == variableId) {
            setItem((StoreDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable StoreDetails Item) {
        // Moves observation from the previous item to this one, or drops it for null. Later change
        // notifications from the item then reach onFieldChange as local field 0.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that the item changed. requestRebind then schedules
        // the update instead of binding at once.
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item registered in setItem.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((StoreDetails) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(StoreDetails ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a change of the whole object, marks the item dirty. Other property
            // ids are ignored and cause no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together inside the lock. Flags set by another
            // thread after this point are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreDetails viewModel = this.item;
        boolean viewModelIsFavourite = false;
        String viewModelClosingDate = null;
        boolean viewModelIsDeliveryAvailable = false;
        boolean viewModelClosingDateIsNull = false;
        boolean detailsHidden = false;
        String closingDateString = null;
        String deliveryInStoreDateString = null;
        String priceTextValue = null;
        // 0 is View.VISIBLE, and the value stays so unless the details are hidden.
        int detailsVisibility = 0;

        // 0x3 means the item changed or everything was invalidated, and every value below depends
        // only on the item. With a null item the defaults stand: no delivery and a null closing
        // date.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelIsFavourite = viewModel.isFavourite();
                viewModelClosingDate = viewModel.getClosingDate();
                viewModelIsDeliveryAvailable = viewModel.isDeliveryAvailable();
            }

            // 0x20 selects the delivery-in-store string and 0x10 the closing-date string; each
            // pass through this block sets one of them.
            if (viewModelIsDeliveryAvailable) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }

            // 0x80 marks a null closing date and 0x40 a non-null one, so isEmpty below is only
            // called on a real string.
            viewModelClosingDateIsNull = viewModelClosingDate == null;
            if (viewModelClosingDateIsNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Formats a resource string with the closing date as its argument, which may be null.
            // priceText supplies the Resources.
            closingDateString = priceText.getResources().getString(2131952889, viewModelClosingDate);
        }
        if ((dirtyFlags & 0x40L) != 0 && viewModelClosingDate != null) {
            // An empty closing date also hides the details. For example, "" gives detailsHidden
            // true, while any non-empty text leaves them shown.
            detailsHidden = viewModelClosingDate.isEmpty();
        }
        if ((dirtyFlags & 0x20L) != 0) {
            deliveryInStoreDateString = priceText.getResources().getString(2131952887, viewModelClosingDate);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Picks the string formatted for the branch chosen above. Example: delivery available
            // and closing date "X" set 0x20, so priceText gets the 0x20 string formatted with "X".
            priceTextValue = viewModelIsDeliveryAvailable ? deliveryInStoreDateString : closingDateString;
            // a missing or empty closing date hides the details
            if (viewModelClosingDateIsNull) {
                detailsHidden = true;
            }
            dirtyFlags |= detailsHidden ? 0x8L : 0x4L;
            if (detailsHidden) {
                // 8 is View.GONE, so the hidden views also give up their layout space.
                detailsVisibility = 8;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All four views share one visibility value, so they show or hide together. Example: a
            // null item gives no delivery and a null closing date, so detailsHidden is true and
            // each view gets visibility 8.
            this.catalogLink.setVisibility(detailsVisibility);
            this.catalogLinkIcon.setVisibility(detailsVisibility);
            StoreBindings.bindFavouriteButton(this.catalogLink, viewModelIsFavourite);
            this.infoIcon.setVisibility(detailsVisibility);
            // The text is set even when priceText is hidden, so it is already current if the
            // details show again.
            TextViewBindingAdapter.setText(this.priceText, priceTextValue);
            this.priceText.setVisibility(detailsVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
