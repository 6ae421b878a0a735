/*
 * Binds a StoreDetails detail and a title string onto a store detail screen, and forwards the
 * stock status to an included ProductStockBinding. setTitle, setDetail and observed changes on the
 * detail set bits in mDirtyFlags and request a rebind. executeBindings later snapshots those bits,
 * derives visibilities and texts from the detail, writes them to the views and then flushes the
 * included stock binding. A full rebind also sets up accessibility on many views. After
 * construction, every read and write of the flags happens under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import bindingadapters.DetailBindingAdapters;
import app.store.StoreDetails;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;

import java.util.List;

public class ProductDetailBindingImpl extends DetailScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Reserves 46 binding slots and records that the view in slot 1 contains the included
        // view_product_stock layout, whose binding object is placed in slot 30.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        sIncludes.setIncludes(1, 
            new String[] {"view_product_stock"},
            new int[] {30},
            new int[] {2131558822});
        // Views that have ids but no binding expressions of their own are found by id and given
        // slots 31 to 45; they are only handed to the superclass and are never tagged or bound
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363288, 31);
        sViewsWithIds.put(2131363509, 32);
        sViewsWithIds.put(2131362328, 33);
        sViewsWithIds.put(2131362623, 34);
        sViewsWithIds.put(2131363537, 35);
        sViewsWithIds.put(2131362318, 36);
        sViewsWithIds.put(2131362320, 37);
        sViewsWithIds.put(2131362323, 38);
        sViewsWithIds.put(2131362326, 39);
        sViewsWithIds.put(2131362324, 40);
        sViewsWithIds.put(2131363601, 41);
        sViewsWithIds.put(2131362628, 42);
        sViewsWithIds.put(2131363481, 43);
        sViewsWithIds.put(2131362384, 44);
        sViewsWithIds.put(2131362626, 45);
    }

    // dirty flag: 0x1 detail, 0x2 stock binding, 0x4 title, 0x8 full rebind
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root once and returns the 46-slot array that the
     * private constructor unpacks.
     */
    public ProductDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the number of observed local fields: 0 for the detail and 1 for the stock binding,
     * matching onFieldChange. The casts must follow the superclass parameter order; a slot in the
     * wrong place fails with ClassCastException.
     */
    private ProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[23]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[17]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[15]
            , (PrimaryButton) bindings[28]
            , (View) bindings[36]
            , (View) bindings[5]
            , (View) bindings[37]
            , (View) bindings[6]
            , (View) bindings[38]
            , (View) bindings[40]
            , (View) bindings[19]
            , (View) bindings[39]
            , (View) bindings[33]
            , (Guideline) bindings[44]
            , (SecondaryButton) bindings[29]
            , (TextView) bindings[14]
            , (AppCompatImageView) bindings[34]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[45]
            , (AppCompatImageView) bindings[42]
            , (BindableItemContainer) bindings[24]
            , (ProductStockBinding) bindings[30]
            , (ConstraintLayout) bindings[31]
            , (TextView) bindings[18]
            , (BindableItemContainer) bindings[25]
            , (TextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (TextView) bindings[22]
            , (TextView) bindings[13]
            , (TextView) bindings[21]
            , (TextView) bindings[12]
            , (Guideline) bindings[43]
            , (TextView) bindings[16]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[27]
            , (Barrier) bindings[32]
            , (View) bindings[35]
            , (ConstraintLayout) bindings[41]
            );
        // Clears the tags that mapBindings used to locate each bound view, so those tags are no
        // longer set on the views.
        this.favouriteIcon.setTag(null);
        this.blockingReasonText.setTag(null);
        this.deliveryLayout.setTag(null);
        this.titleView.setTag(null);
        this.stockContainer.setTag(null);
        this.actionText.setTag(null);
        this.openingLayout.setTag(null);
        this.pickupLayout.setTag(null);
        this.stockLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.closingView.setTag(null);
        this.separatorView.setTag(null);
        this.closingTimeView.setTag(null);
        this.favouriteButton.setTag(null);
        this.dividerView.setTag(null);
        this.deliveryView.setTag(null);
        this.bannerView.setTag(null);
        // Marks this binding as the container of the included stock binding before any binding
        // pass runs.
        setContainedBinding(this.stockBinding);
        this.storeTimeView.setTag(null);
        this.storeStatusView.setTag(null);
        this.storeTypeText.setTag(null);
        this.closingDateLayout.setTag(null);
        this.storeTimeText.setTag(null);
        this.storeTimeDetailText.setTag(null);
        this.openStatusText.setTag(null);
        this.storeStatusText.setTag(null);
        this.addressText.setTag(null);
        this.phoneText.setTag(null);
        this.pickupView.setTag(null);
        this.servicesView.setTag(null);
        this.phoneNumberText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags. 0x8 alone is enough, because every block
                // in executeBindings tests 0x8 directly (masks 0x8, 0x9, 0xc) or a bit derived
                // from such a block.
                mDirtyFlags = 0x8L;
        }
        // The stock binding is invalidated as well, so a full rebind also refreshes it when
        // executeBindingsOn runs at the end of the pass.
        stockBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included stock binding counts; when the
            // flags are zero, the answer depends on the child alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stockBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 31 maps to the title and 108 to the detail; a value of the wrong type fails the cast
        // with ClassCastException.
        if (31 == variableId) {
            setTitle((String) variable);
        }
        else if (108 == variableId) {
            setDetail((StoreDetails) variable);
        }
        else {
            // Any other id is not a variable of this layout, so returning false tells the caller
            // that nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // When 0x4 is the only bit set, the next pass updates just the title text on
            // primaryButton.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setDetail(@Nullable StoreDetails Detail) {
        // Moves the observer at local field 0 from the previous detail to the new one, so
        // notifications from the new object reach onFieldChange with id 0.
        updateRegistration(0, Detail);
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on so the included stock binding observes the same owner.
        stockBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes the library schedule a rebind, and false ignores the change; any
        // unknown local id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeDetail((StoreDetails) object, fieldId);
            case 1 :
                return onChangeStock((ProductStockBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetail(StoreDetails Detail, int fieldId) {
        // Field id 0 is the library's id for a change of the whole object. A notification for a
        // single named property returns false here and does not rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStock(ProductStockBinding Stock, int fieldId) {
        // Same rule as onChangeDetail, but the bit set is 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        StoreDetails detail = mDetail;
        // 0x9 means the detail changed or a full rebind was requested; all detail-derived values
        // are recomputed only in that case.
        long detailDirtyFlags = dirtyFlags & 0x9L;
        List<String> services;
        boolean deliveryAvailable;
        String closingDate;
        boolean servicesMissing;
        boolean closingDateMissing;
        boolean favourite;
        String blockingReason;
        boolean selected;
        String time;
        String address;
        StockStatus stockType;
        String phoneNumber;
        boolean valid;
        if (detailDirtyFlags != 0) {
            // A null detail yields null or false for every value, which later hides the services
            // views and the closing-date views.
            if (detail != null) {
                services = detail.getServices();
                favourite = detail.isFavourite();
                blockingReason = detail.getBlockingReason();
                selected = detail.isSelected();
                time = detail.getTime();
                deliveryAvailable = detail.isDeliveryAvailable();
                address = detail.getAddress();
                stockType = detail.getStockType();
                closingDate = detail.getClosingDate();
                phoneNumber = detail.getPhoneNumber();
                valid = detail.isValid();
            } else {
                services = null;
                blockingReason = null;
                time = null;
                address = null;
                stockType = null;
                closingDate = null;
                phoneNumber = null;
                favourite = false;
                selected = false;
                deliveryAvailable = false;
                valid = false;
            }
            if (detailDirtyFlags != 0) {
                // Derived bits record branch choices for later steps: 0x20 means delivery is
                // available and 0x10 means it is not.
                if (deliveryAvailable) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Null checks come first. 0x400/0x800 mark services as present or null, and
            // 0x4000/0x8000 do the same for the closing date, so isEmpty below is only called on
            // non-null values.
            servicesMissing = services == null;
            closingDateMissing = closingDate == null;
            if ((dirtyFlags & 0x9L) != 0) {
                if (servicesMissing) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (closingDateMissing) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            services = null;
            closingDate = null;
            blockingReason = null;
            time = null;
            address = null;
            stockType = null;
            phoneNumber = null;
            servicesMissing = false;
            deliveryAvailable = false;
            closingDateMissing = false;
            favourite = false;
            selected = false;
            valid = false;
        }
        // Only a full rebind uses buttonRole, so it is computed then and is null otherwise.
        String buttonRole = (dirtyFlags & 0x8L) != 0 ? ViewUtils.ButtonType.BUTTON.getValue() : null;
        boolean servicesEmpty;
        if (((dirtyFlags & 0x400L) != 0) && (services != null)) {
            servicesEmpty = services.isEmpty();
        } else {
            servicesEmpty = false;
        }
        boolean closingDateEmpty;
        if (((dirtyFlags & 0x4000L) != 0) && (closingDate != null)) {
            closingDateEmpty = closingDate.isEmpty();
        } else {
            closingDateEmpty = false;
        }
        long emptyCheckDirtyFlags = dirtyFlags & 0x9L;
        int servicesVisibility;
        if (emptyCheckDirtyFlags != 0) {
            // Null counts as empty. For example, services null gives servicesEmpty true and
            // servicesVisibility GONE, the same result as an empty list.
            if (servicesMissing) {
                servicesEmpty = true;
            }
            if (closingDateMissing) {
                closingDateEmpty = true;
            }
            if (emptyCheckDirtyFlags != 0) {
                // 0x20000/0x10000 record whether services are empty, and 0x2000/0x1000 whether the
                // closing date is empty; 0x1000 gates the pickup check below.
                dirtyFlags |= servicesEmpty ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (closingDateEmpty) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            servicesVisibility = servicesEmpty ? View.GONE : View.VISIBLE;
        } else {
            servicesVisibility = 0;
            closingDateEmpty = false;
        }
        long pickupDirtyFlags = dirtyFlags & 0x1000L;
        boolean pickupAvailable;
        // Pickup is read only when the closing date is non-empty. Otherwise it stays false, which
        // does no harm because the closing-date views are hidden anyway.
        if (pickupDirtyFlags != 0) {
            if (detail != null) {
                pickupAvailable = detail.isPickupAvailable();
            } else {
                pickupAvailable = false;
            }
            if (pickupDirtyFlags != 0) {
                if (pickupAvailable) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            pickupAvailable = false;
        }
        // With no pickup (bit 0x100), delivery availability is read again from the detail so that
        // anyAvailable below can fall back to it.
        if ((dirtyFlags & 0x100L) != 0) {
            if (detail != null) {
                deliveryAvailable = detail.isDeliveryAvailable();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (deliveryAvailable) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        long availabilityDirtyFlags = dirtyFlags & 0x1000L;
        int availabilityVisibility;
        if (availabilityDirtyFlags != 0) {
            // Either pickup or delivery counts. For example, a closing date present with pickup
            // false and delivery true gives VISIBLE, while both false gives GONE.
            boolean anyAvailable = pickupAvailable ? true : deliveryAvailable;
            if (availabilityDirtyFlags != 0) {
                dirtyFlags |= anyAvailable ? 0x80L : 0x40L;
            }
            availabilityVisibility = !anyAvailable ? View.GONE : View.VISIBLE;
        } else {
            // 0 equals View.VISIBLE. This default is only reached when the closing date is empty
            // or the detail is not dirty, and in both cases closingDateVisibility does not use it.
            availabilityVisibility = 0;
        }
        long bindDirtyFlags = dirtyFlags & 0x9L;
        int closingDateVisibility;
        if (bindDirtyFlags != 0) {
            // The closing-date views show only when the date is non-empty and pickup or delivery
            // is available. An empty date gives GONE directly; a date with nothing available gives
            // GONE through availabilityVisibility.
            closingDateVisibility = !closingDateEmpty ? availabilityVisibility : View.GONE;
        } else {
            closingDateVisibility = 0;
        }
        // Both texts format closingDate into a string resource read through storeTypeText. The
        // first is prepared when delivery is not available, the second when it is.
        String closingDateText = (dirtyFlags & 0x10L) != 0 ? storeTypeText.getResources().getString(2131952889, closingDate) : null;
        String deliveryClosingDateText = (dirtyFlags & 0x20L) != 0 ? storeTypeText.getResources().getString(2131952887, closingDate) : null;
        if (bindDirtyFlags != 0) {
            // When delivery is available, the delivery wording replaces the other text. When the
            // detail is not dirty, the text is null and is not used.
            if (deliveryAvailable) {
                closingDateText = deliveryClosingDateText;
            }
        } else {
            closingDateText = null;
        }
        // The accessibility calls depend only on constants and buttonRole, so they run on a full
        // rebind and not on each detail or title change; pickupLayout is the one view passed
        // Boolean.FALSE.
        if ((dirtyFlags & 0x8L) != 0) {
            adapter.BindingAdapters.setupAccessibility(this.favouriteIcon, Boolean.TRUE, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.blockingReasonText, Boolean.TRUE, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.deliveryLayout, Boolean.TRUE, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.titleView, Boolean.TRUE, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.actionText, Boolean.TRUE, buttonRole, null, false);
            adapter.BindingAdapters.setupAccessibility(this.openingLayout, Boolean.TRUE, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.pickupLayout, Boolean.FALSE, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.stockLayout, Boolean.TRUE, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.primaryButton, null, buttonRole, null, false);
            adapter.BindingAdapters.setupAccessibility(this.favouriteButton, null, buttonRole, null, false);
            adapter.BindingAdapters.setupAccessibility(this.dividerView, Boolean.TRUE, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.bannerView, Boolean.TRUE, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.storeTimeView, Boolean.TRUE, null, null, true);
            adapter.BindingAdapters.setupAccessibility(this.closingDateLayout, Boolean.TRUE, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.pickupView, Boolean.TRUE, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.servicesView, Boolean.TRUE, null, null, true);
        }
        // Every detail-driven view is rewritten whenever the detail is dirty, whichever of its
        // properties changed.
        if (bindDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.blockingReasonText, blockingReason);
            this.deliveryLayout.setVisibility(closingDateVisibility);
            this.closingView.setVisibility(closingDateVisibility);
            this.separatorView.setVisibility(closingDateVisibility);
            this.closingTimeView.setVisibility(servicesVisibility);
            DetailBindingAdapters.setFavouriteState(this.favouriteButton, favourite);
            this.deliveryView.setVisibility(closingDateVisibility);
            // Hands the stock status to the included binding; its views update when
            // executeBindingsOn runs at the end of this method.
            this.stockBinding.setViewModel(stockType);
            this.storeTimeView.setVisibility(servicesVisibility);
            this.storeStatusView.setVisibility(servicesVisibility);
            TextViewBindingAdapter.setText(this.storeTypeText, closingDateText);
            this.storeTypeText.setVisibility(closingDateVisibility);
            DetailBindingAdapters.setTimeText(this.storeTimeText, valid, time);
            DetailBindingAdapters.setTimeText(this.storeTimeDetailText, valid, time);
            DetailBindingAdapters.setSelectedState(this.openStatusText, valid, selected);
            // storeStatusText always gets false as its selected state, while openStatusText gets
            // the detail's selected value.
            DetailBindingAdapters.setSelectedState(this.storeStatusText, valid, false);
            TextViewBindingAdapter.setText(this.addressText, address);
            TextViewBindingAdapter.setText(this.phoneNumberText, phoneNumber);
        }
        // 0xc covers a title change or a full rebind; the title was read from mTitle at the start
        // of the pass, so a null title is passed on as null.
        if ((dirtyFlags & 0xcL) != 0) {
            adapter.TextBindingAdapters.applyText(this.primaryButton, title);
        }
        // Runs the included binding's pending work after its view model was set above, so the
        // stock views reflect the current stock type in the same pass.
        executeBindingsOn(this.stockBinding);
    }
}
