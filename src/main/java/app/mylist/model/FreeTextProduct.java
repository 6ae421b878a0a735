/*
 * List entry model that fits either a free-text line or a catalog product into the
 * ProductListingItem shape the listing code uses. Three constructors fill the superclass in
 * different ways. One builds a pure free-text entry with content type "FREETEXT" and blank product
 * fields. One builds a placeholder that carries only a caller-chosen content type. One copies an
 * existing product item. The list-specific data (text, added date, entry number, crossed-out,
 * unique id and the added/updated/deleted flags) sits beside the inherited fields and is exposed
 * only through getters.
 */
package app.mylist.model;

import androidx.annotation.NonNull;

import app.basket.BasketButtonViewModel;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;

public class FreeTextProduct extends ProductListingItem {


	private final String freeText;
	private final String addedDate;
	private final int entry;
	private final boolean crossedOut;
	private final String uniqueEntryId;
	/**
	 * These three flags are not final, but only the constructors assign them; the content-type
	 * constructor leaves them at their default false.
	 */
	private boolean added;
	private boolean updated;
	private boolean deleted;

	public int getEntry() {
		return entry;
	}
	public String getAddedDate() {
		return addedDate;
	}
	public String getFreeText() {
		return freeText;
	}
	public String getUniqueEntryId() {
		return uniqueEntryId;
	}
	public boolean isAdded() {
		return added;
	}
	public boolean isCrossedOut() {
		return crossedOut;
	}
	public boolean isDeleted() {
		return deleted;
	}
	public boolean isUpdated() {
		return updated;
	}
	public FreeTextProduct(String addedDate, String freeText, int entry, boolean crossedOut, String uniqueEntryId, boolean added, boolean updated, boolean deleted) {
		// Empty strings, false flags and one null fill every product slot, so only the hard-coded
		// "FREETEXT" content type identifies the entry on the superclass side.
		super("", "FREETEXT", "", "", false, "",
				"", "", false, false, null, false,
				"", "", false, false, false);
		this.freeText = freeText;
		this.addedDate = addedDate;
		this.entry = entry;
		this.crossedOut = crossedOut;
		this.uniqueEntryId = uniqueEntryId;
		this.added = added;
		this.updated = updated;
		this.deleted = deleted;
	}
	/**
	 * Placeholder form: the caller picks the content type, the text fields become empty strings,
	 * entry is 0, and crossedOut is false, so only the content type carries meaning.
	 */
	public FreeTextProduct(String contentType) {
		super("", contentType, "", "", false, "", "",
				"", false, false, null, false, "", "",
				false, false, false);
		this.freeText = "";
		this.addedDate = "";
		this.entry = 0;
		this.crossedOut = false;
		this.uniqueEntryId = "";

	}

	public FreeTextProduct(ProductListingItem productListingItem, @NonNull String addedDate,
						   @NonNull String freeText, int entry, boolean crossedOut, String uniqueEntryId, boolean added, boolean updated, boolean deleted) {
		// Copies the product's fields except two: one string slot is empty, and the last flag is
		// false. The basket button starts collapsed when quantity is 0 and with its counter
		// expanded otherwise.
		super(productListingItem.getCode(), productListingItem.getContentType(), productListingItem.getName()
				, productListingItem.getImageUrl(), productListingItem.getPrice(), productListingItem.getFormattedPrice(),
				productListingItem.getDepositPrice(),
				productListingItem.getPreviousPrice(), productListingItem.getPricePerUnit(), productListingItem.getSalesUnit(),
				productListingItem.isBundle(), productListingItem.getBadge(), productListingItem.isTaxIncluded(), productListingItem.getMinOrderQuantity(),
				productListingItem.getMaxOrderQuantity(),
				productListingItem.isHasVariants(),
				productListingItem.isSaved(), productListingItem.getQuantity(),
				productListingItem.showAddButton(),
				productListingItem.isShowAddBundleButton(),
				productListingItem.showOptionsButton(),
				productListingItem.isShowComingSoonLabel(),
				productListingItem.isEnableCTAButtons(),
				productListingItem.isShowDiscontinuedLabel(),
				productListingItem.getComingSoonDate(),
				productListingItem.isShowPrice(),
				productListingItem.isHasStock(),
				productListingItem.getAvailableStock(),
				new BasketButtonViewModel(productListingItem.getQuantity() == 0 ? BasketButton.ButtonState.COLLAPSED : BasketButton.ButtonState.COUNTEREXPANDED,null),
				productListingItem.isPinProductInBasket(),
				productListingItem.displayOptionsButton(),
				productListingItem.getExternalPDPLink(),
				productListingItem.getDisplayMoreInformationBtn(),
				productListingItem.getEnergyRating(),
				productListingItem.getSpectrum(),
				productListingItem.preiskickFormattedPrice(),
				productListingItem.formattedPreiskickWasPrice(),
				productListingItem.formattedPreiskickComparisionPrice(),
				productListingItem.isRegional(),
				productListingItem.isInStore(),
				productListingItem.isOnline(),
				productListingItem.isFenteVexProduct(),
				productListingItem.getApprovalStatus(),
				productListingItem.isEnergyClassLegacy(),
				productListingItem.getEnergyLabelImage(),
				productListingItem.getEnergyRatingSheetLink(),
				productListingItem.getFormattedOnSaleDateFrom(),
				productListingItem.getFormattedOnSaleDateTo(),
				productListingItem.getProductClass(),
				productListingItem.getDeliveryClass(),
				productListingItem.isDropShipProducts(),
				productListingItem.shouldShowFenteVexAvailability(),
				productListingItem.shouldShowDropShipAvailability(),
				productListingItem.isProductSoldOut(),
				productListingItem.shouldShowDepositType(),
				productListingItem.getDepositInformationModel(),
				"",
				productListingItem.getFormattedWasPriceType(),
				productListingItem.getFormattedWasPriceLastCampaignDateFrom(),
				false);
		// The assignments match the first constructor, so free-text and product-backed entries
		// expose their list data through the same getters.
		this.freeText = freeText;
		this.addedDate = addedDate;
		this.entry = entry;
		this.crossedOut = crossedOut;
		this.uniqueEntryId = uniqueEntryId;
		this.added = added;
		this.updated = updated;
		this.deleted = deleted;
	}
}
