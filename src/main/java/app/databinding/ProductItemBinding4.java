/*
 * Binds one basket product, an observable item, to a row of text views, an image and a basket
 * button. setItem registers the item as observed field 0; each property change the item reports
 * sets its own dirty bit in onChangeItemModel, and executeBindings calls only the getters and
 * adapters whose bit, the whole-item bit 0x1 or the full-rebind bit 0x400 is set. Dirty bits are
 * read and cleared under the instance lock, and a null item leaves every value at its default.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapter.ImageBindingAdapters;
import adapter.ServiceBindingAdapters;
import adapter.TextBindingAdapters;
import adapter.TextViewBindings;

import app.basket.ProductInBasketViewModel;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SelectableItem;

import java.util.List;

@SuppressWarnings("unchecked")
public class ProductItemBinding4 extends InfoMessageBinding3  {

    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids are stored at indices 10, 11 and 12; indices 1 to 9 come from
        // binding tags and index 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.space, 10);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.guide_top, 11);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.actionDoesNotExist, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ProductItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total number of view slots the constructor reads from the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProductItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 provides the single observer slot that setItem uses for the item.
        super(bindingComponent, root, 1
            , (InfoMessageContainer) bindings[12]
            , (Guideline) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (FixedBasketButton) bindings[9]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (Guideline) bindings[10]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subTypeTitle.setTag(null);
        this.titleHeader.setTag(null);
        this.titleAmount.setTag(null);
        this.basketButton.setTag(null);
        this.ivItemIcon.setTag(null);
        this.subTypeTitle2.setTag(null);
        this.titleProduct.setTag(null);
        this.titleFooter.setTag(null);
        this.titleAmount2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-rebind bit; every mask in executeBindings includes it, so the
                // constructor's call makes the first pass apply every value.
                mDirtyFlags = 0x400L;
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
        // Only variable id 75 is accepted; its value must be a ProductInBasketViewModel or null,
        // otherwise the cast throws.
        if (75 == variableId) {
            setItem((ProductInBasketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ProductInBasketViewModel Item) {
        // Moves the observer in slot 0 to the new item, so later changes from the previous item no
        // longer mark this binding dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 stands for the whole item and is part of every mask in executeBindings, so
            // replacing the item refreshes all values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so every other local field id returns
                // false.
                return onChangeItemModel((ProductInBasketViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModel(ProductInBasketViewModel ItemModel, int fieldId) {
        // Field id 0 reports that all properties may have changed, so it sets the same whole-item
        // bit as setItem.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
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
        ProductInBasketViewModel item = mItem;
        java.lang.String itemFormattedPrice = null;
        java.lang.String itemVariantHint = null;
        java.lang.String itemUnit = null;
        java.lang.String itemProductName = null;
        java.lang.String itemImageUrl = null;
        java.lang.String itemVariant = null;
        List<SelectableItem> itemAddedService = null;
        int itemValueMinOrderQuantity = 0;
        int itemValueMaxOrderQuantity = 0;
        int itemValueQuantity = 0;
        int intValueOfItemInBasketLimit = 0;
        int itemValuePurchased = 0;
        int itemValueProductInBasketLimit = 0;
        boolean itemValueHasStock = false;
        boolean itemValueAddable = false;
        boolean itemValueIsVariantAndNotSelectedFromAnotherVariant = false;
        boolean notItemValueIsVariantAndNotSelectedFromAnotherVariant = false;

        // 0x7ff covers all 11 bits; when none is set no getter runs, and every apply step below is
        // skipped as well.
        if ((dirtyFlags & 0x7ffL) != 0) {
                // Each mask combines 0x400, 0x1 and one property bit; for example after only field
                // id 117 the flags are 0x2, so 0x403 matches and getTotalPrice runs, while 0x401
                // and the other masks do not.
                if ((dirtyFlags & 0x403L) != 0 && item != null) {
                    itemVariantHint = item.getTotalPrice();
                }
                // These values have no property bit of their own; they are read again only on a
                // full rebind or when the item is replaced or reported wholly changed.
                if ((dirtyFlags & 0x401L) != 0 && item != null) {
                    itemFormattedPrice = item.getFormattedPrice();
                    itemValueMinOrderQuantity = item.getMinOrderQuantity();
                    itemUnit = item.getUnit();
                    itemAddedService = item.getSelectedAdditionalServices();
                    itemProductName = item.getProductName();
                    itemImageUrl = item.getProductImage();
                    itemVariant = item.getSelectedVariant();
                }
                if ((dirtyFlags & 0x421L) != 0 && item != null) {
                    itemValueMaxOrderQuantity = item.getMaxOrderQuantity();
                }
                if ((dirtyFlags & 0x405L) != 0) {
                    // With a null item locked stays false, so its negation is true and
                    // subTypeTitle2 is given visibility true while the other three views get
                    // false.
                    if (item != null) {
                        itemValueIsVariantAndNotSelectedFromAnotherVariant = item.isLocked();
                    }
                    notItemValueIsVariantAndNotSelectedFromAnotherVariant = !itemValueIsVariantAndNotSelectedFromAnotherVariant;
                }
                if ((dirtyFlags & 0x481L) != 0 && item != null) {
                    itemValueQuantity = item.getQuantity();
                }
                if ((dirtyFlags & 0x409L) != 0 && item != null) {
                    intValueOfItemInBasketLimit = item.getLimit();
                }
                if ((dirtyFlags & 0x441L) != 0 && item != null) {
                    itemValueHasStock = item.isHasStock();
                }
                if ((dirtyFlags & 0x501L) != 0 && item != null) {
                    itemValueAddable = item.isAddable();
                }
                if ((dirtyFlags & 0x411L) != 0 && item != null) {
                    itemValuePurchased = item.getPurchased();
                }
                if ((dirtyFlags & 0x601L) != 0 && item != null) {
                    itemValueProductInBasketLimit = item.getStockLimit();
                }
        }
        // The text views get the formatted price, unit, product name and variant, the image url
        // goes to the image loader and the selected services list goes to titleProduct;
        // titleFooter is set both as plain text and through bindVariant.
        if ((dirtyFlags & 0x401L) != 0) {
            TextViewBindingAdapter.setText(this.subTypeTitle, itemFormattedPrice);
            TextViewBindingAdapter.setText(this.titleHeader, itemUnit);
            TextBindingAdapters.setMinOrderQuantity(this.basketButton, itemValueMinOrderQuantity);
            ImageBindingAdapters.loadImage(this.ivItemIcon, itemImageUrl);
            ServiceBindingAdapters.setAddedServices(this.titleProduct, itemAddedService);
            TextViewBindingAdapter.setText(this.titleFooter, itemVariant);
            TextViewBindings.bindVariant(this.titleFooter, itemVariant);
            TextViewBindingAdapter.setText(this.titleAmount2, itemProductName);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            adapter.VisibilityBindingAdapters.setVisible(this.subTypeTitle, itemValueIsVariantAndNotSelectedFromAnotherVariant);
            adapter.VisibilityBindingAdapters.setVisible(this.titleHeader, itemValueIsVariantAndNotSelectedFromAnotherVariant);
            adapter.VisibilityBindingAdapters.setVisible(this.titleAmount, itemValueIsVariantAndNotSelectedFromAnotherVariant);
            adapter.VisibilityBindingAdapters.setVisible(this.subTypeTitle2, notItemValueIsVariantAndNotSelectedFromAnotherVariant);
        }
        // The basket button's maximum is set from three sources, the limit (0x409), max order
        // quantity (0x421) and stock limit (0x601); on a full rebind all three run in that order,
        // so the stock limit is applied last.
        if ((dirtyFlags & 0x409L) != 0) {
            adapter.TextBindingAdapters.setMaxOrderQuantity(this.basketButton, intValueOfItemInBasketLimit);
        }
        // Quantity is likewise set twice: on a full rebind purchased is applied first and then
        // quantity (0x481) replaces it.
        if ((dirtyFlags & 0x411L) != 0) {
            adapter.TextBindingAdapters.setQuantity(this.basketButton, itemValuePurchased);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            TextBindingAdapters.setMaxOrderQuantity(this.basketButton, itemValueMaxOrderQuantity);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            TextBindingAdapters.setHasStock(this.basketButton, itemValueHasStock);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            TextBindingAdapters.setQuantity(this.basketButton, itemValueQuantity);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            app.databinding.TextBindingAdapter.setEnabled(this.basketButton, itemValueAddable);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            adapter.TextBindingAdapters.setMaxOrderQuantity(this.basketButton, itemValueProductInBasketLimit);
        }
        // The total price is applied last, into subTypeTitle2, whose visibility was set from the
        // locked state above.
        if ((dirtyFlags & 0x403L) != 0) {
            TextViewBindingAdapter.setText(this.subTypeTitle2, itemVariantHint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flags 1-9 (0x2L-0x200L): property changes of item
        flag 10 (0x400L): full rebind
    flag mapping end*/
}
