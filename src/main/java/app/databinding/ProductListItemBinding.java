/*
 * Binds one product row in a list: the setters store title, subtitle, unit text, price, the
 * discount and selection flags and a ProductListingItem view model, raise one bit each in the
 * shared mDirtyFlags word and request a rebind. Property changes on the view model and on the
 * included bindings arrive through onFieldChange, which maps each observed property to its own
 * bit. executeBindings then takes and clears the word under the lock on this, re-reads only the
 * inputs whose bits are set, derives visibilities and enabled states, and pushes them into the
 * row's views and the included price, stock and regional-tag bindings. invalidateAll raises the
 * single bit 0x20000, which every input mask in executeBindings contains, so it forces a full
 * bind; the constructor calls it last.
 */
package app.databinding;

import databinding.ViewRegionalProductTagBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.basket.BasketButtonViewModel;
import adapter.ImageBindingAdapters;
import app.databinding.TextBindingAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;
import app.catalog.StoreInfo;
import models.ApprovalStatus;

public class ProductListItemBinding extends ProductListingItemBinding {

    /**
     * Layouts included into this row; the size 33 matches the length of the bindings array that
     * mapBindings fills, indices 0 to 32.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(33);
    /**
     * Maps view resource ids to slots in the bindings array for views that are found only by id
     * and get no bound values here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * One bit per input: 1, 2 and 4 for the included bindings, 8 for the view model, 0x10 to 0x200
     * for the setters, 0x400 to 0x10000 for single view model properties, 0x20000 for a full
     * invalidate. The higher bits are set only on the local copy inside executeBindings to record
     * which branch a derived value took. It starts with every bit set; the constructor's
     * invalidateAll overwrites it before the first bind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // The root view at index 0 holds two included tag layouts, placed at indices 20 and 21 of
        // the bindings array.
        sIncludes.setIncludes(0, new String[] { "view_online_only_product_tag", "view_regional_product_tag" }, new int[] { 20, 21 },
                new int[] { 2131558804, 2131558835 });
        // The view at index 5, later cast to the footer LinearLayout, holds the included price
        // layout at index 19.
        sIncludes.setIncludes(5, new String[] { "view_list_product_price" }, new int[] { 19 }, new int[] { 2131558785 });
        // These views land at indices 22 to 32, after all the bound and included views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363481, 22);
        sViewsWithIds.put(2131362384, 23);
        sViewsWithIds.put(2131362385, 24);
        sViewsWithIds.put(2131363137, 25);
        sViewsWithIds.put(2131363135, 26);
        sViewsWithIds.put(2131362003, 27);
        sViewsWithIds.put(2131362388, 28);
        sViewsWithIds.put(2131362387, 29);
        sViewsWithIds.put(2131362036, 30);
        sViewsWithIds.put(2131362037, 31);
        sViewsWithIds.put(2131362399, 32);
    }

    public ProductListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the 33 views by index; the
        // private constructor then hands them to the superclass in the order it expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0 is recorded, which raises bit 2; any other id returns false, telling the
     * caller this binding took no note of the change.
     */
    private boolean onChangeOnlineOnlyTag(ViewOnlineOnlyProductTagBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern for the included price binding, recorded in bit 4.
     */
    private boolean onChangeProductPrice(ViewListProductPriceBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern for the included regional tag, recorded in bit 1.
     */
    private boolean onChangeRegionalTag(ViewRegionalProductTagBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Each property id gets its own bit so the next bind re-reads only what it feeds. For example
     * id 52 raises 0x1000, which falls inside masks 0x21808 and 0x21008 but not 0x20008, so the
     * next pass re-reads the add-button enabled state and stock and updates the basket button
     * without touching the price or label views.
     */
    private boolean onChangeViewModel(ProductListingItem object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        // Bit 0x400 lies only in mask 0x20488, so this property re-reads the approval status and
        // recomputes the favorite and remove images.
        if (fieldId == 82) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        // Bit 0x800 lies in mask 0x21808: it re-reads the add-button enabled state and recomputes
        // the enabled state of the basket and option buttons.
        if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        if (fieldId == 52) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        // Bit 0x2000 lies in mask 0x22008 and refreshes only the quantity on the basket button.
        if (fieldId == 78) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        // Bit 0x4000 lies in mask 0x24008 and refreshes only the basket button state object.
        if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        // Bit 0x8000 lies in mask 0x28008 and refreshes only the maximum order quantity.
        if (fieldId == 65) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        // Bit 0x10000 lies in mask 0x30008 and refreshes only the enabled state of the secondary
        // button.
        if (fieldId == 3) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        // Properties not listed above are not tracked, so their changes cause no rebind.
        return false;
    }

    /**
     * The title ends up as the basket button's text, through mask 0x20010 in executeBindings.
     */
    @Override
    public void setTitle(@Nullable String title) {
        // The field is written before the bit is raised, so a pass that sees the bit reads the new
        // value.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * The subtitle ends up as the add button's text, through mask 0x20020.
     */
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the word in one locked step means a setter that runs during this
        // pass raises its bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        String unitText = this.unitPrice;
        boolean hasDiscount = this.hasDiscount;
        boolean isSelected = this.isSelected;
        String price = this.price;
        ProductListingItem viewModel = this.viewModel;
        // Selection drives only the alternative see-options button; 0x100 is the selection bit and
        // 0x20000 the full-invalidate bit.
        long selectedFlags = dirtyFlags & 0x20100L;
        int seeOptionsAltVisibility;
        if (selectedFlags != 0L) {
            if (selectedFlags != 0L) {
                // Records which branch was taken in a bit above 0x20000; these bits exist only in
                // the local copy and are never written back to mDirtyFlags.
                dirtyFlags |= isSelected ? 8388608L : 4194304L;
            }
            if (!isSelected) {
                // 8 is View.GONE and 0 is View.VISIBLE, so the alternative button shows only while
                // the row is selected.
                seeOptionsAltVisibility = 8;
            } else {
                seeOptionsAltVisibility = 0;
            }
        } else {
            seeOptionsAltVisibility = 0;
        }
        String value;
        // This value is needed only for the accessibility setup on the review text, which runs on
        // a full invalidate alone.
        if ((dirtyFlags & 0x20000L) != 0L) {
            value = ViewUtils.ButtonType.BUTTON.getValue();
        } else {
            value = null;
        }
        boolean taxIncluded;
        boolean shouldShowFenteVexAvailability;
        boolean bundle;
        int seeOptionsVisibility;
        BasketButtonViewModel addButtonState;
        String formattedPrice;
        String pricePerUnit;
        boolean addBundleButtonEnabled;
        String imageUrl;
        int quantity;
        int priceVisibility;
        String formattedOnSaleDateFrom;
        boolean hasSpectrum;
        int discontinuedVisibility;
        String depositLabel;
        String salesUnit;
        int soldOutVisibility;
        boolean shouldShowDropShipAvailability;
        boolean showAddButton;
        String name;
        int discontinued;
        String depositAmount;
        String previousPrice;
        boolean enableLiefertButton;
        int comingSoonVisibility;
        String spectrum;
        int maxOrderQuantity;
        String minOrderText;
        boolean addButtonEnabled;
        String badge;
        boolean shouldShowDepositType;
        int regionalVisibility;
        boolean hasStock;
        int onlineVisibility;
        // 0x3fc88 covers the view model bit, the discount bit and every per-property bit, so
        // everything inside is skipped when only the title, subtitle, unit text, selection or
        // price changed.
        if ((dirtyFlags & 0x3fc88L) != 0L) {
            // Only a new view model or a full invalidate re-reads the large group of display
            // values; a single property change falls to the else branch below.
            long viewModelFlags = dirtyFlags & 0x20008L;
            // Starts as 1 and is cleared later unless the approval status is DISCONTINUED.
            discontinued = 1;
            if (viewModelFlags != 0L) {
                boolean showPrice;
                boolean productSoldOut;
                StoreInfo depositInformationModel;
                boolean showComingSoonLabel;
                boolean showOptionsButton;
                int minOrderQuantity;
                boolean showDiscontinuedLabel;
                boolean onlineLabelShown;
                boolean regionalProduct;
                // A null view model gives false, null or 0 for every value, which hides every
                // label tied to a flag.
                if (viewModel != null) {
                    showPrice = viewModel.isShowPrice();
                    showAddButton = viewModel.showAddButton();
                    productSoldOut = viewModel.isProductSoldOut();
                    shouldShowDropShipAvailability = viewModel.shouldShowDropShipAvailability();
                    previousPrice = viewModel.getPreviousPrice();
                    depositInformationModel = viewModel.getDepositInformationModel();
                    spectrum = viewModel.getSpectrum();
                    showComingSoonLabel = viewModel.isShowComingSoonLabel();
                    showOptionsButton = viewModel.isShowOptionsButton();
                    salesUnit = viewModel.getSalesUnit();
                    shouldShowDepositType = viewModel.shouldShowDepositType();
                    badge = viewModel.getBadge();
                    minOrderQuantity = viewModel.getMinOrderQuantity();
                    formattedOnSaleDateFrom = viewModel.getFormattedOnSaleDateFrom();
                    showDiscontinuedLabel = viewModel.isShowDiscontinuedLabel();
                    onlineLabelShown = viewModel.isOnlineLabelShown();
                    taxIncluded = viewModel.isTaxIncluded();
                    name = viewModel.getName();
                    shouldShowFenteVexAvailability = viewModel.shouldShowFenteVexAvailability();
                    bundle = viewModel.isBundle();
                    formattedPrice = viewModel.getFormattedPrice();
                    pricePerUnit = viewModel.getPricePerUnit();
                    regionalProduct = viewModel.isRegionalProduct();
                    imageUrl = viewModel.getImageUrl();
                    enableLiefertButton = viewModel.enableLiefertButton();
                } else {
                    showPrice = false;
                    showAddButton = false;
                    productSoldOut = false;
                    shouldShowDropShipAvailability = false;
                    previousPrice = null;
                    depositInformationModel = null;
                    spectrum = null;
                    showComingSoonLabel = false;
                    showOptionsButton = false;
                    salesUnit = null;
                    shouldShowDepositType = false;
                    badge = null;
                    minOrderQuantity = 0;
                    formattedOnSaleDateFrom = null;
                    showDiscontinuedLabel = false;
                    onlineLabelShown = false;
                    taxIncluded = false;
                    name = null;
                    shouldShowFenteVexAvailability = false;
                    bundle = false;
                    formattedPrice = null;
                    pricePerUnit = null;
                    regionalProduct = false;
                    imageUrl = null;
                    enableLiefertButton = false;
                }
                if (viewModelFlags != 0L) {
                    dirtyFlags |= showPrice ? 524288L : 262144L;
                }
                if ((dirtyFlags & 0x20008L) != 0L) {
                    dirtyFlags |= productSoldOut ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x20008L) != 0L) {
                    dirtyFlags |= showComingSoonLabel ? 137438953472L : 68719476736L;
                }
                if ((dirtyFlags & 0x20008L) != 0L) {
                    dirtyFlags |= showOptionsButton ? 562949953421312L : 281474976710656L;
                }
                if ((dirtyFlags & 0x20008L) != 0L) {
                    dirtyFlags |= showDiscontinuedLabel ? 35184372088832L : 17592186044416L;
                }
                if ((dirtyFlags & 0x20008L) != 0L) {
                    dirtyFlags |= onlineLabelShown ? 140737488355328L : 70368744177664L;
                }
                if ((dirtyFlags & 0x20008L) != 0L) {
                    dirtyFlags |= regionalProduct ? 2199023255552L : 1099511627776L;
                }
                // Each flag maps to VISIBLE (0) when true and GONE (8) when false; for example a
                // sold-out product sets soldOutVisibility to 0, which is applied to the unit price
                // text.
                priceVisibility = showPrice ? 0 : 8;
                soldOutVisibility = productSoldOut ? 0 : 8;
                comingSoonVisibility = showComingSoonLabel ? 0 : 8;
                if (showOptionsButton) {
                    seeOptionsVisibility = 0;
                } else {
                    seeOptionsVisibility = 8;
                }
                // Formats the minimum order quantity into a string resource looked up through the
                // secondary button's resources, so a quantity of 3 is passed as the single format
                // argument.
                minOrderText = secondaryButton.getResources().getString(2131952587, Integer.valueOf(minOrderQuantity));
                if (showDiscontinuedLabel) {
                    discontinuedVisibility = 0;
                } else {
                    discontinuedVisibility = 8;
                }
                onlineVisibility = onlineLabelShown ? 0 : 8;
                regionalVisibility = regionalProduct ? 0 : 8;
                // The deposit amount comes from the store info's name and the deposit label from
                // its id; without a deposit model both stay null.
                if (depositInformationModel != null) {
                    depositAmount = depositInformationModel.getName();
                    depositLabel = depositInformationModel.getId();
                } else {
                    depositLabel = null;
                    depositAmount = null;
                }
                // A null or empty string gives false here. Only a non-empty spectrum counts as present.
                hasSpectrum = !(spectrum != null ? spectrum.isEmpty() : true);
                // Records whether a spectrum exists, so the energy class step below knows whether
                // to call the view model.
                if ((dirtyFlags & 0x20008L) != 0L) {
                    if (hasSpectrum) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            } else {
                // These defaults are never pushed to views here, because every view update that
                // uses them is guarded by the same 0x20008 mask that was just found clear.
                minOrderText = null;
                discontinuedVisibility = 0;
                onlineVisibility = 0;
                priceVisibility = 0;
                regionalVisibility = 0;
                soldOutVisibility = 0;
                showAddButton = false;
                comingSoonVisibility = 0;
                shouldShowDropShipAvailability = false;
                previousPrice = null;
                depositLabel = null;
                spectrum = null;
                seeOptionsVisibility = 0;
                salesUnit = null;
                shouldShowDepositType = false;
                badge = null;
                depositAmount = null;
                formattedOnSaleDateFrom = null;
                hasSpectrum = false;
                taxIncluded = false;
                name = null;
                shouldShowFenteVexAvailability = false;
                bundle = false;
                formattedPrice = null;
                pricePerUnit = null;
                imageUrl = null;
                enableLiefertButton = false;
            }
            // The basket button state is fetched only when its own property, the view model or a
            // full invalidate changed.
            if ((dirtyFlags & 0x24008L) != 0L && viewModel != null) {
                addButtonState = viewModel.getAddButtonState();
            } else {
                addButtonState = null;
            }
            if ((dirtyFlags & 0x30008L) != 0L && viewModel != null) {
                addBundleButtonEnabled = viewModel.isAddBundleButtonEnabled();
            } else {
                addBundleButtonEnabled = false;
            }
            // 0x20488 covers the view model, the discount flag and the approval status property.
            long approvalFlags = dirtyFlags & 0x20488L;
            if (approvalFlags != 0L) {
                ApprovalStatus approvalStatus;
                if (viewModel != null) {
                    approvalStatus = viewModel.getApprovalStatus();
                } else {
                    approvalStatus = null;
                }
                // Example: a DISCONTINUED status keeps discontinued at 1 and records 0x20200000;
                // any other status, including null from a missing view model, clears it and
                // records 0x10100000, whose bits unlock the discount step below.
                if (ApprovalStatus.DISCONTINUED != approvalStatus) {
                    discontinued = 0;
                }
                if (approvalFlags != 0L) {
                    if (discontinued != 0) {
                        dirtyFlags |= 0x20200000L;
                    } else {
                        dirtyFlags |= 0x10100000L;
                    }
                }
            } else {
                discontinued = 0;
            }
            // 0x21808 covers the add-button enabled property, the stock property, the view model
            // and a full invalidate.
            long addButtonFlags = dirtyFlags & 0x21808L;
            if (addButtonFlags != 0L) {
                if (viewModel != null) {
                    addButtonEnabled = viewModel.isAddButtonEnabled();
                } else {
                    addButtonEnabled = false;
                }
                if (addButtonFlags != 0L) {
                    // Recording bit 0x8000000 for an enabled button lets the stock step below
                    // re-read stock when it was not fetched in this pass.
                    if (addButtonEnabled) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            } else {
                addButtonEnabled = false;
            }
            // A missing view model or an untouched property gives a maximum order quantity of 0.
            maxOrderQuantity = (dirtyFlags & 0x28008L) != 0L && viewModel != null ? viewModel.getMaxOrderQuantity() : 0;
            if ((dirtyFlags & 0x21008L) != 0L && viewModel != null) {
                hasStock = viewModel.isHasStock();
            } else {
                hasStock = false;
            }
            if ((dirtyFlags & 0x22008L) != 0L && viewModel != null) {
                quantity = viewModel.getQuantity();
            } else {
                quantity = 0;
            }
        } else {
            formattedOnSaleDateFrom = null;
            minOrderText = null;
            badge = null;
            showAddButton = false;
            spectrum = null;
            name = null;
            enableLiefertButton = false;
            addButtonEnabled = false;
            comingSoonVisibility = 0;
            discontinuedVisibility = 0;
            onlineVisibility = 0;
            discontinued = 0;
            shouldShowDropShipAvailability = false;
            maxOrderQuantity = 0;
            soldOutVisibility = 0;
            regionalVisibility = 0;
            shouldShowDepositType = false;
            previousPrice = null;
            salesUnit = null;
            depositLabel = null;
            hasSpectrum = false;
            taxIncluded = false;
            depositAmount = null;
            shouldShowFenteVexAvailability = false;
            bundle = false;
            priceVisibility = 0;
            imageUrl = null;
            hasStock = false;
            seeOptionsVisibility = 0;
            addButtonState = null;
            formattedPrice = null;
            pricePerUnit = null;
            addBundleButtonEnabled = false;
            quantity = 0;
        }
        // The discount branch bits are recorded only when the product was found not discontinued;
        // a discontinued product skips this, which later forces both saved images off.
        if ((dirtyFlags & 0x10100000L) != 0L) {
            if ((dirtyFlags & 0x10000000L) != 0L) {
                dirtyFlags |= hasDiscount ? 8589934592L : 4294967296L;
            }
            if ((dirtyFlags & 0x100000L) != 0L) {
                if (hasDiscount) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
        }
        boolean energyClassLegacy;
        // 0x80000000 means a spectrum exists and 0x8000000 means the add button is enabled; the
        // view model is called only for the one that was recorded.
        if ((dirtyFlags & 0x88000000L) != 0L) {
            if ((dirtyFlags & 0x80000000L) != 0L && viewModel != null) {
                energyClassLegacy = viewModel.isEnergyClassLegacy();
            } else {
                energyClassLegacy = false;
            }
            // Example: when only the add-button enabled property changed (bit 0x800), mask 0x21008
            // missed and hasStock stayed false; if the button is enabled, stock is read here so
            // canAdd reflects real stock instead of the default.
            hasStock = (dirtyFlags & 0x8000000L) != 0L && viewModel != null ? viewModel.isHasStock() : hasStock;
        } else {
            energyClassLegacy = false;
        }
        // canAdd needs both an enabled add button and stock. Example: enabled but hasStock false
        // gives canAdd false, which disables the basket button and both see-options buttons.
        long enabledFlags = dirtyFlags & 0x21808L;
        boolean canAdd;
        if (enabledFlags != 0L) {
            if (addButtonEnabled) {
                canAdd = hasStock;
            } else {
                canAdd = false;
            }
            if (enabledFlags != 0L) {
                if (canAdd) {
                    dirtyFlags |= 0x80000000000L;
                } else {
                    dirtyFlags |= 0x40000000000L;
                }
            }
        } else {
            canAdd = false;
        }
        long spectrumFlags = dirtyFlags & 0x20008L;
        int energyClassVisibility;
        // The energy class label shows only when a non-empty spectrum exists and the view model
        // reports the legacy energy class; either one false gives GONE.
        if (spectrumFlags != 0L) {
            if (!hasSpectrum) {
                energyClassLegacy = false;
            }
            if (spectrumFlags != 0L) {
                dirtyFlags |= energyClassLegacy ? 549755813888L : 274877906944L;
            }
            energyClassVisibility = energyClassLegacy ? 0 : 8;
        } else {
            energyClassVisibility = 0;
        }
        boolean displayOptions;
        boolean notSaved;
        boolean saved;
        // displayOptions is read only when canAdd was recorded true, and the saved state only when
        // the discount branch bits were recorded.
        if ((dirtyFlags & 0x80a00000000L) != 0L) {
            displayOptions = (dirtyFlags & 0x80000000000L) != 0L && viewModel != null ? viewModel.displayOptionsButton() : false;
            if ((dirtyFlags & 0xa00000000L) != 0L) {
                if (viewModel != null) {
                    saved = viewModel.isSaved();
                } else {
                    saved = false;
                }
                if ((dirtyFlags & 0x800000000L) != 0L) {
                    notSaved = !saved;
                } else {
                    notSaved = false;
                }
            } else {
                saved = false;
                notSaved = false;
            }
        } else {
            saved = false;
            displayOptions = false;
            notSaved = false;
        }
        // Clears saved unless the product is not discontinued and hasDiscount is true, so the
        // saved images never show for a discontinued product or a row without the discount flag.
        if ((dirtyFlags & 0x10000000L) == 0L || !hasDiscount) {
            saved = false;
        }
        if ((dirtyFlags & 0x100000L) == 0L || !hasDiscount) {
            notSaved = false;
        }
        long optionsFlags = dirtyFlags & 0x21808L;
        boolean optionsEnabled;
        if (optionsFlags != 0L) {
            // Both see-options buttons are enabled only when the product can be added and the view
            // model asks for the options button.
            optionsEnabled = !canAdd ? false : displayOptions;
        } else {
            optionsEnabled = false;
        }
        long savedFlags = dirtyFlags & 0x20488L;
        boolean showSaved;
        boolean showNotSaved;
        if (savedFlags != 0L) {
            // Example: not discontinued, hasDiscount true and isSaved false give showSaved false
            // and showNotSaved true, so the remove image shows and the favorite image hides.
            showSaved = discontinued != 0 ? false : saved;
            showNotSaved = discontinued != 0 ? false : notSaved;
        } else {
            showSaved = false;
            showNotSaved = false;
        }
        // Most labels and the price include are refreshed only when the view model itself changed
        // or on a full invalidate; single property changes do not reach these views.
        if ((dirtyFlags & 0x20008L) != 0L) {
            adapter.TextBindingAdapters.applyText(secondaryButton, minOrderText);
            adapter.VisibilityBindingAdapters.setVisible(basketButton, showAddButton);
            adapter.ImageBindingAdapters.loadImage(badgeImage, badge);
            adapter.ImageBindingAdapters.loadImage(badgeImage, badge);
            this.comingSoonLabel.setVisibility(comingSoonVisibility);
            adapter.TextBindingAdapters.applyText(this.comingSoonLabel, formattedOnSaleDateFrom);
            onlineOnlyTag.setVisibility(discontinuedVisibility);
            this.spectrumText.setVisibility(energyClassVisibility);
            this.spectrumText.setText(spectrum);
            addButton.setEnabled(enableLiefertButton);
            adapter.VisibilityBindingAdapters.setVisible(addButton, enableLiefertButton);
            TextViewBindingAdapter.setText(discountText, name);
            this.stockIndicator.getRoot().setVisibility(onlineVisibility);
            ImageBindingAdapters.loadImage(productImage, imageUrl);
            productPrice.getRoot().setVisibility(priceVisibility);
            // These setters only store values in the included price binding; its views change when
            // executeBindingsOn runs on it at the end of this pass.
            productPrice.setDepositAmount(depositAmount);
            productPrice.setDepositLabel(depositLabel);
            productPrice.setBundle(bundle);
            productPrice.setFormattedPrice(formattedPrice);
            productPrice.setSalesUnit(salesUnit);
            productPrice.setShouldShowDepositType(shouldShowDepositType);
            productPrice.setShouldShowDropShipAvailability(shouldShowDropShipAvailability);
            productPrice.setShouldShowFenteVexAvailability(shouldShowFenteVexAvailability);
            productPrice.setTaxIncluded(taxIncluded);
            productPrice.setPricePerUnit(pricePerUnit);
            productPrice.setPreviousPrice(previousPrice);
            regionalTag.getRoot().setVisibility(regionalVisibility);
            seeOptionsButton.setVisibility(seeOptionsVisibility);
            unitPriceText.setVisibility(soldOutVisibility);
        }
        // The secondary button's enabled state follows its own property bit, the view model and a
        // full invalidate.
        if ((dirtyFlags & 0x30008L) != 0L) {
            app.databinding.TextBindingAdapter.setEnabled(secondaryButton, addBundleButtonEnabled);
        }
        if ((0x20010L & dirtyFlags) != 0L) {
            adapter.TextBindingAdapters.applyText(basketButton, title);
        }
        if ((dirtyFlags & 0x22008L) != 0L) {
            adapter.TextBindingAdapters.setQuantity(basketButton, quantity);
        }
        if ((dirtyFlags & 0x21008L) != 0L) {
            adapter.TextBindingAdapters.setHasStock(basketButton, hasStock);
        }
        if ((dirtyFlags & 0x24008L) != 0L) {
            adapter.TextBindingAdapters.setAddButtonState(basketButton, addButtonState);
        }
        // Shares the 0x21808 mask with canAdd and optionsEnabled, so the button states are pushed
        // together whenever either input changed.
        if (optionsFlags != 0L) {
            TextBindingAdapter.setEnabled(basketButton, canAdd);
            app.databinding.TextBindingAdapter.setEnabled(seeOptionsButton, optionsEnabled);
            app.databinding.TextBindingAdapter.setEnabled(seeOptionsAltButton, optionsEnabled);
        }
        if ((dirtyFlags & 0x28008L) != 0L) {
            adapter.TextBindingAdapters.setMaxOrderQuantity(basketButton, maxOrderQuantity);
        }
        // Accessibility is set up only on a full invalidate, which is when the views are first
        // bound; the review text gets the button value instead of the flag.
        if ((dirtyFlags & 0x20000L) != 0L) {
            AppCompatTextView comingSoonLabel = this.comingSoonLabel;
            Boolean accessibilityFlag = Boolean.TRUE;
            adapter.BindingAdapters.setupAccessibility(comingSoonLabel, accessibilityFlag, null, null, false);
            adapter.BindingAdapters.setupAccessibility(onlineOnlyTag, accessibilityFlag, null, null, false);
            adapter.BindingAdapters.setupAccessibility(quantityText, accessibilityFlag, null, null, false);
            adapter.BindingAdapters.setupAccessibility(ratingText, accessibilityFlag, null, null, false);
            adapter.BindingAdapters.setupAccessibility(reviewText, null, value, null, false);
            adapter.BindingAdapters.setupAccessibility(unitPriceText, accessibilityFlag, null, null, false);
            adapter.BindingAdapters.setupAccessibility(footerLayout, accessibilityFlag, null, null, false);
        }
        // Both images are set together so they always reflect the same approval, discount and
        // saved values.
        if (savedFlags != 0L) {
            adapter.VisibilityBindingAdapters.setVisible(favoriteImage, showSaved);
            adapter.VisibilityBindingAdapters.setVisible(removeImage, showNotSaved);
        }
        if ((0x20020L & dirtyFlags) != 0L) {
            adapter.TextBindingAdapters.applyText(addButton, subtitle);
        }
        if ((0x20040L & dirtyFlags) != 0L) {
            adapter.TextBindingAdapters.applyText(seeOptionsButton, unitText);
        }
        if ((0x20100L & dirtyFlags) != 0L) {
            seeOptionsAltButton.setVisibility(seeOptionsAltVisibility);
        }
        if ((dirtyFlags & 0x20200L) != 0L) {
            adapter.TextBindingAdapters.applyText(seeOptionsAltButton, price);
        }
        // Runs pending work in the included bindings after their inputs were set above, so their
        // views match this row in the same pass.
        ViewDataBinding.executeBindingsOn(productPrice);
        ViewDataBinding.executeBindingsOn(this.stockIndicator);
        ViewDataBinding.executeBindingsOn(regionalTag);
    }

    /**
     * The price ends up as the alternative see-options button's text, through mask 0x20200.
     */
    @Override
    public void setPrice(@Nullable String price) {
        this.price = price;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    /**
     * Reports pending work if this row's word has any bit set or if any of the three included
     * bindings it checks still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (productPrice.hasPendingBindings()) {
            return true;
        }
        if (stockIndicator.hasPendingBindings()) {
            return true;
        }
        if (regionalTag.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the word rather than adding to it, leaving only bit 0x20000, which every input mask
     * in executeBindings contains, so the next pass recomputes and applies all values; the
     * included bindings are invalidated too so they redraw as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 131072L;
        }
        productPrice.invalidateAll();
        stockIndicator.invalidateAll();
        regionalTag.invalidateAll();
        requestRebind();
    }

    /**
     * Stored in the unitPrice field; it ends up as the see-options button's text, through mask
     * 0x20040.
     */
    @Override
    public void setUnitText(@Nullable String unitText) {
        this.unitPrice = unitText;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    /**
     * Local field ids follow the registration slots: 0 is the regional tag, 1 the online-only tag,
     * 2 the price include and 3 the view model registered in setViewModel; any other id is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onChangeViewModel((ProductListingItem) object, fieldId);
                }
                return onChangeProductPrice((ViewListProductPriceBinding) object, fieldId);
            }
            return onChangeOnlineOnlyTag((ViewOnlineOnlyProductTagBinding) object, fieldId);
        }
        return onChangeRegionalTag((ViewRegionalProductTagBinding) object, fieldId);
    }

    /**
     * The flag feeds the saved images through the 0x20488 and 0x3fc88 masks.
     */
    @Override
    public void setHasDiscount(boolean hasDiscount) {
        this.hasDiscount = hasDiscount;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    /**
     * Drives only the alternative see-options button's visibility.
     */
    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * The lifecycle owner is passed on to the three included bindings so that data they observe
     * follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        productPrice.setLifecycleOwner(lifecycleOwner);
        stockIndicator.setLifecycleOwner(lifecycleOwner);
        regionalTag.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for an id it does not know. A value of the wrong type throws
     * ClassCastException, and a null for the two Boolean variables throws NullPointerException
     * when unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (6 == variableId) {
            setTitle((String) variable);
        } else if (63 == variableId) {
            setSubtitle((String) variable);
        } else if (88 == variableId) {
            setUnitText((String) variable);
        } else if (94 == variableId) {
            setHasDiscount((Boolean) variable);
        } else if (95 == variableId) {
            setSelected((Boolean) variable);
        } else if (87 == variableId) {
            setPrice((String) variable);
        } else {
            if (124 != variableId) {
                return false;
            }
            setViewModel((ProductListingItem) variable);
        }
        return true;
    }

    /**
     * Registering in slot 3 routes this model's property changes to onChangeViewModel; passing a
     * new model or null replaces the previous registration, and a null model makes the next pass
     * bind defaults.
     */
    @Override
    public void setViewModel(@Nullable ProductListingItem viewModel) {
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    /**
     * The array indices come from the layout: bound views use 0 to 18, the included bindings 19 to
     * 21, and id-only views 22 to 32.
     */
    private ProductListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (SecondaryButtonSmall) bindings[17], (BasketButton) bindings[15], (AppCompatImageView) bindings[2],
                (Barrier) bindings[27], (Space) bindings[30], (Space) bindings[31], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9],
                (Guideline) bindings[23], (Guideline) bindings[24], (AppCompatImageView) bindings[29], (LinearLayout) bindings[28],
                (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[32], (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[12], (BasketButton) bindings[16],
                (AppCompatTextView) bindings[6], (AbstractTextBinding) bindings[20], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[7],
                (AppCompatImageView) bindings[1], (Barrier) bindings[26], (Barrier) bindings[25], (IncludedItemBinding) bindings[19], (ViewRegionalProductTagBinding) bindings[21],
                (SeeOptionButton) bindings[13], (SeeOptionButton) bindings[14], (AppCompatTextView) bindings[10], (Guideline) bindings[22],
                (LinearLayout) bindings[5]);
        // Clears the tag on each bound view, which mapBindings used to find it, so the tag slot is
        // free again.
        secondaryButton.setTag(null);
        basketButton.setTag(null);
        badgeImage.setTag(null);
        comingSoonLabel.setTag(null);
        onlineOnlyTag.setTag(null);
        spectrumText.setTag(null);
        favoriteImage.setTag(null);
        removeImage.setTag(null);
        quantityText.setTag(null);
        addButton.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        discountText.setTag(null);
        // Links the included binding to this one so that its changes can reach onFieldChange.
        setContainedBinding(stockIndicator);
        ratingText.setTag(null);
        reviewText.setTag(null);
        productImage.setTag(null);
        setContainedBinding(productPrice);
        setContainedBinding(regionalTag);
        seeOptionsButton.setTag(null);
        seeOptionsAltButton.setTag(null);
        unitPriceText.setTag(null);
        footerLayout.setTag(null);
        // Stores this binding on the root view so that it can be found again from that view.
        setRootTag(root);
        // Runs last so the first pass binds every value onto fully wired views.
        invalidateAll();
    }
}
