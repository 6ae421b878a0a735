/*
 * Binds one product list item to its views. The constructor finds every view through mapBindings
 * and the static include and id tables, then executeBindings pushes the current ProductItem, the
 * title, subtitle, price and unit strings, and the inBasket flag into those views. Setters and
 * observable-field callbacks only store values and OR bits into mDirtyFlags. executeBindings takes
 * and clears those bits under the lock and updates only the views whose masks intersect them; bit
 * 16, set by invalidateAll, is in every mask. The three included bindings are invalidated, given
 * the lifecycle owner, polled for pending work and executed together with this binding.
 */
package app.databinding;

import de.lorbevik.business.android.aldi_at_ahead.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import adapter.ImageBindingAdapters;
import adapter.TextBindingAdapters;
import app.basket.BasketButtonViewModel;
import app.catalog.StoreInfo;
import app.mylist.model.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton;

/**
 * The view fields and the mTitle, mSubtitle, mPrice, mUnit, mInBasket, mSelected and mProduct
 * values used here are inherited from ProductTileBinding3, since this class declares none of them.
 */
public class ViewMyListProductItemBinding extends ProductTileBinding3 {

    /**
     * Records which layouts are included under which parent slot of the 34-slot view array; it is
     * filled once in the static block and read by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view resource ids to array slots 20 to 33 so that mapBindings can also collect views
     * that carry an id but no binding expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The root ConstraintLayout, taken from slot 0 of the mapped view array.
     */
    @NonNull
    private final ConstraintLayout mRootLayout;

