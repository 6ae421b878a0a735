/*
 * Product row for the list screen. The constructor forwards catalog and display data unchanged to
 * ProductListingItem and keeps list-specific state in local fields. Two superclass slots are
 * filled here instead of by the caller: an empty string placed before wasPriceType and a trailing
 * false. The local state splits into values fixed at construction (position, crossedOut, deleted,
 * pinned) and values the UI changes later through setters (productId, quantityText, added, label,
 * selected, limitReached).
 */
package app.mylist.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import models.ApprovalStatus;
import app.basket.BasketButtonViewModel;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;

import app.catalog.StoreInfo;

public class ProductItem extends ProductListingItem {

	private String productId;
	private final int position;
	private String quantityText;
	private boolean added;
	private String label;
	private final boolean crossedOut;
	private final boolean deleted;
	/**
	 * selected starts as the entry's crossed-out state (a ticked entry); setSelected changes it.
	 */
	private boolean selected;
	private final boolean pinned;
	/**
	 * Starts false; setLimitReached is the only method that assigns it.
	 */
	private boolean limitReached;

	public ProductItem(@NonNull String code, @NonNull String contentType, @NonNull String name,
			@Nullable String imageUrl, double price, @NonNull String formattedPrice, @Nullable String depositPrice,
			@Nullable String previousPrice, @Nullable String pricePerUnit, @Nullable String salesUnit, boolean bundle,
			@Nullable String badge, boolean taxIncluded, int minOrderQuantity, int maxOrderQuantity, boolean hasVariants,
			boolean twoForOneProduct, int cartEntryNumber, boolean showAddButton, boolean showBundleButton,
			boolean showOptionsButton, boolean showComingSoonLabel, boolean allowedToCallPDP,
			boolean showDiscontinuedLabel,
			@Nullable String comingSoonDate, boolean showPrice, boolean isInStockStatus, int inStockQTY,
			@NonNull BasketButtonViewModel basketButtonViewModel,
			boolean getWholeRowClickable, boolean displayOptionsButton, String externalPDPLink,
			boolean displayMoreInformationBtn, String energyRating, String spectrum,
			@NonNull String priceLabel, @NonNull String previousPriceLabel, @NonNull String unitPriceLabel,
			boolean isRegionalProduct,
			boolean isCountryWideProduct, boolean isInStoreProduct, boolean isFenteVexProduct,
			ApprovalStatus approvalStatus, boolean isEnergyClassLegacy,
			String energyLabelImage, String energyRatingSheetLink, String formattedOnSaleDateFrom,
			String formattedOnSaleDateTo,
			@NonNull String productClass, @NonNull String deliveryClass,
			boolean enableCountryWideToggleButton, boolean shouldShowFenteVexAvailability,
			boolean shouldShowDropShipAvailability,
			boolean isProductSoldOut,
			String productId, String quantityText, int position, boolean added, String label,
			boolean crossedOut, boolean deleted, boolean pinned, boolean shouldShowDepositType, StoreInfo storeInfo,
			PriceHtmlUtils.WasPriceType wasPriceType, String formattedWasPriceLastCampaignDateFrom
	) {
		// Arguments pass through in declaration order. The empty string and the final false fill
		// superclass slots this constructor does not expose, which matches what FreeTextProduct
		// passes in the same positions when it copies a product. Because every parameter is
		// positional and many share a type, a reordering mistake still compiles, so check
		// positions against ProductListingItem when editing.
		super(code, contentType, name, imageUrl, price, formattedPrice, depositPrice, previousPrice, pricePerUnit,
				salesUnit, bundle, badge, taxIncluded, minOrderQuantity, maxOrderQuantity, hasVariants,
				twoForOneProduct, cartEntryNumber,
				showAddButton, showBundleButton, showOptionsButton, showComingSoonLabel, allowedToCallPDP,
				showDiscontinuedLabel,
				comingSoonDate, showPrice, isInStockStatus, inStockQTY, basketButtonViewModel, getWholeRowClickable,
				displayOptionsButton, externalPDPLink,
				displayMoreInformationBtn, energyRating, spectrum, priceLabel, previousPriceLabel, unitPriceLabel,
				isRegionalProduct,
				isCountryWideProduct, isInStoreProduct, isFenteVexProduct, approvalStatus, isEnergyClassLegacy,
				energyLabelImage, energyRatingSheetLink, formattedOnSaleDateFrom, formattedOnSaleDateTo, productClass,
				deliveryClass, enableCountryWideToggleButton, shouldShowFenteVexAvailability,
				shouldShowDropShipAvailability,
				isProductSoldOut, shouldShowDepositType, storeInfo, "", wasPriceType,
				formattedWasPriceLastCampaignDateFrom,
				false);
		// quantityText, added, label and productId can later change through setters; the others keep
		// their constructor values.
		this.productId = productId;
		this.quantityText = quantityText;
		this.position = position;
		this.added = added;
		this.label = label;
		this.crossedOut = crossedOut;
		this.selected = crossedOut;
		this.deleted = deleted;
		this.pinned = pinned;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public int getPosition() {
		return position;
	}

	public String getQuantityText() {
		return quantityText;
	}

	public boolean isSelected() {
		return selected;
	}

	public boolean isPinned() {
		return pinned;
	}

	public boolean isAdded() {
		return added;
	}

	public String getLabel() {
		return label;
	}

	public void setQuantityText(String text){
		this.quantityText = text;
	}

	public void setAdded(boolean isAdded){
		this.added = isAdded;
	}

	/**
	 * This changes only the selection. crossedOut keeps its constructor value, so after a toggle
	 * the two can differ, for example a crossed-out item that is now unselected.
	 */
	public void setSelected(boolean selected){
		this.selected = selected;
	}

	public void setLimitReached(boolean limitReached) {
		this.limitReached = limitReached;
	}

	public void setLabel(String label){
		this.label = label;
	}


}
