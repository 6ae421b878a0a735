/*
 * Binds a price info object and three Boolean flags to a price panel. Each setter stores its
 * value, sets its own dirty bit and schedules a rebind; executeBindings then snapshots the mask
 * and updates only the views whose bits are set. The price info drives the price, comparison
 * price, unit price and store-name texts, their content descriptions and one visibility. The three
 * Booleans drive the visibility of three other views, and the third also needs a non-empty store
 * address.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapter.TextViewBindings;
import app.catalog.StoreInfo;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.PriceInfo;

public class PriceDetailBindingImpl extends OptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 10 to 12 are found by view id, slots 1 to 9 through their tags, and slot 0 is the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fullPrice, 10);
        sViewsWithIds.put(R.id.restoreButton, 11);
        sViewsWithIds.put(R.id.savePrice, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PriceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludedLayouts, sViewsWithIds));
    }
    private PriceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed and changes arrive only through the
        // setters.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.cross.setTag(null);
        this.crossEcoDeposit.setTag(null);
        this.crossPriceOld.setTag(null);
        this.crossUnitPrice.setTag(null);
        this.ecoDeposit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceNew.setTag(null);
        this.priceOld.setTag(null);
        this.restorePrice.setTag(null);
        this.restorePriceOld.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, and every view mask tested in executeBindings
                // includes it, so the first pass writes all views.
                mDirtyFlags = 0x10L;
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
            // The known ids are 66, 97, 96 and 93; any other id returns false.
            if (66 == variableId) {
                setOptions((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.PriceInfo) variable);
            }
            else if (97 == variableId) {
                setCheckedThird((java.lang.Boolean) variable);
            }
            else if (96 == variableId) {
                setCheckedSecond((java.lang.Boolean) variable);
            }
            else if (93 == variableId) {
                setCheckedFirst((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setOptions(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.PriceInfo Options) {
        this.mOptions = Options;
        synchronized(this) {
            // Setting the bit before requestRebind lets the scheduled pass see which input
            // changed; bits 0x2, 0x4 and 0x8 do the same for the three flags below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setCheckedThird(@Nullable java.lang.Boolean CheckedThird) {
        this.mCheckedThird = CheckedThird;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setCheckedSecond(@Nullable java.lang.Boolean CheckedSecond) {
        this.mCheckedSecond = CheckedSecond;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setCheckedFirst(@Nullable java.lang.Boolean CheckedFirst) {
        this.mCheckedFirst = CheckedFirst;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; values set during this pass raise new bits and
            // cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PriceInfo options = mOptions;
        java.lang.Boolean checkedThird = mCheckedThird;
        java.lang.Boolean checkedSecond = mCheckedSecond;
        java.lang.Boolean checkedFirst = mCheckedFirst;
        // Mask 0x13 (price info, third flag or full rebind) gates the store lookup, because the
        // cross view depends on both the address and the third flag.
        long optionsDirty = dirtyFlags & 0x13L;
        int crossVisibility = 0;
        java.lang.String optionsStoreName = null;
        boolean optionsIsOfferPrice;
        boolean storeAddressNotEmpty;
        java.lang.String storeNameText;
        java.lang.String priceText;
        java.lang.String optionsUnitPrice;
        java.lang.String optionsPriceOld;
        java.lang.String optionsPrice;

        if (optionsDirty != 0) {
            // The price texts depend only on the price info, so they are read on 0x11. When only
            // the third flag changed they stay null here, and they are not written later because
            // the text updates test the same mask.
            if ((dirtyFlags & 0x11L) != 0) {
                if (options != null) {
                    // read options.unitPrice
                    optionsUnitPrice = options.getUnitPrice();
                    // read options.onSale
                    optionsIsOfferPrice = options.isOnSale();
                    // read options.comparisonPrice
                    optionsPriceOld = options.getComparisonPrice();
                    // read options.formattedPrice
                    optionsPrice = options.getFormattedPrice();
                } else {
                    optionsIsOfferPrice = false;
                    optionsUnitPrice = null;
                    optionsPriceOld = null;
                    optionsPrice = null;
                }
                // The price is formatted through a string resource with one argument; a null price
                // stays null instead of being formatted.
                priceText = optionsPrice == null ? null : priceOld.getResources().getString(2131952716, optionsPrice);
            } else {
                optionsIsOfferPrice = false;
                priceText = null;
                optionsUnitPrice = null;
                optionsPriceOld = null;
                optionsPrice = null;
            }
            StoreInfo optionsStore;
            if (options != null) {
                // read options.currency
                optionsStore = options.getCurrency();
            } else {
                optionsStore = null;
            }
            java.lang.String optionsStoreAddress;
            if (optionsStore != null) {
                // read options.store.address
                optionsStoreAddress = optionsStore.getAddress();
            } else {
                optionsStoreAddress = null;
            }
            // Only an empty string counts as empty: a null store or null address gives true, and
            // "" gives false.
            storeAddressNotEmpty = !(optionsStoreAddress != null ? optionsStoreAddress.isEmpty() : false);
            if (optionsDirty != 0) {
                if (storeAddressNotEmpty) {
                        // These bits exist only in the local copy and steer the unboxing of the
                        // third flag below; they are never written back to mDirtyFlags.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (optionsStore != null) {
                    // read options.store.name
                    optionsStoreName = optionsStore.getName();
                }
                // Same pattern as the price: the store name is formatted through a resource only
                // when it is non-null.
                storeNameText = optionsStoreName == null ? null : crossUnitPrice.getResources().getString(2131952519, optionsStoreName);
            } else {
                optionsStoreName = null;
                storeNameText = null;
            }
        } else {
            storeAddressNotEmpty = false;
            optionsIsOfferPrice = false;
            optionsStoreName = null;
            optionsPrice = null;
            optionsUnitPrice = null;
            priceText = null;
            storeNameText = null;
            optionsPriceOld = null;
        }
        boolean checkedThirdValue;
        // Bit 0x100 is set only when the address is not empty, so otherwise the third flag counts
        // as false without unboxing; safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x100L) != 0) {
            checkedThirdValue = ViewDataBinding.safeUnbox(checkedThird);
        } else {
            checkedThirdValue = false;
        }
        long crossDirty = dirtyFlags & 0x13L;
        if (crossDirty != 0) {
            // the cross is only shown for a non-empty store address
            if (!storeAddressNotEmpty) {
                // Example: address "" with the third flag true leaves checkedThirdValue false, so
                // the cross becomes GONE. A non-empty address with true keeps crossVisibility at
                // 0, which is View.VISIBLE.
                checkedThirdValue = false;
            }
            if (crossDirty != 0) {
                // Like 0x80 and 0x100, these bits only record the outcome in the local mask; no
                // later test reads them.
                dirtyFlags |= checkedThirdValue ? 0x40L : 0x20L;
            }
            if (!checkedThirdValue) {
                crossVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.cross.setVisibility(crossVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Bit 0x4 (second flag) or a full rebind updates crossEcoDeposit's visibility from the
            // second flag.
            adapter.VisibilityBindingAdapters.setVisible(this.crossEcoDeposit, checkedSecond);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.crossPriceOld, optionsPriceOld);
            TextViewBindingAdapter.setText(this.crossUnitPrice, storeNameText);
            TextViewBindings.bindContentDescription(this.crossUnitPrice, optionsStoreName);
            // ecoDeposit's visibility follows the on-sale value, which is false when the price
            // info is null. restorePriceOld gets only a content description here, taken from the
            // raw price.
            adapter.VisibilityBindingAdapters.setVisible(this.ecoDeposit, optionsIsOfferPrice);
            TextViewBindingAdapter.setText(this.priceNew, optionsUnitPrice);
            TextViewBindings.bindContentDescription(this.priceNew, optionsUnitPrice);
            TextViewBindingAdapter.setText(this.priceOld, priceText);
            TextViewBindings.bindContentDescription(this.priceOld, optionsPrice);
            TextViewBindings.bindContentDescription(this.restorePriceOld, optionsPrice);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Bit 0x8 (first flag) or a full rebind updates restorePrice's visibility from the
            // first flag.
            adapter.VisibilityBindingAdapters.setVisible(this.restorePrice, checkedFirst);
        }
    }

    /* flag mapping
        flag 0 (0x1L): options
        flag 1 (0x2L): checkedThird
        flag 2 (0x4L): checkedSecond
        flag 3 (0x8L): checkedFirst
        flag 4 (0x10L): null
        flag 5 (0x20L): cross hidden
        flag 6 (0x40L): cross shown
        flag 7 (0x80L): options.store.address is empty
        flag 8 (0x100L): options.store.address is not empty
    flag mapping end*/

}
