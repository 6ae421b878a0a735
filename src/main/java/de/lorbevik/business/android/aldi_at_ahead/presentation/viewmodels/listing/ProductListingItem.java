/*
 * Holds one row of a product listing for data binding. A row is either a product, built by the
 * long constructor from already formatted price, stock, basket and availability values, or a
 * header or sub-header row, built by the short constructor and the two factories. Most getters
 * return stored values. A few bindable ones derive button and label states from quantity, order
 * limits, stock and the external product link. setQuantity, setHasStock, setAddButtonState and the
 * inherited setSaved notify data binding, so views refresh after those changes.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import de.lorbevik.business.android.aldi_at_ahead.BR;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils.WasPriceType;
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryCode;

import app.basket.BasketButtonViewModel;
import app.catalog.StoreInfo;
import models.ApprovalStatus;

public class ProductListingItem extends ProductListingBase {

    /**
     * Raw numeric price returned by getPrice; nothing in this class derives formatted text from
     * it.
     */
    private double price;
    @NonNull
    private String formattedPrice;

    @Nullable
    private String depositPrice;

    @Nullable
    private String previousPrice;

    @Nullable
    private String pricePerUnit;

    @Nullable
    private String salesUnit;

    private boolean bundle;

    @Nullable
    private String badge;

    private boolean taxIncluded;

    private int minOrderQuantity;

    private int maxOrderQuantity;

    private boolean hasVariants;

    /**
     * Not a constructor argument: it stays false until setDisplaySectionHeader, which sends no
     * binding notification.
     */
    private boolean displaySectionHeader;

    private int quantity;

    private boolean showAddButton;

    private boolean showAddBundleButton;

    private boolean showOptionsButton;

    private boolean showComingSoonLabel;

    private boolean enableCTAButtons;

    private boolean showDiscontinuedLabel;

    @NonNull
    private String comingSoonDate;

    private boolean showPrice;

    private boolean hasStock;

    private int stockLevel;

    /**
     * Replaced through setAddButtonState, which notifies BR.addButtonState so bindings re-read
     * getAddButtonState. Rows built by the short constructor leave it null.
     */
    @NonNull
    private BasketButtonViewModel addButtonState;

    private boolean isPinProductInBasket;

    private boolean displayOptionsButton;

    /**
     * False for every product row built by the long constructor; it becomes true only through the
     * short constructor or setIsHeader.
     */
    private boolean isHeaderCell;

    private boolean displayMoreInformationBtn;

    @NonNull
    private String preiskickFormattedPrice;
    @NonNull
    private String formattedPreiskickComparisionPrice;
    @NonNull
    private String formattedPreiskickWasPrice;

    private boolean isRegional;

    private boolean isInStore;

    private boolean isOnline;

    private boolean isFenteVexProduct;

    /**
     * Final, so both constructors must assign it. Header rows take the value passed in, which is
     * ApprovalStatus.UNKNOWN from both factories.
     */
    private final ApprovalStatus approvalStatus;

    @NonNull
    private String formattedOnSaleDateFrom;
    @NonNull
    private String formattedOnSaleDateTo;

    private String productClass;

    private String deliveryClass;

    private boolean isDropShipProducts;

    private boolean isProductSoldOut;

    @Nullable
    private StoreInfo depositInformationModel;

    private String mboxIdForAnalytics;

    private WasPriceType formattedWasPriceType;

    private String formattedWasPriceLastCampaignDateFrom;

    private boolean productDelayed;

    /**
     * The sub-header flag and the three header strings are set only by the short constructor;
     * product rows leave them false and null.
     */
    private boolean isSubHeaderCell;
    private String headerId;
    private String headerText;
    private String subHeaderText;

    /**
     * Filter header row: both header flags are false, so the short constructor puts the empty name
     * into subHeaderText and leaves headerId and headerText null. The external link is null, so
     * enableLiefertButton returns false.
     */
    public static ProductListingItem getFilterHeaderInstance() {
        return new ProductListingItem("",
                "",
                "",
                "",
                false,
                null,
                "",
                "",
                false,
                false,
                ApprovalStatus.UNKNOWN,
                false, "", "",
                false,
                false,
                false);
    }

    /**
     * Header row: isHeaderCell is true, so headerId and headerText become "" and subHeaderText
     * stays null. Each call returns a new instance.
     */
    public static ProductListingItem getHeaderInstance() {
        return new ProductListingItem("",
                "",
                "",
                "",
                false,
                null,
                "",
                "",
                true,
                false,
                ApprovalStatus.UNKNOWN,
                false, "", "",
                false,
                false,
                false);
    }

    public ProductListingItem(@NonNull String code,
                              @NonNull String contentType,
                              @NonNull String name,
                              @Nullable String imageUrl,
                              double price,
                              @NonNull String formattedPrice,
                              @Nullable String depositPrice,
                              @Nullable String previousPrice,
                              @Nullable String pricePerUnit,
                              @Nullable String salesUnit,
                              boolean bundle,
                              @Nullable String badge,
                              boolean taxIncluded,
                              int minOrderQuantity,
                              int maxOrderQuantity,
                              boolean hasVariants,
                              boolean saved,
                              int quantity,
                              boolean showAddButton,
                              boolean showAddBundleButton,
                              boolean showOptionsButton,
                              boolean showComingSoonLabel,
                              boolean enableCTAButtons,
                              boolean showDiscontinuedLabel,
                              @Nullable String comingSoonDate,
                              boolean showPrice,
                              boolean hasStock,
                              int stockLevel,
                              @NonNull BasketButtonViewModel addButtonState,
                              boolean isPinProductInBasket,
                              boolean displayOptionsButton,
                              String externalPDPLink,
                              boolean displayMoreInformationBtn,
                              String energyRating,
                              String spectrum,
                              @NonNull String preiskickFormattedPrice,
                              @NonNull String formattedPreiskickWasPrice,
                              @NonNull String formattedPreiskickComparisionPrice,
                              boolean isRegional,
                              boolean isInStore,
                              boolean isOnline,
                              boolean isFenteVexProduct,
                              ApprovalStatus approvalStatus,
                              boolean isEnergyClassLegacy,
                              String energyLabelImage,
                              String energyRatingSheetLink,
                              @NonNull String formattedOnSaleDateFrom,
                              @NonNull String formattedOnSaleDateTo,
                              @NonNull String productClass,
                              @NonNull String deliveryClass,
                              boolean isDropShipProducts,
                              boolean shouldShowFenteVexAvailability,
                              boolean shouldShowDropShipAvailability,
                              boolean isProductSoldOut,
                              boolean shouldShowDepositType,
                              StoreInfo depositInformationModel,
                              String mboxIdForAnalytics,
                              WasPriceType formattedWasPriceType,
                              String formattedWasPriceLastCampaignDateFrom,
                              boolean productDelayed) {
        // The base stores identity, saved state, link, energy data and flags, and receives
        // mboxIdForAnalytics as its mboxId, so getMboxId and getMboxIdForAnalytics return the same
        // value. isSubHeaderCell and the three header strings are never set here, so they stay
        // false and null.
        super(code,
                contentType,
                name,
                imageUrl,
                saved,
                externalPDPLink,
                energyRating,
                spectrum,
                isEnergyClassLegacy,
                energyLabelImage,
                energyRatingSheetLink,
                shouldShowFenteVexAvailability,
                shouldShowDropShipAvailability,
                shouldShowDepositType, mboxIdForAnalytics);
        this.price = price;
        this.formattedPrice = formattedPrice;
        this.depositPrice = depositPrice;
        this.previousPrice = previousPrice;
        this.pricePerUnit = pricePerUnit;
        this.salesUnit = salesUnit;
        this.bundle = bundle;
        this.badge = badge;
        this.taxIncluded = taxIncluded;
        this.minOrderQuantity = minOrderQuantity;
        this.maxOrderQuantity = maxOrderQuantity;
        this.hasVariants = hasVariants;
        this.quantity = quantity;
        this.showAddButton = showAddButton;
        this.showAddBundleButton = showAddBundleButton;
        this.showOptionsButton = showOptionsButton;
        this.showComingSoonLabel = showComingSoonLabel;
        this.enableCTAButtons = enableCTAButtons;
        this.showDiscontinuedLabel = showDiscontinuedLabel;
        this.comingSoonDate = comingSoonDate;
        this.showPrice = showPrice;
        this.hasStock = hasStock;
        this.stockLevel = stockLevel;
        this.addButtonState = addButtonState;
        this.isPinProductInBasket = isPinProductInBasket;
        this.displayOptionsButton = displayOptionsButton;
        // externalPDPLink, energyRating and spectrum are the protected base fields; these lines
        // store the same values the base constructor already received.
        this.externalPDPLink = externalPDPLink;
        this.isHeaderCell = false;
        this.displayMoreInformationBtn = displayMoreInformationBtn;
        this.energyRating = energyRating;
        this.spectrum = spectrum;
        this.preiskickFormattedPrice = preiskickFormattedPrice;
        this.formattedPreiskickComparisionPrice = formattedPreiskickComparisionPrice;
        this.formattedPreiskickWasPrice = formattedPreiskickWasPrice;
        this.isRegional = isRegional;
        this.isInStore = isInStore;
        this.isOnline = isOnline;
        this.isFenteVexProduct = isFenteVexProduct;
        this.approvalStatus = approvalStatus;
        this.formattedOnSaleDateFrom = formattedOnSaleDateFrom;
        this.formattedOnSaleDateTo = formattedOnSaleDateTo;
        this.productClass = productClass;
        this.deliveryClass = deliveryClass;
        this.isDropShipProducts = isDropShipProducts;
        this.isProductSoldOut = isProductSoldOut;
        this.depositInformationModel = depositInformationModel;
        this.mboxIdForAnalytics = mboxIdForAnalytics;
        this.formattedWasPriceType = formattedWasPriceType;
        this.formattedWasPriceLastCampaignDateFrom = formattedWasPriceLastCampaignDateFrom;
        this.productDelayed = productDelayed;
    }

    /**
     * Builds header and sub-header rows: categoryId goes to the base as code, categoryName as
     * contentType, and mboxId is "". Price, quantity, order limits and stock stay 0, other flags
     * stay false and other references stay null. For these rows the getFormattedPreiskick getters
     * therefore return "" and getFormattedWasPriceType returns UNKNOWN.
     */
    public ProductListingItem(@NonNull String categoryId,
                              @NonNull String categoryName,
                              @NonNull String name,
                              @Nullable String imageUrl,
                              boolean saved,
                              String externalPDPLink,
                              String energyRating,
                              String spectrum,
                              boolean isHeaderCell,
                              boolean isSubHeaderCell,
                              ApprovalStatus approvalStatus,
                              boolean isEnergyClassLegacy,
                              String energyLabelImage,
                              String energyRatingSheetLink,
                              boolean shouldShowFenteVexAvailability,
                              boolean shouldShowDropShipAvailability,
                              boolean shouldShowDepositType) {
        super(categoryId,
                categoryName,
                name,
                imageUrl,
                saved,
                externalPDPLink,
                energyRating,
                spectrum,
                isEnergyClassLegacy,
                energyLabelImage,
                energyRatingSheetLink,
                shouldShowFenteVexAvailability,
                shouldShowDropShipAvailability,
                shouldShowDepositType, "");
        this.isHeaderCell = isHeaderCell;
        this.isSubHeaderCell = isSubHeaderCell;
        // A header row keeps categoryId and name as headerId and headerText. Any other row,
        // whether flagged as a sub-header or not, keeps name as subHeaderText only.
        if (isHeaderCell) {
            this.headerId = categoryId;
            this.headerText = name;
        } else {
            this.subHeaderText = name;
        }
        this.approvalStatus = approvalStatus;
    }

    public boolean displayOptionsButton() {
        return displayOptionsButton;
    }

    public boolean displaySectionHeader() {
        return displaySectionHeader;
    }

    /**
     * True when the external product link is non-null and non-empty. Whenever it is true,
     * isAddButtonEnabled, isAddBundleButtonEnabled and both options-button checks return false.
     */
    public boolean enableLiefertButton() {
        return !(getExternalPDPLink() == null || getExternalPDPLink().isEmpty());
    }

    /**
     * Applies the same test as enableLiefertButton.
     */
    public boolean enableMoreInformationBtn() {
        return !(getExternalPDPLink() == null || getExternalPDPLink().isEmpty());
    }

    public String energyRating() {
        return energyRating;
    }

    public String formattedPreiskickComparisionPrice() {
        return formattedPreiskickComparisionPrice;
    }

    public String formattedPreiskickWasPrice() {
        return formattedPreiskickWasPrice;
    }

    @NonNull
    @Bindable
    public BasketButtonViewModel getAddButtonState() {
        return addButtonState;
    }

    public ApprovalStatus getApprovalStatus() {
        return approvalStatus;
    }

    /**
     * Returns stockLevel, the same number isAddButtonEnabled compares with minOrderQuantity.
     */
    public int getAvailableStock() {
        return stockLevel;
    }

    @Nullable
    public String getBadge() {
        return badge;
    }

    @NonNull
    public String getComingSoonDate() {
        return comingSoonDate;
    }

    public String getDeliveryClass() {
        return deliveryClass;
    }

    @Nullable
    public StoreInfo getDepositInformationModel() {
        return depositInformationModel;
    }

    @Nullable
    public String getDepositPrice() {
        return depositPrice;
    }

    public boolean getDisplayMoreInformationBtn() {
        return displayMoreInformationBtn;
    }

    /**
     * Reads the same protected fields under the same rules as the base version, so for a given
     * state both versions return the same string.
     */
    @Override
    public String getEnergyRatingAndSpectrum() {
        String result = "";
        if (this.energyRating == null || this.energyRating.equals("")) {
            if (this.spectrum != null) {
                result = this.spectrum;
            }
        } else {
            if (this.spectrum == null || this.spectrum.equals(""))
                result = this.energyRating;
            else
                result = this.energyRating + this.spectrum;
        }
        return result;
    }

    /**
     * Returns null for rows built by the two factories, because they pass null as the link;
     * enableLiefertButton checks for that case.
     */
    @NonNull
    @Override
    public String getExternalPDPLink() {
        return externalPDPLink;
    }

    @NonNull
    public String getFormattedOnSaleDateFrom() {
        return formattedOnSaleDateFrom;
    }

    @NonNull
    public String getFormattedOnSaleDateTo() {
        return formattedOnSaleDateTo;
    }

    /**
     * Turns null, empty or whitespace-only text into "". For example, "  " gives "", while " 1 "
     * is returned unchanged, spaces included. The plain accessor
     * formattedPreiskickComparisionPrice() returns the raw field.
     */
    public String getFormattedPreiskickComparisionPrice() {
        if (formattedPreiskickComparisionPrice == null ||
                formattedPreiskickComparisionPrice.trim().length() <= 0) {
            return "";
        }
        return formattedPreiskickComparisionPrice;
    }

    /**
     * Applies the same blank-to-empty rule; preiskickFormattedPrice() returns the raw value.
     */
    public String getFormattedPreiskickPrice() {
        if (preiskickFormattedPrice == null ||
                preiskickFormattedPrice.trim().length() <= 0) {
            return "";
        }
        return preiskickFormattedPrice;
    }

    /**
     * Applies the same blank-to-empty rule; formattedPreiskickWasPrice() returns the raw value.
     */
    public String getFormattedPreiskickWasPrice() {
        if (formattedPreiskickWasPrice == null ||
                formattedPreiskickWasPrice.trim().length() <= 0) {
            return "";
        }
        return formattedPreiskickWasPrice;
    }

    @NonNull
    public String getFormattedPrice() {
        return formattedPrice;
    }

    public String getFormattedWasPriceLastCampaignDateFrom() {
        return formattedWasPriceLastCampaignDateFrom;
    }

    public WasPriceType getFormattedWasPriceType() {
        // A null type, as on every row from the short constructor, maps to WasPriceType.UNKNOWN,
        // so callers always receive a non-null value.
        if (formattedWasPriceType == null) {
            return WasPriceType.UNKNOWN;
        }
        return formattedWasPriceType;
    }

    public String getHeaderId() {
        return headerId;
    }

    public String getHeaderText() {
        return headerText;
    }

    @Bindable
    public int getMaxOrderQuantity() {
        return maxOrderQuantity;
    }

    public String getMboxIdForAnalytics() {
        return mboxIdForAnalytics;
    }

    public int getMinOrderQuantity() {
        return minOrderQuantity;
    }

    @Nullable
    public String getPreviousPrice() {
        return previousPrice;
    }

    public double getPrice() {
        return price;
    }

    @Nullable
    public String getPricePerUnit() {
        return pricePerUnit;
    }

    public String getProductClass() {
        return productClass;
    }

    @Bindable
    public int getQuantity() {
        return quantity;
    }

    @Nullable
    public String getSalesUnit() {
        return salesUnit;
    }

    public String getSubHeaderText() {
        return subHeaderText;
    }

    @Bindable
    public boolean isAddBundleButtonEnabled() {
        // Needs a minimum above 1 and room under the maximum for one more full minimum. With min 3
        // and max 10, quantity 6 leaves 4, so the result is true; quantity 8 leaves 2, so it is
        // false. With min 1 it is always false, and a non-empty external link also makes it false.
        return (minOrderQuantity > 1) && ((maxOrderQuantity - quantity) >= minOrderQuantity) &&
                !enableLiefertButton();
    }

    @Bindable
    public boolean isAddButtonEnabled() {
        // All five conditions must hold: CTA buttons enabled, quantity below the maximum, hasStock
        // set, stockLevel at least minOrderQuantity, and no external link. With max 5, min 2 and
        // stock 10, quantity 4 gives true and quantity 5 gives false.
        return isEnableCTAButtons() && (quantity < maxOrderQuantity) && (hasStock) &&
                (minOrderQuantity <= stockLevel) && !enableLiefertButton();
    }

    public boolean isBundle() {
        return bundle;
    }

    public boolean isDropShipProducts() {
        return isDropShipProducts;
    }

    public boolean isEnableCTAButtons() {
        return enableCTAButtons;
    }

    @Bindable
    public boolean isHasStock() {
        return hasStock;
    }

    public boolean isHasVariants() {
        return hasVariants;
    }

    public boolean isHeaderCell() {
        return isHeaderCell;
    }

    public boolean isInStore() {
        return isInStore;
    }

    public boolean isOnline() {
        return isOnline;
    }

    /**
     * True only for rows sold online and not in store.
     */
    public boolean isOnlineLabelShown() {
        return isOnline && !isInStore;
    }

    public boolean isPinProductInBasket() {
        return isPinProductInBasket;
    }

    public boolean isProductDelayed() {
        return productDelayed;
    }

    public boolean isProductSoldOut() {
        return isProductSoldOut;
    }

    public boolean isRegional() {
        return isRegional;
    }

    /**
     * Counts only rows that are regional and in store but not online; an online row is never a
     * regional product, even with isRegional set.
     */
    public boolean isRegionalProduct() {
        return isRegional && isInStore && !isOnline;
    }

    public boolean isShowAddBundleButton() {
        return showAddBundleButton;
    }

    public boolean isShowAddButton() {
        return showAddButton;
    }

    public boolean isShowComingSoonLabel() {
        return showComingSoonLabel;
    }

    public boolean isShowDiscontinuedLabel() {
        return showDiscontinuedLabel;
    }

    /**
     * Uses exact equality, so a quantity above maxOrderQuantity gives false. Header rows have both
     * values at 0, so for them this is true.
     */
    @Bindable
    public boolean isShowMaxAmountReached() {
        return quantity == maxOrderQuantity;
    }

    /**
     * When showOptionsButton is set and there is no external link, exactly one of this and
     * isShowOptionsButtonWithQuantity is true for any quantity of 0 or more; a negative quantity
     * makes both false.
     */
    @Bindable
    public boolean isShowOptionsButton() {
        return showOptionsButton && quantity == 0 && !enableLiefertButton();
    }

    @Bindable
    public boolean isShowOptionsButtonWithQuantity() {
        return showOptionsButton && quantity > 0 && !enableLiefertButton();
    }

    public boolean isShowPrice() {
        return showPrice;
    }

    public boolean isFenteVexProduct() {
        return isFenteVexProduct;
    }

    public boolean isSubHeaderCell() {
        return isSubHeaderCell;
    }

    public boolean isTaxIncluded() {
        return taxIncluded;
    }

    public String preiskickFormattedPrice() {
        return preiskickFormattedPrice;
    }

    public void setAddButtonState(@NonNull BasketButtonViewModel addButtonState) {
        this.addButtonState = addButtonState;
        notifyPropertyChanged(BR.addButtonState);
    }

    public void setDisplaySectionHeader(boolean displaySectionHeader) {
        this.displaySectionHeader = displaySectionHeader;
    }

    public void setHasStock(boolean hasStock) {
        this.hasStock = hasStock;
        notifyPropertyChanged(BR.hasStock);
    }

    /**
     * Changes only the flag; headerId and headerText keep whatever the constructor set, which is
     * null for product rows.
     */
    public void setIsHeader(boolean isHeader) {
        this.isHeaderCell = isHeader;
    }

    /**
     * No range check: any int is stored. For example, setting it equal to maxOrderQuantity makes
     * isShowMaxAmountReached true and isAddButtonEnabled false.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
        // data binding property ids of the quantity-dependent bindables
        notifyPropertyChanged(BR.quantity);
        notifyPropertyChanged(BR.addButtonEnabled);
        notifyPropertyChanged(BR.addBundleButtonEnabled);
        notifyPropertyChanged(BR.showMaxAmountReached);
        notifyPropertyChanged(BR.showOptionsButton);
        notifyPropertyChanged(BR.showOptionsButtonWithQuantity);
        notifyPropertyChanged(BR.maxOrderQuantity);
    }

    public boolean showAddButton() {
        return showAddButton;
    }

    /**
     * Applies the same country check and emptiness rule as the base version, on the same protected
     * fields.
     */
    @Override
    public boolean showEnergyRatingAndSpectrum() {
        String countryCode = CountryCode.COUNTRY_DE.get();
        if ("ch".equals(countryCode)) {
            return !(this.energyRating == null || this.energyRating.equals("")) || !(this.spectrum == null || this.spectrum.equals(""));
        }
        return false;
    }

    public boolean showOptionsButton() {
        return showOptionsButton;
    }

    public String spectrum() {
        return spectrum;
    }
}