    // Bits 0-2: included bindings, 3: product, 4-9: variables, 10-15: product properties, 16: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the inflated tree once and returns an array of 34
     * views and included bindings, indexed by the slots set in the static tables.
     */
    public ViewMyListProductItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 34,
                ViewMyListProductItemBinding.sIncludes, ViewMyListProductItemBinding.sViewsWithIds));
    }

    /**
     * Hands each array slot, cast to its view or binding type, to the superclass constructor in
     * the order that constructor expects; the 4 passed first is the number of local observable
     * fields (0 to 3) that onFieldChange dispatches on.
     */
    private ViewMyListProductItemBinding(DataBindingComponent dataBindingComponent, View view,
                                         Object[] objectArr) {
        super(dataBindingComponent, view, 4, (SecondaryButtonSmall) objectArr[14],
                (BasketButton) objectArr[12], (AppCompatImageView) objectArr[2], (Barrier) objectArr[28],
                (Space) objectArr[31], (Space) objectArr[32], (AppCompatCheckBox) objectArr[25],
                (AppCompatTextView) objectArr[6], (AppCompatTextView) objectArr[7], (Guideline) objectArr[21],
                (Guideline) objectArr[22], (AppCompatImageView) objectArr[30], (LinearLayout) objectArr[29],
                (AppCompatTextView) objectArr[15], (AppCompatTextView) objectArr[33], (AppCompatImageView) objectArr[24],
                (AppCompatImageView) objectArr[23], (BasketButton) objectArr[13], (AppCompatTextView) objectArr[4],
                (AbstractTextBinding) objectArr[18], (AppCompatTextView) objectArr[5],
                (AppCompatImageView) objectArr[1], (Barrier) objectArr[27], (Barrier) objectArr[26],
                (IncludedItemBinding) objectArr[17], (IncludedControlsBinding) objectArr[19],
                (SeeOptionButton) objectArr[10], (SeeOptionButton) objectArr[11], (AppCompatTextView) objectArr[8],
                (Guideline) objectArr[20], (LinearLayout) objectArr[3], (AppCompatTextView) objectArr[9],
                (ImageView) objectArr[16]);

        // Clears the tag that mapBindings used to locate each bound view so that the tags do not
        // stay on the views after binding.
        secondaryButton.setTag(null);
        basketButton.setTag(null);
        productImage.setTag(null);
        nameText.setTag(null);
        brandText.setTag(null);
        quantityText.setTag(null);
        addBasketButton.setTag(null);

        mRootLayout = (ConstraintLayout) objectArr[0];
        mRootLayout.setTag(null);

        discountText.setTag(null);
        // setContainedBinding links each included binding to this one so that it follows this
        // binding's lifecycle; included bindings get no setTag call here.
        setContainedBinding(quantityStepper);
        unitText.setTag(null);
        arrowImage.setTag(null);
        setContainedBinding(seeOptionLayout);
        setContainedBinding(priceLayout);
        firstOptionButton.setTag(null);
        secondOptionButton.setTag(null);
        availabilityText.setTag(null);
        infoLayout.setTag(null);
        infoText.setTag(null);
        infoImage.setTag(null);

        // Associates this binding with the root view, and invalidateAll sets the full-rebind bit
        // so that the first executeBindings pass writes every view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Snapshots and clears the dirty bits under the same lock the setters use, so a change
        // made while this pass runs sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copies the variables to locals once, so the whole pass works from a single consistent
        // set of values.
        String title = mTitle;
        String subtitle = mSubtitle;
        String unit = mUnit;
        boolean inBasket = mInBasket;
        String price = mPrice;
        ProductItem productItem = mProduct;
        // 0x10100 is inBasket (bit 8) or a full rebind (bit 16). Example: setInBasket(false) sets
        // bit 8, which makes secondOptionVisibility GONE, applied later under the same mask.
        long inBasketFlags = flags & 0x10100L;
        int secondOptionVisibility;
        if (inBasketFlags != 0L) {
            if (inBasketFlags != 0L) {
                // The bits ORed into the local flags here and further down lie above bit 16. They
                // only record which branch was taken so that later reads can depend on it, and
                // they are never written back to mDirtyFlags.
                flags |= inBasket ? 1048576L : 524288L;
            }
            if (!inBasket) {
                secondOptionVisibility = View.GONE;
            } else {
                secondOptionVisibility = View.VISIBLE;
            }
        } else {
            secondOptionVisibility = View.VISIBLE;
        }
        boolean shouldShowDropShipAvailability;
        boolean shouldShowDepositType;
        boolean taxIncluded;
        boolean shouldShowFenteVexAvailability;
        boolean bundle;
        String minOrderQuantityText;
        int discontinuedVisibility;
        boolean hasSpectrum;
        boolean addButtonEnabled;
        boolean hasStock;
        int infoIconVisibility;
        String formattedOnSaleDateFrom;
        int regionalVisibility;
        String depositAmount;
        int energyRatingVisibility;
        String formattedPrice;
        String pricePerUnit;
        BasketButtonViewModel addButtonState;
        String imageUrl;
        boolean addBundleButtonEnabled;
        int maxOrderQuantity;
        int quantity;
        int priceVisibility;
        String depositLabel;
        String salesUnit;
        boolean enableLiefertButton;
        int optionsButtonVisibility;
        int soldOutVisibility;
        String spectrum;
        String badge;
        String previousPrice;
        int comingSoonVisibility;
        boolean showAddButton;
        int onlineLabelVisibility;
        String name;
        // 0x1fc08 covers the product itself (bit 3), each observable product property (bits 10 to
        // 15) and a full rebind; when none is set, every derived value keeps its default and none
        // of the product views is touched.
        if ((flags & 0x1fc08L) != 0L) {
            long productFlags = flags & 0x10008L;
            // The product object changed or everything is invalid, so every non-observable
            // property is read anew. The observable ones are read separately below under their own
            // bits.
            if (productFlags != 0L) {
                boolean showPrice;
                boolean productSoldOut;
                StoreInfo depositInformationModel;
                boolean showComingSoonLabel;
                boolean showOptionsButton;
                int minOrderQuantity;
                boolean showDiscontinuedLabel;
                boolean onlineLabelShown;
                String energyRatingSheetLink;
                boolean showInfoIcon;
                boolean regionalProduct;
                // A null product yields false, null or 0 for every property, so flagged views
                // become GONE and text views receive null.
                if (productItem != null) {
                    showPrice = productItem.isShowPrice();
                    showAddButton = productItem.showAddButton();
                    productSoldOut = productItem.isProductSoldOut();
                    shouldShowDropShipAvailability = productItem.shouldShowDropShipAvailability();
                    previousPrice = productItem.getPreviousPrice();
                    depositInformationModel = productItem.getDepositInformationModel();
                    spectrum = productItem.getSpectrum();
                    showComingSoonLabel = productItem.isShowComingSoonLabel();
                    showOptionsButton = productItem.isShowOptionsButton();
                    salesUnit = productItem.getSalesUnit();
                    shouldShowDepositType = productItem.shouldShowDepositType();
                    badge = productItem.getBadge();
                    minOrderQuantity = productItem.getMinOrderQuantity();
                    formattedOnSaleDateFrom = productItem.getFormattedOnSaleDateFrom();
                    showDiscontinuedLabel = productItem.isShowDiscontinuedLabel();
                    onlineLabelShown = productItem.isOnlineLabelShown();
                    taxIncluded = productItem.isTaxIncluded();
                    name = productItem.getName();
                    shouldShowFenteVexAvailability = productItem.shouldShowFenteVexAvailability();
                    energyRatingSheetLink = productItem.getEnergyRatingSheetLink();
                    bundle = productItem.isBundle();
                    formattedPrice = productItem.getFormattedPrice();
                    pricePerUnit = productItem.getPricePerUnit();
                    showInfoIcon = productItem.getDisplayMoreInformationBtn();
                    regionalProduct = productItem.isRegionalProduct();
                    imageUrl = productItem.getImageUrl();
                    enableLiefertButton = productItem.enableLiefertButton();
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
                    energyRatingSheetLink = null;
                    bundle = false;
                    formattedPrice = null;
                    pricePerUnit = null;
                    showInfoIcon = false;
                    regionalProduct = false;
                    imageUrl = null;
                    enableLiefertButton = false;
                }
                if (productFlags != 0L) {
                    flags |= showPrice ? 262144L : 131072L;
                }
                if ((flags & 0x10008L) != 0L) {
                    flags |= productSoldOut ? 4194304L : 2097152L;
                }
                if ((flags & 0x10008L) != 0L) {
                    flags |= showComingSoonLabel ? 4294967296L : 2147483648L;
                }
                if ((flags & 0x10008L) != 0L) {
                    flags |= showOptionsButton ? 17592186044416L : 8796093022208L;
                }
                if ((flags & 0x10008L) != 0L) {
                    flags |= showDiscontinuedLabel ? 1099511627776L : 549755813888L;
                }
                if ((flags & 0x10008L) != 0L) {
                    flags |= onlineLabelShown ? 4398046511104L : 2199023255552L;
                }
                if ((flags & 0x10008L) != 0L) {
                    flags |= showInfoIcon ? 16777216L : 8388608L;
                }
                if ((flags & 0x10008L) != 0L) {
                    flags |= regionalProduct ? 68719476736L : 34359738368L;
                }
                // Each boolean becomes a visibility: true gives View.VISIBLE and false gives
                // View.GONE.
                priceVisibility = showPrice ? View.VISIBLE : View.GONE;
                soldOutVisibility = productSoldOut ? View.VISIBLE : View.GONE;
                comingSoonVisibility = showComingSoonLabel ? View.VISIBLE : View.GONE;
                optionsButtonVisibility = showOptionsButton ? View.VISIBLE : View.GONE;
                // Formats a string resource with the minimum order quantity as its argument; with
                // a null product the argument is 0, so the text is still produced.
                minOrderQuantityText = secondaryButton.getResources().getString(2131952587,
                        Integer.valueOf(minOrderQuantity));
                discontinuedVisibility = showDiscontinuedLabel ? View.VISIBLE : View.GONE;
                if (onlineLabelShown) {
                    onlineLabelVisibility = View.VISIBLE;
                } else {
                    onlineLabelVisibility = View.GONE;
                }
                if (showInfoIcon) {
                    infoIconVisibility = View.VISIBLE;
                } else {
                    infoIconVisibility = View.GONE;
                }
                if (regionalProduct) {
                    regionalVisibility = View.VISIBLE;
                } else {
                    regionalVisibility = View.GONE;
                }
                // depositAmount takes the model's getName() and depositLabel its getId(); without
                // a deposit model both stay null.
                if (depositInformationModel != null) {
                    depositAmount = depositInformationModel.getName();
                    depositLabel = depositInformationModel.getId();
                } else {
                    depositLabel = null;
                    depositAmount = null;
                }
                // A null or empty string counts as missing: only a non-empty spectrum gives
                // hasSpectrum true, and only a non-empty energyRatingSheetLink makes the energy
                // rating view VISIBLE.
                boolean spectrumEmpty = spectrum != null ? spectrum.isEmpty() : true;
                boolean energyRatingSheetLinkEmpty = energyRatingSheetLink != null ? energyRatingSheetLink.isEmpty() : true;
                hasSpectrum = !spectrumEmpty;
                boolean hasEnergyRatingSheetLink = !energyRatingSheetLinkEmpty;
                // Records whether a spectrum exists, because the energyClassLegacy lookup further
                // down is made only on the hasSpectrum-true branch bit 0x40000000.
                if ((flags & 0x10008L) != 0L) {
                    if (hasSpectrum) {
                        flags |= 0x40000000L;
                    } else {
                        flags |= 0x20000000L;
                    }
                }
                if ((flags & 0x10008L) != 0L) {
                    flags |= hasEnergyRatingSheetLink ? 268435456L : 134217728L;
                }
                if (hasEnergyRatingSheetLink) {
                    energyRatingVisibility = View.VISIBLE;
                } else {
                    energyRatingVisibility = View.GONE;
                }
            } else {
                // Only observable product properties changed. These placeholder values are never
                // applied, because the product block of view updates checks the same 0x10008 mask
                // that was false here.
                minOrderQuantityText = null;
                discontinuedVisibility = 0;
                priceVisibility = 0;
                onlineLabelVisibility = 0;
                soldOutVisibility = 0;
                showAddButton = false;
                comingSoonVisibility = 0;
                shouldShowDropShipAvailability = false;
                previousPrice = null;
                depositLabel = null;
                spectrum = null;
                optionsButtonVisibility = 0;
                salesUnit = null;
                shouldShowDepositType = false;
                badge = null;
                infoIconVisibility = 0;
                formattedOnSaleDateFrom = null;
                regionalVisibility = 0;
                depositAmount = null;
                taxIncluded = false;
                name = null;
                shouldShowFenteVexAvailability = false;
                energyRatingVisibility = 0;
                bundle = false;
                formattedPrice = null;
                pricePerUnit = null;
                hasSpectrum = false;
                imageUrl = null;
                enableLiefertButton = false;
            }
            // Each observable property is read only when its own bit, the product bit or a full
            // rebind is set. Example: a quantity change (fieldId 78) sets 0x1000, which lies
            // inside the 0x11008 mask.
            if ((flags & 0x12008L) != 0L && productItem != null) {
                addButtonState = productItem.getAddButtonState();
            } else {
                addButtonState = null;
            }
            if ((flags & 0x18008L) != 0L && productItem != null) {
                addBundleButtonEnabled = productItem.isAddBundleButtonEnabled();
            } else {
                addBundleButtonEnabled = false;
            }
            // 0x10c08 groups addButtonEnabled (bit 10) and hasStock (bit 11), because both feed
            // canAddToBasket; a change in either recomputes the add-to-basket state.
            long addButtonFlags = flags & 0x10c08L;
            if (addButtonFlags != 0L) {
                if (productItem != null) {
                    addButtonEnabled = productItem.isAddButtonEnabled();
                } else {
                    addButtonEnabled = false;
                }
                if (addButtonFlags != 0L) {
                    if (addButtonEnabled) {
                        flags |= 0x4000000L;
                    } else {
                        flags |= 0x2000000L;
                    }
                }
            } else {
                addButtonEnabled = false;
            }
            if ((flags & 0x14008L) != 0L && productItem != null) {
                maxOrderQuantity = productItem.getMaxOrderQuantity();
            } else {
                maxOrderQuantity = 0;
            }
            hasStock = (flags & 0x10808L) != 0L && productItem != null ? productItem.isHasStock() : false;
            if ((flags & 0x11008L) != 0L && productItem != null) {
                quantity = productItem.getQuantity();
            } else {
                quantity = 0;
            }
        } else {
            spectrum = null;
            name = null;
            badge = null;
            comingSoonVisibility = 0;
            showAddButton = false;
            minOrderQuantityText = null;
            discontinuedVisibility = 0;
            enableLiefertButton = false;
            onlineLabelVisibility = 0;
            formattedOnSaleDateFrom = null;
            shouldShowDropShipAvailability = false;
            soldOutVisibility = 0;
            optionsButtonVisibility = 0;
            shouldShowDepositType = false;
            previousPrice = null;
            salesUnit = null;
            depositLabel = null;
            priceVisibility = 0;
            energyRatingVisibility = 0;
            taxIncluded = false;
            shouldShowFenteVexAvailability = false;
            bundle = false;
            hasSpectrum = false;
            addButtonEnabled = false;
            hasStock = false;
            infoIconVisibility = 0;
            regionalVisibility = 0;
            depositAmount = null;
            formattedPrice = null;
            pricePerUnit = null;
            addButtonState = null;
            imageUrl = null;
            addBundleButtonEnabled = false;
            maxOrderQuantity = 0;
            quantity = 0;
        }
        boolean energyClassLegacy;
        // isEnergyClassLegacy is consulted only when a non-empty spectrum set bit 0x40000000;
        // otherwise it counts as false.
        if ((flags & 0x40000000L) != 0L && productItem != null) {
            energyClassLegacy = productItem.isEnergyClassLegacy();
        } else {
            energyClassLegacy = false;
        }
        // When addButtonEnabled is true, stock is read straight from the product, because hasStock
        // was only fetched under 0x10808. Example: only bit 10 changes and the button is enabled;
        // hasStock was not read and is false, but bit 0x4000000 is set, so isHasStock() supplies
        // the real value.
        boolean stockAvailable = (flags & 0x4000000L) != 0L && productItem != null ? productItem.isHasStock() : hasStock;
        long addButtonDirtyFlags = flags & 0x10c08L;
        boolean canAddToBasket;
        // canAddToBasket is addButtonEnabled AND stockAvailable, and it is recomputed only when
        // the add-button group is dirty.
        if (addButtonDirtyFlags != 0L) {
            if (addButtonEnabled) {
                canAddToBasket = stockAvailable;
            } else {
                canAddToBasket = false;
            }
            if (addButtonDirtyFlags != 0L) {
                if (canAddToBasket) {
                    flags |= 0x4000000000L;
                } else {
                    flags |= 0x2000000000L;
                }
            }
        } else {
            canAddToBasket = false;
        }
        long productDirtyFlags = flags & 0x10008L;
        int spectrumVisibility;
        // The spectrum view is VISIBLE only when the spectrum is non-empty and the product reports
        // a legacy energy class; otherwise it is GONE.
        if (productDirtyFlags != 0L) {
            if (!hasSpectrum) {
                energyClassLegacy = false;
            }
            if (productDirtyFlags != 0L) {
                flags |= energyClassLegacy ? 17179869184L : 8589934592L;
            }
            spectrumVisibility = energyClassLegacy ? View.VISIBLE : View.GONE;
        } else {
            spectrumVisibility = 0;
        }
        boolean displayOptionsButton;
        // displayOptionsButton is requested from the product only on the canAddToBasket-true
        // branch bit.
        if ((flags & 0x4000000000L) != 0L && productItem != null) {
            displayOptionsButton = productItem.displayOptionsButton();
        } else {
            displayOptionsButton = false;
        }
        long addButtonChangedFlags = flags & 0x10c08L;
        // Forces the value to false unless the add-button group changed and adding is possible, so
        // options are shown only for an item that can be added to the basket.
        if (addButtonChangedFlags == 0L || !canAddToBasket) {
            displayOptionsButton = false;
        }
        // Writes every non-observable product value to its view; this block runs only after a
        // product swap or a full rebind.
        if ((flags & 0x10008L) != 0L) {
            TextBindingAdapters.setTextOrHide(secondaryButton, minOrderQuantityText);
            adapter.VisibilityBindingAdapters.setVisible(basketButton, showAddButton);
            adapter.ImageBindingAdapters.loadImage(productImage, badge);
            adapter.ImageBindingAdapters.loadImage(productImage, badge);

            nameText.setVisibility(comingSoonVisibility);
            adapter.TextBindingAdapters.applyText(nameText, formattedOnSaleDateFrom);
            brandText.setVisibility(discontinuedVisibility);

            // Visibility and text both come from the spectrum; the view is hidden unless the
            // legacy energy class condition above holds.
            quantityText.setVisibility(spectrumVisibility);
            quantityText.setText(spectrum);

            // The same enableLiefertButton value drives both enabled state and visibility of this
            // button.
            addBasketButton.setEnabled(enableLiefertButton);
            adapter.VisibilityBindingAdapters.setVisible(addBasketButton, enableLiefertButton);

            TextViewBindingAdapter.setText(discountText, name);
            quantityStepper.getRoot().setVisibility(onlineLabelVisibility);
            unitText.setVisibility(energyRatingVisibility);
            ImageBindingAdapters.loadImage(arrowImage, imageUrl);

            // Pushes the price data into the included binding; the values reach that binding's
            // views when executeBindingsOn runs at the end of this pass.
            seeOptionLayout.getRoot().setVisibility(priceVisibility);
            seeOptionLayout.setDepositLabel(depositLabel);
            seeOptionLayout.setBundle(bundle);
            seeOptionLayout.setFormattedPrice(formattedPrice);
            seeOptionLayout.setSalesUnit(salesUnit);
            seeOptionLayout.setTaxIncluded(taxIncluded);
            seeOptionLayout.setPricePerUnit(pricePerUnit);
            seeOptionLayout.setPreviousPrice(previousPrice);
            seeOptionLayout.setDepositAmount(depositAmount);
            seeOptionLayout.setShouldShowDepositType(shouldShowDepositType);
            seeOptionLayout.setShouldShowFenteVexAvailability(shouldShowFenteVexAvailability);
            seeOptionLayout.setShouldShowDropShipAvailability(shouldShowDropShipAvailability);

            priceLayout.getRoot().setVisibility(regionalVisibility);
            firstOptionButton.setVisibility(optionsButtonVisibility);
            availabilityText.setVisibility(soldOutVisibility);
            infoImage.setVisibility(infoIconVisibility);
        }
        // Each observable property below updates only its own view, so a single property change
        // does not redraw the whole row.
        if ((flags & 0x18008L) != 0L) {
            app.databinding.TextBindingAdapter.setEnabled(secondaryButton, addBundleButtonEnabled);
        }
        if ((flags & 0x11008L) != 0L) {
            TextBindingAdapters.setQuantity(basketButton, quantity);
        }
        if ((flags & 0x10808L) != 0L) {
            TextBindingAdapters.setHasStock(basketButton, stockAvailable);
        }
        if ((flags & 0x12008L) != 0L) {
            adapter.TextBindingAdapters.setAddButtonState(basketButton, addButtonState);
        }
        // These calls run after the product block, so when both are dirty the option-button
        // visibility is decided here by displayOptionsButton.
        if (addButtonChangedFlags != 0L) {
            app.databinding.TextBindingAdapter.setEnabled(basketButton, canAddToBasket);
            adapter.VisibilityBindingAdapters.setVisible(firstOptionButton, displayOptionsButton);
            adapter.VisibilityBindingAdapters.setVisible(secondOptionButton, displayOptionsButton);
        }
        if ((flags & 0x14008L) != 0L) {
            TextBindingAdapters.setMaxOrderQuantity(basketButton, maxOrderQuantity);
        }
        if ((0x10010L & flags) != 0L) {
            adapter.TextBindingAdapters.applyText(basketButton, title);
        }
        // The accessibility setup takes only constant arguments, so it runs only on a full rebind,
        // in practice the first pass after construction or invalidateAll.
        if ((0x10000L & flags) != 0L) {
            AppCompatTextView onSaleDateView = nameText;
            Boolean enabled = Boolean.TRUE;
            adapter.BindingAdapters.setupAccessibility(onSaleDateView, enabled, null, null, false);
            adapter.BindingAdapters.setupAccessibility(brandText, enabled, null, null, false);
            adapter.BindingAdapters.setupAccessibility(mRootLayout, enabled, null, null, false);
            adapter.BindingAdapters.setupAccessibility(availabilityText, enabled, null, null, false);
            adapter.BindingAdapters.setupAccessibility(infoLayout, enabled, null, null, false);
            adapter.BindingAdapters.setupAccessibility(infoText, enabled, null, null, false);
        }
        if ((0x10020L & flags) != 0L) {
            adapter.TextBindingAdapters.applyText(addBasketButton, subtitle);
        }
        if ((0x10040L & flags) != 0L) {
            adapter.TextBindingAdapters.applyText(firstOptionButton, unit);
        }
        // Runs after the add-button block within the same pass, so when inBasket and the
        // add-button group are both dirty, this inBasket visibility is applied last.
        if ((0x10100L & flags) != 0L) {
            secondOptionButton.setVisibility(secondOptionVisibility);
        }
        if ((flags & 0x10200L) != 0L) {
            adapter.TextBindingAdapters.applyText(secondOptionButton, price);
        }
        // Included bindings execute last so that they bind the variables set on them earlier in
        // this pass.
        ViewDataBinding.executeBindingsOn(seeOptionLayout);
        ViewDataBinding.executeBindingsOn(quantityStepper);
        ViewDataBinding.executeBindingsOn(priceLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 65536L;
        }
        seeOptionLayout.invalidateAll();
        quantityStepper.invalidateAll();
        priceLayout.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (seeOptionLayout.hasPendingBindings()) {
            return true;
        }
        if (quantityStepper.hasPendingBindings()) {
            return true;
        }
        if (priceLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        if (6 == variableId) {
            setTitle((String) variable);
            variableSet = true;
        } else if (63 == variableId) {
            setSubtitle((String) variable);
            variableSet = true;
        } else if (87 == variableId) {
            setPrice((String) variable);
            variableSet = true;
        } else if (88 == variableId) {
            setUnit((String) variable);
            variableSet = true;
        } else if (94 == variableId) {
            setSelected((Boolean) variable);
            variableSet = true;
        } else if (95 == variableId) {
            setInBasket((Boolean) variable);
            variableSet = true;
        } else if (124 == variableId) {
            setProduct((ProductItem) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRegionalTagBinding((IncludedControlsBinding) object, fieldId);
            case 1:
                return onChangeOnlineTagBinding((OnlineOnlyProductTagBinding) object, fieldId);
            case 2:
                return onChangePriceBinding((IncludedItemBinding) object, fieldId);
            case 3:
                return onChangeProductData((ProductItem) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the all-properties id; any other field of the included binding is ignored and
     * returns false.
     */
    private boolean onChangeRegionalTagBinding(IncludedControlsBinding includedControlsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOnlineTagBinding(OnlineOnlyProductTagBinding onlineOnlyProductTagBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePriceBinding(IncludedItemBinding includedItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * fieldId 0 marks the whole product dirty (bit 3); the listed property ids mark only their own
     * bits 10 to 15, so executeBindings re-reads just those values. Unknown ids return false.
     */
    private boolean onChangeProductData(ProductItem productItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 4) { // addButtonEnabled
            synchronized (this) {
                mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 52) { // hasStock
            synchronized (this) {
                mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 78) { // quantity
            synchronized (this) {
                mDirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 5) { // addButtonState
            synchronized (this) {
                mDirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId == 65) { // maxOrderQuantity
            synchronized (this) {
                mDirtyFlags |= 16384;
            }
            return true;
        } else if (fieldId == 3) { // addBundleButtonEnabled
            synchronized (this) {
                mDirtyFlags |= 32768;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setPrice(@Nullable String price) {
        this.mPrice = price;
        synchronized (this) {
            mDirtyFlags |= 512;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setUnit(@Nullable String unit) {
        this.mUnit = unit;
        synchronized (this) {
            mDirtyFlags |= 64;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    /**
     * Only stores the value: it sets no dirty bit and requests no rebind, so this call by itself
     * triggers no binding pass.
     */
    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }

    @Override
    public void setInBasket(boolean inBasket) {
        this.mInBasket = inBasket;
        synchronized (this) {
            mDirtyFlags |= 256;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setProduct(@Nullable ProductItem product) {
        updateRegistration(3, product);
        this.mProduct = product;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        seeOptionLayout.setLifecycleOwner(lifecycleOwner);
        quantityStepper.setLifecycleOwner(lifecycleOwner);
        priceLayout.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // Index 0 (the root) hosts the two tag layouts in slots 18 and 19, and index 3 hosts the
        // price layout in slot 17; the resulting bindings arrive in those array slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0,
                new String[]{"view_online_only_product_tag", "view_regional_product_tag"},
                new int[]{18, 19},
                new int[]{R.layout.view_online_only_product_tag, R.layout.view_regional_product_tag});
        sIncludes.setIncludes(3,
                new String[]{"view_list_product_price"},
                new int[]{17},
                new int[]{R.layout.view_list_product_price});
        // Each resource id is paired with the array slot where mapBindings stores the matching
        // view, covering slots 20 to 33.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363481, 20);
        sViewsWithIds.put(2131362384, 21);
        sViewsWithIds.put(2131362385, 22);
        sViewsWithIds.put(2131362463, 23);
        sViewsWithIds.put(2131362462, 24);
        sViewsWithIds.put(2131362126, 25);
        sViewsWithIds.put(2131363137, 26);
        sViewsWithIds.put(2131363135, 27);
        sViewsWithIds.put(2131362003, 28);
        sViewsWithIds.put(2131362388, 29);
        sViewsWithIds.put(2131362387, 30);
        sViewsWithIds.put(2131362036, 31);
        sViewsWithIds.put(2131362037, 32);
        sViewsWithIds.put(2131362399, 33);
    }

}
