/*
 * Binds a product listing item and five plain values (title, subtitle, label, selected, badge)
 * onto a carousel product card whose views are found by mapBindings and handed to
 * ProductListingBinding. Each setter and each change callback ORs a bit into dirtyFlags and asks
 * for a rebind. executeBindings then takes a snapshot of the flags and clears them under the lock.
 * It reads only the item properties whose bits are set, writes the results to views and to three
 * included bindings, and runs those bindings' own passes last. The item is observed through
 * registration slot 3, so its property changes come in through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import adapter.TextViewBindings;
import app.basket.BasketButtonViewModel;
import app.catalog.StoreInfo;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;
import models.ApprovalStatus;

/**
 * Bit layout of dirtyFlags: 1, 2 and 4 are the regional, online and price included bindings; 8 is
 * the whole item; 0x10 to 0x100 are title, subtitle, label, selected and badge; 0x200 to 0x4000
 * are single item properties; 0x8000 is the full-invalidate bit. Higher bits are only ever set on
 * the local copy inside executeBindings, to remember which branch was taken.
 */
public class ViewDetailCarouselProductBinding extends ProductListingBinding {

    /**
     * Tells mapBindings which included layouts sit inside which container slot, and which binding
     * slots their bindings take.
     */
    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS;

    /**
     * Maps view ids that carry no binding tag to binding slots 21 to 27, so mapBindings can still
     * place those views.
     */
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the single
     * full-invalidate bit before any binding pass.
     */
    private long dirtyFlags = -1L;

