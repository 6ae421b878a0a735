/*
 * Binds one product listing tile to eight variables: seven plain strings and booleans, and a
 * ProductListingItem model whose observable fields are watched. Each setter, and each field change
 * reported to onFieldChange, stores or notes the change, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings takes and clears those bits under the lock. It re-reads model getters
 * only for the bit groups that are set, derives visibilities and enabled states, and writes them
 * to the views through binding adapters. It then runs the three included bindings. invalidateAll
 * sets the single full-refresh bit 0x40000, which every group mask contains, so one call refreshes
 * every group.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.ImageBindingAdapters;
import app.basket.BasketButtonViewModel;
import app.catalog.StoreInfo;

/**
 * The view fields it writes, such as basketButton, and the m-prefixed variable fields are not
 * declared here and come from the superclass.
 */
public class ProductTileBindingImpl extends ListingBinding {

    /**
     * Lists the three layouts included under the root view (slot 0), so that mapBindings can hand
     * back their bindings in slots 15, 16 and 17 of the 30-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry no binding expression are found by id, and this table gives each of them a
     * fixed slot from 18 to 29 in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 30 is the size of the bindings array and must match the count passed to mapBindings in
        // the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        // The names, slot indexes and layout resources are parallel arrays and must stay aligned.
        // For example, view_list_product_price lands in slot 15, which the constructor casts to
        // IncludedItemBinding.
        sIncludes.setIncludes(0, 
            new String[] {"view_list_product_price", "view_online_only_product_tag", "view_regional_product_tag"},
            new int[] {15, 16, 17},
            new int[] {de.lorbevik.business.android.aldi_at_ahead.R.layout.view_list_product_price,
            de.lorbevik.business.android.aldi_at_ahead.R.layout.view_online_only_product_tag,
            de.lorbevik.business.android.aldi_at_ahead.R.layout.view_regional_product_tag});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.state_check_arrow, 18);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.icon_arrow, 19);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.icon_close, 20);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.state_item_virtual_end, 21);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.guideline, 22);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.state_item_end, 23);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.barrier, 24);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.space_details_end, 25);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.space_details_guideline, 26);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.continue_shop_button, 27);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.take_more_shop_button, 28);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.icontext, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    /**
     * Holds one bit per dirty input. Bits 0x1–0x4 are the included layouts, 0x8 is the model
     * object, 0x10–0x400 are the seven simple variables, 0x800–0x20000 are single model fields and
     * 0x40000 is the full refresh. It starts as all ones, and the constructor's invalidateAll
     * narrows it to 0x40000.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a 30-element array, placing tagged views by their
     * tags and the others through sViewsWithIds.
     */
    public ProductTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ProductTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type and passed in the order the superclass expects. The 4
        // is the number of observable local field ids, 0 to 3, that onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall) bindings[13]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (android.widget.Space) bindings[27]
            , (android.widget.Space) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton) bindings[12]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (app.databinding.AbstractTextBinding) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (app.databinding.IncludedItemBinding) bindings[15]
            , (app.databinding.IncludedControlsBinding) bindings[17]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton) bindings[8]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            );
        // The layout tags were needed only to find these views in mapBindings, so they are cleared
        // once each view is held in a field.
        this.bundleButton.setTag(null);
        this.basketButton.setTag(null);
        this.badgeImage.setTag(null);
        this.comingSoonText.setTag(null);
        this.spectrumText.setTag(null);
        this.savedIcon.setTag(null);
        this.unsavedIcon.setTag(null);
        this.deliveryButton.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.priceView.setTag(null);
        this.productName.setTag(null);
        // Ties the included binding to this parent. Its own bindings are still run explicitly at
        // the end of executeBindings.
        setContainedBinding(this.regionalTag);
        this.energyLabelLink.setTag(null);
        this.productImage.setTag(null);
        setContainedBinding(this.contentView);
        setContainedBinding(this.seeOptions1);
        this.seeOptions.setTag(null);
        this.secondarySeeOptionButton.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views get values even before
        // any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is needed. Every group test in executeBindings
                // includes 0x40000 in its mask, so this one bit makes each group recompute and
                // write its views.
                mDirtyFlags = 0x40000L;
        }
        // The included bindings keep their own dirty state, so they must be invalidated separately
        // for a full refresh to reach them.
        contentView.invalidateAll();
        regionalTag.invalidateAll();
        seeOptions1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the same lock the setters use. The included bindings are
        // checked afterwards, and any one of them with pending work makes this binding pending
        // too.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentView.hasPendingBindings()) {
            return true;
        }
        if (regionalTag.hasPendingBindings()) {
            return true;
        }
        if (seeOptions1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps numeric variable ids to typed setters and returns false for an unknown id. Ids 94
        // and 95 need a non-null Boolean, since their setters take a primitive and unboxing null
        // throws; a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
            if (6 == variableId) {
                setSubtitle((java.lang.String) variable);
            }
            else if (87 == variableId) {
                setUnit((java.lang.String) variable);
            }
            else if (63 == variableId) {
                setTitle((java.lang.String) variable);
            }
            else if (72 == variableId) {
                setPrice((java.lang.String) variable);
            }
            else if (88 == variableId) {
                setLabel((java.lang.String) variable);
            }
            else if (94 == variableId) {
                setSelected((java.lang.Boolean) variable);
            }
            else if (95 == variableId) {
                setEnabled((java.lang.Boolean) variable);
            }
            else if (124 == variableId) {
                setViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the three included bindings, so any lifecycle-bound observers
        // in them follow this tile's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        contentView.setLifecycleOwner(lifecycleOwner);
        regionalTag.setLifecycleOwner(lifecycleOwner);
        seeOptions1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot. Slot 3 is the model registered in setViewModel,
        // and slots 0–2 arrive as binding objects. A true result means a dirty bit was set and a
        // rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeRegionalTag((app.databinding.SingleTextBinding4) object, fieldId);
            case 1 :
                return onChangeOnlineTag((app.databinding.AbstractTextBinding) object, fieldId);
            case 2 :
                return onChangeRegionalPrice((app.databinding.DetailsBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegionalTag(app.databinding.SingleTextBinding4 RegionalTag, int fieldId) {
        // Only fieldId 0, meaning the whole object changed, marks this slot dirty. Any other field
        // id of these bindings is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnlineTag(app.databinding.AbstractTextBinding OnlineTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegionalPrice(app.databinding.DetailsBinding RegionalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem ViewModel, int fieldId) {
        // fieldId 0 sets 0x8, which every model group mask contains, so all model values are
        // re-read. A single field sets only its own bit. For example, quantity (78) sets 0x4000,
        // so only the group with mask 0x44008 reruns.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // saved
        else if (fieldId == 82) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // addButtonEnabled
        else if (fieldId == 4) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // hasStock
        else if (fieldId == 52) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // quantity
        else if (fieldId == 78) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // addButtonState
        else if (fieldId == 5) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // maxOrderQuantity
        else if (fieldId == 65) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // addBundleButtonEnabled
        else if (fieldId == 3) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        // Each setter follows the same order: store the value, set its own bit (here 0x10), notify
        // observers of this binding under the variable id, then request a rebind that will read
        // the stored value.
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setUnit(@Nullable java.lang.String Unit) {
        this.mUnit = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setPrice(@Nullable java.lang.String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // Takes a primitive, so the stored value can never be null. Its bit 0x200 is part of the
        // saved-icon mask 0x40a08 in executeBindings.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem ViewModel) {
        // Moves the change listener from any previous model to this one under slot 3, so later
        // field changes of this model arrive in onFieldChange case 3.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Uses the same bit 0x8 as a whole-object change, so replacing the model re-reads
            // every model value on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared atomically. A change that arrives while the views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so one pass works on a single consistent set of values
        // even if a setter runs meanwhile.
        java.lang.String subtitle = mSubtitle;
        java.lang.String unit = mUnit;
        java.lang.String title = mTitle;
        java.lang.String price = mPrice;
        java.lang.String label = mLabel;
        boolean selected = mSelected;
        boolean enabled = mEnabled;
        de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem viewModel = mViewModel;
        // 0x40a08 covers the full refresh, the model, the saved field (0x800) and selected
        // (0x200). The high bits record which branch selected took: true sets 0x4400000000, which
        // later allows saved and notSaved to be read, and false sets 0x2200000000.
        long savedDirtyFlags = dirtyFlags & 0x40a08L;
        if (savedDirtyFlags != 0L && savedDirtyFlags != 0L) {
            if (selected) {
                dirtyFlags |= 0x4400000000L;
            } else {
                dirtyFlags |= 0x2200000000L;
            }
        }
        // 0x40400 is the full refresh or enabled (0x400). The resulting visibility is written to
        // secondarySeeOptionButton only under that same mask.
        long enabledDirtyFlags = dirtyFlags & 0x40400L;
        // Starts as GONE and becomes VISIBLE only when the model has a non-empty energy rating
        // sheet link.
        int energyLinkVisibility = View.GONE;
        // Stays false and serves as the value of optionButtonsEnabled whenever the add button is
        // not active.
        boolean optionButtonsDisabled = false;
        int enabledVisibility;
        if (enabledDirtyFlags != 0L) {
            if (enabledDirtyFlags != 0L) {
                dirtyFlags |= enabled ? 0x4000000L : 0x2000000L;
            }
            if (!enabled) {
                enabledVisibility = View.GONE;
            } else {
                enabledVisibility = View.VISIBLE;
            }
        } else {
            enabledVisibility = View.VISIBLE;
        }
        boolean taxIncluded;
        int onlineTagVisibility;
        boolean addButtonEnabled;
        java.lang.String quantityText;
        BasketButtonViewModel addButtonState;
        int quantity;
        java.lang.String badge;
        boolean addBundleButtonEnabled;
        int maxOrderQuantity;
        java.lang.String formattedPreiskickWasPrice;
        java.lang.String depositAmount;
        boolean shouldShowDepositType;
        java.lang.String imageUrl;
        java.lang.String minOrderText;
        boolean showOptionsButton;
        java.lang.String name;
        boolean hasSpectrum;
        java.lang.String depositLabel;
        boolean showAddButton;
        java.lang.String spectrum;
        java.lang.String formattedPreiskickComparisionPrice;
        java.lang.String comingSoonDate;
        java.lang.String salesUnit;
        boolean bundle;
        java.lang.String formattedPreiskickPrice;
        int regionalTagVisibility;
        boolean enableLiefertButton;
        boolean hasStock;
        int priceVisibility;
        // 0x7f008 covers the model (0x8), its six field bits 0x1000–0x20000 (together 0x3f000) and
        // the full refresh. The saved bit 0x800 is not included, so a change to saved alone skips
        // this block.
        if ((dirtyFlags & 0x7f008L) != 0L) {
            // Only a replaced model or a full refresh re-reads the plain getters. A change to a
            // single field falls through to defaults that are never written to the views.
            long viewModelDirtyFlags = dirtyFlags & 0x40008L;
            if (viewModelDirtyFlags != 0L) {
                boolean showPrice;
                java.lang.String energyRatingSheetLink;
                StoreInfo depositInformationModel;
                int minOrderQuantity;
                boolean regionalProduct;
                boolean onlineLabelShown;
                // A null model yields false for every flag, null for every string and 0 for
                // minOrderQuantity, so the tile binds to empty values instead of failing.
                if (viewModel != null) {
                    showPrice = viewModel.isShowPrice();
                    showAddButton = viewModel.showAddButton();
                    formattedPreiskickComparisionPrice = viewModel.getFormattedPreiskickComparisionPrice();
                    energyRatingSheetLink = viewModel.getEnergyRatingSheetLink();
                    formattedPreiskickPrice = viewModel.getFormattedPreiskickPrice();
                    depositInformationModel = viewModel.getDepositInformationModel();
                    spectrum = viewModel.getSpectrum();
                    comingSoonDate = viewModel.getComingSoonDate();
                    bundle = viewModel.isBundle();
                    showOptionsButton = viewModel.isShowOptionsButton();
                    salesUnit = viewModel.getSalesUnit();
                    shouldShowDepositType = viewModel.shouldShowDepositType();
                    badge = viewModel.getBadge();
                    minOrderQuantity = viewModel.getMinOrderQuantity();
                    regionalProduct = viewModel.isRegionalProduct();
                    imageUrl = viewModel.getImageUrl();
                    enableLiefertButton = viewModel.enableLiefertButton();
                    onlineLabelShown = viewModel.isOnlineLabelShown();
                    formattedPreiskickWasPrice = viewModel.getFormattedPreiskickWasPrice();
                    taxIncluded = viewModel.isTaxIncluded();
                    name = viewModel.getName();
                } else {
                    showPrice = false;
                    showAddButton = false;
                    bundle = false;
                    showOptionsButton = false;
                    shouldShowDepositType = false;
                    minOrderQuantity = 0;
                    regionalProduct = false;
                    enableLiefertButton = false;
                    onlineLabelShown = false;
                    taxIncluded = false;
                    formattedPreiskickComparisionPrice = null;
                    energyRatingSheetLink = null;
                    formattedPreiskickPrice = null;
                    depositInformationModel = null;
                    spectrum = null;
                    comingSoonDate = null;
                    salesUnit = null;
                    badge = null;
                    imageUrl = null;
                    formattedPreiskickWasPrice = null;
                    name = null;
                }
                if (viewModelDirtyFlags != 0L) {
                    // Records which branch showPrice took in the high bits of the local flags
                    // only; mDirtyFlags is not touched.
                    dirtyFlags |= showPrice ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x40008L) != 0L) {
                    dirtyFlags |= regionalProduct ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x40008L) != 0L) {
                    dirtyFlags |= onlineLabelShown ? 0x1000000000L : 0x800000000L;
                }
                if (showPrice) {
                    priceVisibility = View.VISIBLE;
                } else {
                    priceVisibility = View.GONE;
                }
                // Formats minOrderQuantity into a string resource; bundleButton is used only to
                // reach Resources. For example, 3 is substituted as the argument, and a null model
                // formats 0.
                minOrderText = this.bundleButton.getResources().getString(2131952587, Integer.valueOf(minOrderQuantity));
                regionalTagVisibility = regionalProduct ? View.VISIBLE : View.GONE;
                onlineTagVisibility = onlineLabelShown ? View.VISIBLE : View.GONE;
                // A null link is treated as empty, so hasEnergyRatingSheetLink is false and the
                // link stays GONE. Only a non-empty string shows it.
                boolean energyRatingSheetLinkEmpty = energyRatingSheetLink != null ? energyRatingSheetLink.isEmpty() : true;
                // The deposit label comes from getId and the amount from getName of the StoreInfo.
                // A null deposit model leaves both null.
                if (depositInformationModel != null) {
                    depositLabel = depositInformationModel.getId();
                    depositAmount = depositInformationModel.getName();
                } else {
                    depositLabel = null;
                    depositAmount = null;
                }
                // A null or empty spectrum makes hasSpectrum false and suppresses the legacy energy
                // class. Only a non-empty spectrum counts as present.
                boolean spectrumEmpty = spectrum != null ? spectrum.isEmpty() : true;
                boolean hasEnergyRatingSheetLink = !energyRatingSheetLinkEmpty;
                // Feeds the later rule that energyClassLegacy is read only when the spectrum is
                // present.
                hasSpectrum = !spectrumEmpty;
                if ((dirtyFlags & 0x40008L) != 0L) {
                    dirtyFlags |= hasEnergyRatingSheetLink ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x40008L) != 0L) {
                    if (hasSpectrum) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                if (hasEnergyRatingSheetLink) {
                    energyLinkVisibility = View.VISIBLE;
                }
            } else {
                // These defaults fill the branch where the model was not replaced. The
                // model-derived view writes are skipped in that case, so none of these values
                // reach a view.
                regionalTagVisibility = View.VISIBLE;
                onlineTagVisibility = View.VISIBLE;
                priceVisibility = View.VISIBLE;
                energyLinkVisibility = View.VISIBLE;
                showAddButton = false;
                hasSpectrum = false;
                bundle = false;
                showOptionsButton = false;
                shouldShowDepositType = false;
                enableLiefertButton = false;
                taxIncluded = false;
                minOrderText = null;
                depositLabel = null;
                formattedPreiskickComparisionPrice = null;
                depositAmount = null;
                formattedPreiskickPrice = null;
                spectrum = null;
                comingSoonDate = null;
                salesUnit = null;
                badge = null;
                imageUrl = null;
                formattedPreiskickWasPrice = null;
                name = null;
            }
            // 0x48008 adds the addButtonState field bit 0x8000 to the model and full-refresh bits.
            if ((dirtyFlags & 0x48008L) != 0L && viewModel != null) {
                addButtonState = viewModel.getAddButtonState();
            } else {
                addButtonState = null;
            }
            // 0x60008 adds the addBundleButtonEnabled field bit 0x20000.
            if ((dirtyFlags & 0x60008L) != 0L && viewModel != null) {
                addBundleButtonEnabled = viewModel.isAddBundleButtonEnabled();
            } else {
                addBundleButtonEnabled = false;
            }
            // 0x42008 adds the hasStock field bit 0x2000. Outside that mask hasStock is false
            // here, but it may be re-read below.
            hasStock = (dirtyFlags & 0x42008L) != 0L && viewModel != null ? viewModel.isHasStock() : false;
            // 0x43008 joins the addButtonEnabled bit (0x1000) and the hasStock bit (0x2000),
            // because both feed addButtonActive. A change to either one recomputes it.
            long addButtonDirtyFlags = dirtyFlags & 0x43008L;
            if (addButtonDirtyFlags != 0L) {
                if (viewModel != null) {
                    addButtonEnabled = viewModel.isAddButtonEnabled();
                } else {
                    addButtonEnabled = false;
                }
                if (addButtonDirtyFlags != 0L) {
                    if (addButtonEnabled) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            } else {
                addButtonEnabled = false;
            }
            // 0x50008 adds the maxOrderQuantity field bit 0x10000.
            if ((dirtyFlags & 0x50008L) != 0L && viewModel != null) {
                maxOrderQuantity = viewModel.getMaxOrderQuantity();
            } else {
                maxOrderQuantity = 0;
            }
            // 0x44008 adds the quantity bit 0x4000. The same quantity drives both the basket
            // button count and the formatted text, e.g. quantity 2 becomes the argument of the
            // string resource.
            if ((dirtyFlags & 0x44008L) != 0L) {
                if (viewModel != null) {
                    quantity = viewModel.getQuantity();
                } else {
                    quantity = 0;
                }
                quantityText = this.secondarySeeOptionButton.getResources().getString(2131951875, Integer.valueOf(quantity));
            } else {
                quantity = 0;
                quantityText = null;
            }
        } else {
            // No model-related bit is set. These defaults never reach a view, because every
            // model-dependent write below is guarded by a mask that is clear.
            energyLinkVisibility = View.VISIBLE;
            enableLiefertButton = false;
            showAddButton = false;
            onlineTagVisibility = View.VISIBLE;
            priceVisibility = View.VISIBLE;
            regionalTagVisibility = View.VISIBLE;
            hasSpectrum = false;
            bundle = false;
            showOptionsButton = false;
            shouldShowDepositType = false;
            hasStock = false;
            taxIncluded = false;
            addButtonEnabled = false;
            quantity = 0;
            addBundleButtonEnabled = false;
            maxOrderQuantity = 0;
            name = null;
            imageUrl = null;
            comingSoonDate = null;
            spectrum = null;
            badge = null;
            depositLabel = null;
            formattedPreiskickComparisionPrice = null;
            salesUnit = null;
            formattedPreiskickPrice = null;
            depositAmount = null;
            formattedPreiskickWasPrice = null;
            addButtonState = null;
            quantityText = null;
            minOrderText = null;
        }
        boolean energyClassLegacy;
        boolean saved;
        boolean notSaved;
        // 0x4510000000 joins the selected-true bits (0x4400000000), the addButtonEnabled-true bit
        // 0x10000000 and the hasSpectrum-true bit 0x100000000. Each of these gates one read below.
        if ((dirtyFlags & 0x4510000000L) != 0L) {
            energyClassLegacy = (dirtyFlags & 0x100000000L) != 0L && viewModel != null ? viewModel.isEnergyClassLegacy() : false;
            // When addButtonEnabled is true, hasStock is read again, so addButtonActive sees the
            // current stock even if only addButtonEnabled changed (0x1000) and the hasStock mask
            // 0x42008 was clear.
            if ((dirtyFlags & 0x10000000L) != 0L && viewModel != null) {
                hasStock = viewModel.isHasStock();
            }
            // saved is read only after selected was true. When selected is false, saved and
            // notSaved both stay false and both icons end up hidden.
            if ((dirtyFlags & 0x4400000000L) != 0L) {
                if (viewModel != null) {
                    saved = viewModel.isSaved();
                } else {
                    saved = false;
                }
                notSaved = (dirtyFlags & 0x4000000000L) != 0L ? !saved : false;
            } else {
                saved = false;
                notSaved = false;
            }
        } else {
            saved = false;
            notSaved = false;
            energyClassLegacy = false;
        }
        long addButtonDirtyFlags = dirtyFlags & 0x43008L;
        boolean addButtonActive;
        // addButtonActive is addButtonEnabled AND hasStock. For example, enabled with hasStock
        // false gives false and disables the basket and option buttons.
        if (addButtonDirtyFlags != 0L) {
            if (addButtonEnabled) {
                addButtonActive = hasStock;
            } else {
                addButtonActive = false;
            }
            if (addButtonDirtyFlags != 0L) {
                if (addButtonActive) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            addButtonActive = false;
        }
        long viewModelDirtyFlags = dirtyFlags & 0x40008L;
        // the legacy energy class only shows next to a spectrum
        if (viewModelDirtyFlags == 0L || !hasSpectrum) {
            energyClassLegacy = false;
        }
        long savedIconsDirtyFlags = dirtyFlags & 0x40a08L;
        boolean unsavedIconShown;
        boolean savedIconShown;
        if (savedIconsDirtyFlags != 0L) {
            // If selected is false, both icons are hidden. If selected is true, exactly one shows:
            // savedIcon when saved, unsavedIcon when not.
            savedIconShown = !selected ? false : saved;
            unsavedIconShown = !selected ? false : notSaved;
        } else {
            savedIconShown = false;
            unsavedIconShown = false;
        }
        // displayOptionsButton is read only when addButtonActive was true (bit 0x1000000);
        // otherwise it is false.
        boolean displayOptionsButton = (dirtyFlags & 0x1000000L) != 0L && viewModel != null ? viewModel.displayOptionsButton() : false;
        long optionButtonsDirtyFlags = dirtyFlags & 0x43008L;
        // The option buttons are enabled only when the add-button group is dirty, the add button
        // is active and the model wants them displayed. Otherwise they get false.
        boolean optionButtonsEnabled = optionButtonsDirtyFlags != 0L && addButtonActive ? displayOptionsButton : optionButtonsDisabled;
        // Model-derived values are written only after a model replacement or a full refresh.
        // Single-field changes are applied by the narrower blocks that follow.
        if (viewModelDirtyFlags != 0L) {
            adapter.TextBindingAdapters.applyText(this.bundleButton, minOrderText);
            adapter.VisibilityBindingAdapters.setVisible(this.basketButton, showAddButton);
            adapter.ImageBindingAdapters.loadImage(this.badgeImage, badge);
            adapter.ImageBindingAdapters.loadImage(this.badgeImage, badge);
            adapter.TextBindingAdapters.applyText(this.comingSoonText, comingSoonDate);
            adapter.VisibilityBindingAdapters.setVisible(this.spectrumText, energyClassLegacy);
            this.spectrumText.setText(spectrum);
            this.deliveryButton.setEnabled(enableLiefertButton);
            adapter.VisibilityBindingAdapters.setVisible(this.deliveryButton, enableLiefertButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, name);
            this.regionalTag.getRoot().setVisibility(onlineTagVisibility);
            this.energyLabelLink.setVisibility(energyLinkVisibility);
            ImageBindingAdapters.loadImage(this.productImage, imageUrl);
            this.contentView.getRoot().setVisibility(priceVisibility);
            this.contentView.setDepositAmount(depositAmount);
            this.contentView.setBundle(bundle);
            this.contentView.setFormattedPreiskickPrice(formattedPreiskickPrice);
            this.contentView.setSalesUnit(salesUnit);
            this.contentView.setTaxIncluded(taxIncluded);
            this.contentView.setFormattedPreiskickComparisionPrice(formattedPreiskickComparisionPrice);
            this.contentView.setFormattedPreiskickWasPrice(formattedPreiskickWasPrice);
            this.contentView.setDepositLabel(depositLabel);
            this.contentView.setShouldShowDepositType(shouldShowDepositType);
            this.seeOptions1.getRoot().setVisibility(regionalTagVisibility);
            adapter.VisibilityBindingAdapters.setVisible(this.seeOptionButton, showOptionsButton);
        }
        // Each block below is guarded by its own mask, so one changed field rewrites only the
        // views that depend on it.
        if ((dirtyFlags & 0x60008L) != 0L) {
            app.databinding.TextBindingAdapter.setEnabled(this.bundleButton, addBundleButtonEnabled);
        }
        if ((dirtyFlags & 0x48008L) != 0L) {
            adapter.TextBindingAdapters.setAddButtonState(this.basketButton, addButtonState);
        }
        if ((dirtyFlags & 0x44008L) != 0L) {
            adapter.TextBindingAdapters.setQuantity(this.basketButton, quantity);
            // The unit write to this same button runs later. When both run in one pass, as on a
            // full refresh, the unit text is the one left on it.
            adapter.TextBindingAdapters.applyText(this.secondarySeeOptionButton, quantityText);
        }
        // Uses the same 0x43008 mask that computed addButtonActive and optionButtonsEnabled, so
        // the three buttons change enabled state together.
        if (optionButtonsDirtyFlags != 0L) {
            app.databinding.TextBindingAdapter.setEnabled(this.basketButton, addButtonActive);
            app.databinding.TextBindingAdapter.setEnabled(this.seeOptionButton, optionButtonsEnabled);
            app.databinding.TextBindingAdapter.setEnabled(this.secondarySeeOptionButton, optionButtonsEnabled);
        }
        if ((dirtyFlags & 0x50008L) != 0L) {
            adapter.TextBindingAdapters.setMaxOrderQuantity(this.basketButton, maxOrderQuantity);
        }
        if ((dirtyFlags & 0x42008L) != 0L) {
            adapter.TextBindingAdapters.setHasStock(this.basketButton, hasStock);
        }
        // The subtitle is applied as the basket button text whenever subtitle (0x10) or the full
        // refresh is dirty.
        if ((0x40010L & dirtyFlags) != 0L) {
            adapter.TextBindingAdapters.setBasketButtonText(this.basketButton, subtitle);
        }
        if (savedIconsDirtyFlags != 0L) {
            adapter.VisibilityBindingAdapters.setVisible(this.savedIcon, savedIconShown);
            adapter.VisibilityBindingAdapters.setVisible(this.unsavedIcon, unsavedIconShown);
        }
        if ((0x40040L & dirtyFlags) != 0L) {
            adapter.TextBindingAdapters.applyText(this.deliveryButton, title);
        }
        if ((0x40080L & dirtyFlags) != 0L) {
            adapter.TextBindingAdapters.applyText(this.priceView, price);
        }
        // Runs only on a full refresh and sets a fixed resource text. The label write that follows
        // takes precedence when both run in the same pass.
        if ((0x40000L & dirtyFlags) != 0L) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton button = this.seeOptionButton;
            adapter.TextBindingAdapters.applyText(button, button.getResources().getString(2131951874));
        }
        if ((0x40100L & dirtyFlags) != 0L) {
            adapter.TextBindingAdapters.applyText(this.seeOptionButton, label);
        }
        // GONE when enabled is false and VISIBLE when it is true; the bit 0x400 or the full
        // refresh triggers this write.
        if ((dirtyFlags & 0x40400L) != 0L) {
            this.secondarySeeOptionButton.setVisibility(enabledVisibility);
        }
        if ((dirtyFlags & 0x40020L) != 0L) {
            adapter.TextBindingAdapters.applyText(this.secondarySeeOptionButton, unit);
        }
        // The included bindings run last, after their setters received this pass's values, so they
        // bind at once instead of waiting for a separately scheduled pass.
        executeBindingsOn(contentView);
        executeBindingsOn(regionalTag);
        executeBindingsOn(seeOptions1);
    }
}