    static {
        // 28 is the size of the bindings array; it matches the count passed to mapBindings and the
        // highest slot index, 27.
        INCLUDED_LAYOUTS = new IncludedLayouts(28);
        // Container slot 1 holds two included layouts whose bindings land in slots 18 and 19;
        // container slot 5 holds one, in slot 20.
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"view_online_only_product_tag", "view_regional_product_tag"}, new int[]{18, 19}, new int[]{2131558804, 2131558835});
        INCLUDED_LAYOUTS.setIncludes(5, new String[]{"view_list_product_price"}, new int[]{20}, new int[]{2131558785});
        SPARSE_VIEW_IDS = new SparseIntArray();

        SPARSE_VIEW_IDS.put(2131363476, 21);
        SPARSE_VIEW_IDS.put(2131362380, 22);
        SPARSE_VIEW_IDS.put(2131362641, 23);
        SPARSE_VIEW_IDS.put(2131362399, 24);
        SPARSE_VIEW_IDS.put(2131362387, 25);
        SPARSE_VIEW_IDS.put(2131362729, 26);
        SPARSE_VIEW_IDS.put(2131362651, 27);
    }

    /**
     * Collects the root and all tagged or id-mapped views into a 28-slot array and passes it to
     * the private constructor.
     */
    public ViewDetailCarouselProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,

                mapBindings(bindingComponent, root, 28, INCLUDED_LAYOUTS, SPARSE_VIEW_IDS));
    }

    /**
     * Only a whole-object change (field id 0) of the online tag binding marks bit 2. Any other
     * field id is reported as no change.
     */
    private boolean onChangeOnlineTagBinding(AbstractTextBinding OnlineTagBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;

    }

    /**
     * Same pattern for the price/details binding, which uses bit 4.
     */
    private boolean onChangePriceBinding(DetailsBinding PriceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;

    }

    /**
     * Same pattern for the regional tag binding, which uses bit 1 and is registration slot 0 in
     * onFieldChange.
     */
    private boolean onChangeRegionalTagBinding(SingleTextBinding4 RegionalTagBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;

    }

    /**
     * Turns a property id from the observed item into its own dirty bit, so executeBindings
     * refreshes only the views fed by that property. For example, id 78 sets 0x4000, which is only
     * in mask 0xc008, so only getQuantity is read again. Id 0 means the whole item changed and
     * sets bit 8, which every item mask contains. Unknown ids return false.
     */
    private boolean onChangeListingProduct(ProductListingItem ListingProduct, int fieldID) {
        if (fieldID == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldID == 82) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldID == 4) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldID == 52) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldID == 5) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldID == 65) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldID == 78) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;

    }

    /**
     * Stores the value in the inherited title field and marks bit 0x10; executeBindings writes it
     * as addButton's text.
     */
    @Override
    public void setPrice(@Nullable String Price) {
        super.title = Price;
        synchronized(this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Marks bit 0x20; the subtitle is written as the text of priceRow.
     */
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        super.subtitle = Subtitle;
        synchronized(this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * Computes every view value into locals first, then applies each group of views only when its
     * mask meets the snapshot. Every mask includes 0x8000, so a full invalidate rebinds every
     * group.
     */
    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the lock, so a setter called during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The inherited fields are read once, so every view in this pass sees the same values.
        String title = super.title;
        String subTitle = super.subtitle;
        String label = super.label;
        boolean selected = super.selected;
        String badge = super.badge;
        ProductListingItem ListingProduct = listingViewModel;
        // 0x8080 is the selected bit plus the full-invalidate bit.
        long selectedDirty = dirtyFlags & 0x8080L;
        int secondOptionsButtonVisibility;
        if (selectedDirty != 0L) {
            if (selectedDirty != 0L) {
                // The bits ORed into the local copy record which branch was taken; the local copy
                // is never written back to this.dirtyFlags.
                dirtyFlags |= selected ? 2097152L : 1048576L;
            }
            // secondOptionsButton is visible only while selected is true; for example,
            // setSelected(false) gives GONE.
            if (!selected) {
                secondOptionsButtonVisibility = View.GONE;
            } else {
                secondOptionsButtonVisibility = View.VISIBLE;
            }
        } else {
            // This value is never written to the view, because the matching write below is gated
            // by the same mask.
            secondOptionsButtonVisibility = 0;
        }
        boolean isProductDiscontinued;
        boolean shouldShowDropShipAvailability;
        boolean shouldShowDepositType;
        boolean taxesIncluded;
        boolean shouldShowFenteVexAvailability;
        boolean shouldShowBundleText;
        boolean shouldShowEnergyRating;
        boolean isAddButtonEnabled;
        boolean isHasStock;
        int addButtonVisibility;
        int discontinuedLabelVisibility;
        int regionalProductTagVisibility;
        String name;
        String formattedPrice;
        String pricePerUnit;
        int promoLabelVisibility;
        String depositPrice;
        int priceVisibility3;
        String depositDescription;
        boolean enableLiefertButton;
        String formattedOnSaleDateFrom;
        String salesUnit;
        int optionsButtonVisibility;
        String spectrum;
        String imageUrl;
        String previousPrice;
        int dateTextVisibility;
        int onlineLabelVisibility;
        int stockTextVisibility;
        int quantity;
        BasketButtonViewModel addButtonState;
        int listingProductItemQuantity;
        // 0xfe08 covers the whole-item bit, all single-property item bits and the full-invalidate
        // bit. If none of them is set, every item-derived local gets a neutral default and no item
        // getter runs.
        if ((dirtyFlags & 0xfe08L) != 0L) {
            // 0x8008 means the item was replaced, changed as a whole, or everything was
            // invalidated; only then are the bulk item properties read again.
            long productDirty = dirtyFlags & 0x8008L;
            // Assumed true here, then cleared below unless the approval status is DISCONTINUED.
            isProductDiscontinued = true;
            if (productDirty != 0L) {
                boolean isShowPrice;
                boolean isShowAddButton;
                boolean isShowDiscontinuedLabel;
                StoreInfo depositInformationModel;
                boolean isShowComingSoonLabel;
                boolean isShowOptionsButton;
                boolean isOnlineLabelShown;
                String energyRatingSheetLink;
                boolean isRegionalProduct;
                boolean isProductSoldOut;
                // A null item yields false or null for everything, so every flagged view is hidden
                // and the texts are cleared.
                if (ListingProduct != null) {
                    isShowPrice = ListingProduct.isShowPrice();
                    isShowAddButton = ListingProduct.showAddButton();
                    shouldShowDropShipAvailability = ListingProduct.shouldShowDropShipAvailability();
                    isShowDiscontinuedLabel = ListingProduct.isShowDiscontinuedLabel();
                    previousPrice = ListingProduct.getPreviousPrice();
                    depositInformationModel = ListingProduct.getDepositInformationModel();
                    spectrum = ListingProduct.getSpectrum();
                    isShowComingSoonLabel = ListingProduct.isShowComingSoonLabel();
                    isShowOptionsButton = ListingProduct.isShowOptionsButton();
                    salesUnit = ListingProduct.getSalesUnit();
                    shouldShowDepositType = ListingProduct.shouldShowDepositType();
                    // The item's badge value serves as the image URL and also decides badgeImage's
                    // visibility.
                    imageUrl = ListingProduct.getBadge();
                    formattedOnSaleDateFrom = ListingProduct.getFormattedOnSaleDateFrom();
                    isOnlineLabelShown = ListingProduct.isOnlineLabelShown();
                    taxesIncluded = ListingProduct.isTaxIncluded();
                    name = ListingProduct.getName();
                    enableLiefertButton = ListingProduct.enableLiefertButton();
                    shouldShowFenteVexAvailability = ListingProduct.shouldShowFenteVexAvailability();
                    energyRatingSheetLink = ListingProduct.getEnergyRatingSheetLink();
                    shouldShowBundleText = ListingProduct.isBundle();
                    formattedPrice = ListingProduct.getFormattedPrice();
                    pricePerUnit = ListingProduct.getPricePerUnit();
                    isRegionalProduct = ListingProduct.isRegionalProduct();
                    isProductSoldOut = ListingProduct.isProductSoldOut();
                } else {
                    isShowPrice = false;
                    isShowAddButton = false;
                    shouldShowDropShipAvailability = false;
                    isShowDiscontinuedLabel = false;
                    previousPrice = null;
                    depositInformationModel = null;
                    spectrum = null;
                    isShowComingSoonLabel = false;
                    isShowOptionsButton = false;
                    salesUnit = null;
                    shouldShowDepositType = false;
                    imageUrl = null;
                    formattedOnSaleDateFrom = null;
                    isOnlineLabelShown = false;
                    taxesIncluded = false;
                    name = null;
                    enableLiefertButton = false;
                    shouldShowFenteVexAvailability = false;
                    energyRatingSheetLink = null;
                    shouldShowBundleText = false;
                    formattedPrice = null;
                    pricePerUnit = null;
                    isRegionalProduct = false;
                    isProductSoldOut = false;
                }
                // Each ternary records the chosen branch in the local flags; later blocks test
                // these bits to decide whether a follow-up getter must be called.
                if (productDirty != 0L) {
                    dirtyFlags |= isShowPrice ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0x8008L) != 0L) {
                    dirtyFlags |= isShowAddButton ? 549755813888L : 274877906944L;
                }
                if ((dirtyFlags & 0x8008L) != 0L) {
                    dirtyFlags |= isShowDiscontinuedLabel ? 8589934592L : 4294967296L;
                }
                if ((dirtyFlags & 0x8008L) != 0L) {
                    dirtyFlags |= isShowComingSoonLabel ? 2147483648L : 1073741824L;
                }
                if ((dirtyFlags & 0x8008L) != 0L) {
                    dirtyFlags |= isShowOptionsButton ? 140737488355328L : 70368744177664L;
                }
                if ((dirtyFlags & 0x8008L) != 0L) {
                    dirtyFlags |= isOnlineLabelShown ? 35184372088832L : 17592186044416L;
                }
                if ((dirtyFlags & 0x8008L) != 0L) {
                    dirtyFlags |= isRegionalProduct ? 137438953472L : 68719476736L;
                }
                if ((dirtyFlags & 0x8008L) != 0L) {
                    dirtyFlags |= isProductSoldOut ? 524288L : 262144L;
                }
                // The visibilities in this block map their flag to VISIBLE or GONE, so hidden
                // views take no space.
                priceVisibility3 = isShowPrice ? View.VISIBLE : View.GONE;
                if (isShowAddButton) {
                    addButtonVisibility = View.VISIBLE;
                } else {
                    addButtonVisibility = View.GONE;
                }
                if (isShowDiscontinuedLabel) {
                    discontinuedLabelVisibility = View.VISIBLE;
                } else {
                    discontinuedLabelVisibility = View.GONE;
                }
                dateTextVisibility = isShowComingSoonLabel ? View.VISIBLE : View.GONE;
                optionsButtonVisibility = isShowOptionsButton ? View.VISIBLE : View.GONE;
                onlineLabelVisibility = isOnlineLabelShown ? View.VISIBLE : View.GONE;
                if (isRegionalProduct) {
                    regionalProductTagVisibility = View.VISIBLE;
                } else {
                    regionalProductTagVisibility = View.GONE;
                }
                // promoLabel is the card itself (slot 0, the root): a sold-out product's card is
                // left out of the carousel, every other card shows.
                if (!isProductSoldOut) {
                    promoLabelVisibility = View.VISIBLE;
                } else {
                    promoLabelVisibility = View.GONE;
                }
                // A null deposit model clears both deposit texts; otherwise its name becomes the
                // deposit price and its id the deposit description.
                if (depositInformationModel != null) {
                    depositPrice = depositInformationModel.getName();
                    depositDescription = depositInformationModel.getId();
                } else {
                    depositDescription = null;
                    depositPrice = null;
                }
                // A null or empty spectrum or link counts as empty, so the flag that depends on it
                // is false. Only a non-empty string turns it on.
                boolean spectrumEmpty = spectrum != null ? spectrum.isEmpty() : true;
                boolean energyRatingSheetLinkEmpty = energyRatingSheetLink != null ? energyRatingSheetLink.isEmpty() : true;
                // shouldShowEnergyRating decides whether the legacy energy class is read further
                // down; for example, a spectrum of "" or null keeps the energy rating hidden
                // whatever isEnergyClassLegacy would return.
                shouldShowEnergyRating = !spectrumEmpty;
                boolean shouldShowEnergyRating2 = !energyRatingSheetLinkEmpty;
                if ((dirtyFlags & 0x8008L) != 0L) {
                    if (shouldShowEnergyRating) {
                        // Bit 0x20000000 means the spectrum is non-empty, and it is the only case
                        // in which isEnergyClassLegacy is called.
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x8008L) != 0L) {
                    dirtyFlags |= shouldShowEnergyRating2 ? 134217728L : 67108864L;
                }
                // stockText's visibility follows whether the energy rating sheet link is
                // non-empty.
                stockTextVisibility = shouldShowEnergyRating2 ? View.VISIBLE : View.GONE;
            } else {
                // Here only single item bits changed, without bit 8 or 0x8000. These values stay
                // at their defaults and are not applied, because their writes below are gated by
                // 0x8008.
                priceVisibility3 = 0;
                addButtonVisibility = 0;
                discontinuedLabelVisibility = 0;
                shouldShowDropShipAvailability = false;
                dateTextVisibility = 0;
                previousPrice = null;
                depositDescription = null;
                spectrum = null;
                optionsButtonVisibility = 0;
                onlineLabelVisibility = 0;
                salesUnit = null;
                shouldShowDepositType = false;
                imageUrl = null;
                formattedOnSaleDateFrom = null;
                regionalProductTagVisibility = 0;
                taxesIncluded = false;
                name = null;
                enableLiefertButton = false;
                shouldShowFenteVexAvailability = false;
                stockTextVisibility = 0;
                shouldShowBundleText = false;
                formattedPrice = null;
                pricePerUnit = null;
                promoLabelVisibility = 0;
                depositPrice = null;
                shouldShowEnergyRating = false;
            }
            // addButtonState is read when its own property bit, the whole-item bit or the
            // full-invalidate bit is set.
            if ((dirtyFlags & 0x9008L) != 0L && ListingProduct != null) {
                addButtonState = ListingProduct.getAddButtonState();
            } else {
                addButtonState = null;
            }
            // 0x8208 covers a change of approval status, a change of the whole item, or a full
            // invalidate.
            long approvalDirty = dirtyFlags & 0x8208L;
            if (approvalDirty != 0L) {
                ApprovalStatus listingProductApprovalStatus = ListingProduct != null ? ListingProduct.getApprovalStatus() : null;
                // A null status, or any status other than DISCONTINUED, counts as not
                // discontinued.
                if (ApprovalStatus.DISCONTINUED != listingProductApprovalStatus) {
                    isProductDiscontinued = false;
                }
                if (approvalDirty != 0L) {
                    if (isProductDiscontinued) {
                        // A discontinued item sets bits that skip the isSaved read; an item that
                        // is not discontinued sets 0x40000400000, which allows that read.
                        dirtyFlags |= 0x80000800000L;
                    } else {
                        dirtyFlags |= 0x40000400000L;
                    }
                }
            } else {
                isProductDiscontinued = false;
            }
            // 0x8c08 also includes the stock bit 0x800, so the enabled flag is worked out again
            // when stock changes.
            long addButtonDirty = dirtyFlags & 0x8c08L;
            if (addButtonDirty != 0L) {
                if (ListingProduct != null) {
                    isAddButtonEnabled = ListingProduct.isAddButtonEnabled();
                } else {
                    isAddButtonEnabled = false;
                }
                if (addButtonDirty != 0L) {
                    if (isAddButtonEnabled) {
                        // 0x2000000 marks an enabled add button; only in that case is stock read
                        // again for canAddToBasket.
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                isAddButtonEnabled = false;
            }
            // Each of these three getters runs only when its own property bit, the whole-item bit
            // or the full-invalidate bit is set; otherwise the value defaults to 0 or false.
            listingProductItemQuantity = (dirtyFlags & 0xa008L) != 0L && ListingProduct != null ? ListingProduct.getMaxOrderQuantity() : 0;
            isHasStock = (dirtyFlags & 0x8808L) != 0L && ListingProduct != null ? ListingProduct.isHasStock() : false;
            if ((dirtyFlags & 0xc008L) != 0L && ListingProduct != null) {
                quantity = ListingProduct.getQuantity();
            } else {
                quantity = 0;
            }
        } else {
            // No item bit is set, so this pass only touches title, subtitle, label, selected,
            // badge or the included bindings; item-derived locals are defaulted and not applied.
            formattedOnSaleDateFrom = null;
            spectrum = null;
            enableLiefertButton = false;
            imageUrl = null;
            dateTextVisibility = 0;
            onlineLabelVisibility = 0;
            isAddButtonEnabled = false;
            stockTextVisibility = 0;
            addButtonVisibility = 0;
            discontinuedLabelVisibility = 0;
            isProductDiscontinued = false;
            shouldShowDropShipAvailability = false;
            listingProductItemQuantity = 0;
            optionsButtonVisibility = 0;
            shouldShowDepositType = false;
            previousPrice = null;
            salesUnit = null;
            depositDescription = null;
            taxesIncluded = false;
            priceVisibility3 = 0;
            shouldShowFenteVexAvailability = false;
            shouldShowBundleText = false;
            shouldShowEnergyRating = false;
            isHasStock = false;
            regionalProductTagVisibility = 0;
            name = null;
            formattedPrice = null;
            pricePerUnit = null;
            promoLabelVisibility = 0;
            depositPrice = null;
            addButtonState = null;
            quantity = 0;
        }
        boolean isEnergyClassLegacy;
        // Read only when the spectrum was non-empty in this pass.
        if ((dirtyFlags & 0x20000000L) != 0L && ListingProduct != null) {
            isEnergyClassLegacy = ListingProduct.isEnergyClassLegacy();
        } else {
            isEnergyClassLegacy = false;
        }
        boolean isSaveSupperTagOff;
        boolean isSaveSupperTagOff2;
        // The saved state is read only for an item that is not discontinued.
        if ((dirtyFlags & 0x40000400000L) != 0L) {
            if (ListingProduct != null) {
                isSaveSupperTagOff = ListingProduct.isSaved();
            } else {
                isSaveSupperTagOff = false;
            }
            // isSaveSupperTagOff2 is the inverse of the saved flag, still limited to items that
            // are not discontinued.
            if ((dirtyFlags & 0x40000000000L) != 0L) {
                isSaveSupperTagOff2 = !isSaveSupperTagOff;
            } else {
                isSaveSupperTagOff2 = false;
            }
        } else {
            isSaveSupperTagOff = false;
            isSaveSupperTagOff2 = false;
        }
        // When the add button is enabled, stock is read again here. The earlier read happens only
        // under mask 0x8808, so it is false whenever that mask was clear, for example when only
        // bit 0x400 changed.
        boolean isHasStock2 = (dirtyFlags & 0x2000000L) != 0L && ListingProduct != null ? ListingProduct.isHasStock() : isHasStock;
        boolean isSaved3;
        boolean isSupperTagOff;
        if ((dirtyFlags & 0x8208L) != 0L) {
            // Worked values: a discontinued item disables both icons; an item that is not
            // discontinued and is saved enables primaryIcon only; one that is not discontinued and
            // not saved enables secondaryIcon only.
            isSaved3 = isProductDiscontinued ? false : isSaveSupperTagOff;
            isSupperTagOff = isProductDiscontinued ? false : isSaveSupperTagOff2;
        } else {
            isSaved3 = false;
            isSupperTagOff = false;
        }
        long addButtonDirty = dirtyFlags & 0x8c08L;
        boolean canAddToBasket;
        // canAddToBasket needs both an enabled add button and stock. For example, enabled with no
        // stock gives false, which disables both basket buttons and hides both options buttons.
        if (addButtonDirty != 0L) {
            if (isAddButtonEnabled) {
                canAddToBasket = isHasStock2;
            } else {
                canAddToBasket = false;
            }
            if (addButtonDirty != 0L) {
                if (canAddToBasket) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
        } else {
            canAddToBasket = false;
        }
        long productDirty = dirtyFlags & 0x8008L;
        int energyRatingVisibility;
        // The energy rating is visible only when the spectrum is non-empty and isEnergyClassLegacy
        // returns true.
        if (productDirty != 0L) {
            if (!shouldShowEnergyRating) {
                isEnergyClassLegacy = false;
            }
            if (productDirty != 0L) {
                dirtyFlags |= isEnergyClassLegacy ? 34359738368L : 17179869184L;
            }
            energyRatingVisibility = isEnergyClassLegacy ? View.VISIBLE : View.GONE;
        } else {
            energyRatingVisibility = 0;
        }
        boolean displayOptionsButton;
        // displayOptionsButton is asked for only when canAddToBasket was true in this pass.
        if ((dirtyFlags & 0x20000000000L) != 0L && ListingProduct != null) {
            displayOptionsButton = ListingProduct.displayOptionsButton();
        } else {
            displayOptionsButton = false;
        }
        long optionsDirty = dirtyFlags & 0x8c08L;
        // Forces the options buttons hidden whenever the basket cannot be used or the 0x8c08 group
        // is not being rebound.
        if (optionsDirty == 0L || !canAddToBasket) {
            displayOptionsButton = false;
        }

        // Main item group: runs after any whole-item change or a full invalidate, and writes every
        // bulk item value, including the prices and flags passed to the included details binding.
        if ((dirtyFlags & 0x8008L) != 0L) {
            this.addButton.setVisibility(addButtonVisibility);
            // badgeImage's visibility and its image both come from the same badge string.
            TextViewBindings.bindVisibility(this.badgeImage, imageUrl);
            adapter.ImageBindingAdapters.loadImage(this.badgeImage, imageUrl);
            this.dateText.setVisibility(dateTextVisibility);
            adapter.TextBindingAdapters.applyText(this.dateText, formattedOnSaleDateFrom);
            discontinuedLabel.setVisibility(discontinuedLabelVisibility);
            energyRatingText.setVisibility(energyRatingVisibility);
            energyRatingText.setText(spectrum);
            app.databinding.TextBindingAdapter.setEnabled(this.priceRow, enableLiefertButton);
            // Included layouts are shown or hidden through their root views.
            onlineTagBinding.getRoot().setVisibility(onlineLabelVisibility);
            this.stockText.setVisibility(stockTextVisibility);
            this.detailsBinding.getRoot().setVisibility(priceVisibility3);
            this.detailsBinding.setDepositPrice(depositPrice);
            this.detailsBinding.setDepositDescription(depositDescription);
            this.detailsBinding.setBundle(shouldShowBundleText);
            this.detailsBinding.setFormattedPrice(formattedPrice);
            this.detailsBinding.setSalesUnit(salesUnit);
            this.detailsBinding.setShouldShowDepositType(shouldShowDepositType);
            this.detailsBinding.setShouldShowDropShipAvailability(shouldShowDropShipAvailability);
            this.detailsBinding.setShouldShowFenteVexAvailability(shouldShowFenteVexAvailability);
            this.detailsBinding.setTaxIncluded(taxesIncluded);
            this.detailsBinding.setPricePerUnit(pricePerUnit);
            this.detailsBinding.setPreviousPrice(previousPrice);
            this.textBinding.getRoot().setVisibility(regionalProductTagVisibility);
            optionsButton.setVisibility(optionsButtonVisibility);
            promoLabel.setVisibility(promoLabelVisibility);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        // Both basket buttons receive the same quantity, stock, state, enabled flag and max order
        // quantity in the groups that follow.
        if ((dirtyFlags & 0xc008L) != 0L) {
            adapter.TextBindingAdapters.setQuantity(addButton, quantity);
            adapter.TextBindingAdapters.setQuantity(removeButton, quantity);
        }
        if ((dirtyFlags & 0x8808L) != 0L) {
            adapter.TextBindingAdapters.setHasStock(this.addButton, isHasStock2);
            adapter.TextBindingAdapters.setHasStock(removeButton, isHasStock2);
        }
        if ((dirtyFlags & 0x9008L) != 0L) {
            adapter.TextBindingAdapters.setAddButtonState(addButton, addButtonState);
            adapter.TextBindingAdapters.setAddButtonState(removeButton, addButtonState);
        }
        if (optionsDirty != 0L) {
            app.databinding.TextBindingAdapter.setEnabled(addButton, canAddToBasket);
            adapter.VisibilityBindingAdapters.setVisible(optionsButton, displayOptionsButton);
            adapter.VisibilityBindingAdapters.setVisible(secondOptionsButton, displayOptionsButton);
            app.databinding.TextBindingAdapter.setEnabled(removeButton, canAddToBasket);
        }
        if ((dirtyFlags & 0xa008L) != 0L) {
            adapter.TextBindingAdapters.setMaxOrderQuantity(addButton, listingProductItemQuantity);
            adapter.TextBindingAdapters.setMaxOrderQuantity(removeButton, listingProductItemQuantity);
        }
        // The title is written as the add button's text.
        if ((0x8010L & dirtyFlags) != 0L) {
            adapter.TextBindingAdapters.applyText(this.addButton, title);
        }
        // Set only once, on the first pass after invalidateAll()
        if ((0x8000L & dirtyFlags) != 0L) {
            AppCompatTextView dateText = this.dateText;
            Boolean visible = Boolean.TRUE;
            adapter.BindingAdapters.setupAccessibility(dateText, visible, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.discontinuedLabel, visible, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.energyRatingText, visible, null, null, false);
            AppCompatTextView stockText = this.stockText;
            // stockText gets a fixed string resource here, and no other group writes its text.
            TextViewBindingAdapter.setText(stockText, stockText.getResources().getString(2131952543));
            adapter.BindingAdapters.setupAccessibility(promoLabel, visible, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.pendingLabel, visible, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.hiddenLabel, visible, null, null, false);
        }
        // The icons are rewritten on a change of approval status, a change of the whole item, or a
        // full invalidate.
        if ((dirtyFlags & 0x8208L) != 0L) {
            app.databinding.TextBindingAdapter.setEnabled(primaryIcon, isSaved3);
            app.databinding.TextBindingAdapter.setEnabled(secondaryIcon, isSupperTagOff);
        }
        // The subtitle goes onto priceRow, whose enabled state is set from enableLiefertButton in
        // the main group.
        if ((0x8020L & dirtyFlags) != 0L) {
            adapter.TextBindingAdapters.applyText(this.priceRow, subTitle);
        }
        // The label is shown as optionsButton's text; that button's visibility is written in the
        // 0x8008 and 0x8c08 groups.
        if ((0x8040L & dirtyFlags) != 0L) {
            adapter.TextBindingAdapters.applyText(optionsButton, label);
        }
        // secondOptionsButton gets its visibility from selected here and from displayOptionsButton
        // in the 0x8c08 group; a full invalidate runs both.
        if ((0x8080L & dirtyFlags) != 0L) {
            secondOptionsButton.setVisibility(secondOptionsButtonVisibility);
        }
        // This badge field becomes secondOptionsButton's text; the badge image above uses the
        // item's badge, not this field.
        if ((dirtyFlags & 0x8100L) != 0L) {
            adapter.TextBindingAdapters.applyText(secondOptionsButton, badge);
        }

        // The included bindings run last, so they see the values set on them earlier in this same
        // pass.
        ViewDataBinding.executeBindingsOn(onlineTagBinding);
        ViewDataBinding.executeBindingsOn(this.textBinding);
        ViewDataBinding.executeBindingsOn(this.detailsBinding);
    }

    /**
     * Marks bit 0x100, which only the secondOptionsButton text group uses.
     */
    @Override
    public void setBadge(@Nullable String Badge) {
        super.badge = Badge;
        synchronized(this) {
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    /**
     * Checks this binding's own bits under the lock, then each included binding; pending work in
     * any of them reports true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }

        }
        if (this.onlineTagBinding.hasPendingBindings()) {
            return true;
        }
        if (this.textBinding.hasPendingBindings()) {
            return true;
        }
        if (this.detailsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with 0x8000 instead of ORing it in. Every mask includes that bit, so the
     * next pass rebinds all groups and runs the one-time setup. The included bindings are
     * invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32768L;
        }
        this.onlineTagBinding.invalidateAll();
        this.textBinding.invalidateAll();
        this.detailsBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Marks bit 0x40, which only the optionsButton text group uses.
     */
    @Override
    public void setLabel(@Nullable String Label) {
        super.label = Label;
        synchronized(this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    /**
     * Dispatches by registration slot: 0 is the regional tag, 1 the online tag, 2 the
     * price/details binding and 3 the item registered in setItem. Any other slot reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldIdOther) {
        switch (localFieldId) {
            case 0: {
                return onChangeRegionalTagBinding((SingleTextBinding4) object, fieldIdOther);
            }
            case 1: {
                return onChangeOnlineTagBinding((AbstractTextBinding) object, fieldIdOther);
            }
            case 2: {
                return onChangePriceBinding((DetailsBinding) object, fieldIdOther);
            }
            case 3: {
                return onChangeListingProduct((ProductListingItem) object, fieldIdOther);
            }
        }
        return false;
    }

    /**
     * Marks bit 0x80, which drives secondOptionsButton's visibility.
     */
    @Override
    public void setSelected(boolean Selected) {
        super.selected = Selected;
        synchronized(this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * Registers the item in slot 3 before storing it, so its property changes reach
     * onChangeListingProduct. Bit 8 then causes every item-derived group to be rebound.
     */
    @Override
    public void setItem(@Nullable ProductListingItem Item) {
        updateRegistration(3, Item);
        super.listingViewModel = Item;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    /**
     * Passes the owner on to each included binding as well.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.onlineTagBinding.setLifecycleOwner(lifecycleOwner);
        this.textBinding.setLifecycleOwner(lifecycleOwner);
        this.detailsBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps variable ids to setters; returns true after a setter ran and false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        if (6 == variableId) {
            setPrice((String) variable);
        } else if (63 == variableId) {
            setSubtitle((String) variable);
        } else if (88 == variableId) {
            setLabel((String) variable);
        } else if (95 == variableId) {
            setSelected((Boolean) variable);
        } else if (87 == variableId) {
            setBadge((String) variable);
        } else if (124 == variableId) {
            setItem((ProductListingItem) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The 4 is the number of registration slots, matching the four cases in onFieldChange. Each
     * cast takes one slot from the mapped array, and slot 0 is the root CardView.
     */
    private ViewDetailCarouselProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, 

                (BasketButton) bindings[16], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (Guideline) bindings[22], (AppCompatImageView) bindings[25], (AppCompatTextView) bindings[7], (InfoMessageContainer) bindings[24], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[23], (InfoMessageContainer) bindings[27], (BasketButton) bindings[17], (Barrier) bindings[26], (AbstractTextBinding) bindings[18], (CardView) bindings[0], (AppCompatTextView) bindings[8], (ConstraintLayout) bindings[1], (IncludedItemBinding) bindings[20], (IncludedControlsBinding) bindings[19], (SeeOptionButton) bindings[13], (SeeOptionButton) bindings[14], (AppCompatTextView) bindings[11], (Guideline) bindings[21], (BasketButton) bindings[15], (LinearLayout) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[12]);
        // Clears the tags that mapBindings used to locate these views.
        this.addButton.setTag(null);
        this.badgeImage.setTag(null);
        this.dateText.setTag(null);
        this.discontinuedLabel.setTag(null);
        this.energyRatingText.setTag(null);
        this.primaryIcon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.priceRow.setTag(null);
        // setContainedBinding attaches each included binding to this one, instead of clearing a
        // tag.
        setContainedBinding(this.onlineTagBinding);
        this.regionalTagView.setTag(null);
        this.stockText.setTag(null);
        this.unitText.setTag(null);
        setContainedBinding(this.detailsBinding);
        setContainedBinding(this.textBinding);
        this.optionsButton.setTag(null);
        this.secondOptionsButton.setTag(null);
        this.promoLabel.setTag(null);
        this.removeButton.setTag(null);
        this.pendingLabel.setTag(null);
        this.nameText.setTag(null);
        this.hiddenLabel.setTag(null);
        setRootTag(root);

        // Marks everything dirty and schedules the first full binding pass.
        invalidateAll();
    }
}
