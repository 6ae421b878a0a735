/*
 * Backs the product details screen as a data-binding model built on CatalogProductViewModel. Most
 * values arrive once through the constructor, and a few change later through setters. One group of
 * getters answers from fields fixed at construction. A second group answers from an
 * ExtendedProductDetails passed in after construction through setDetails; until it is set, these
 * give an empty string, an empty list or false. Stock checks and alerts are worked out on each
 * call from details.isOnSale, details.isDiscounted, the delivery status and the storeCheckEnabled
 * flag. The PriceInfoViewModel methods serve the price block from priceDetails, unitLabel,
 * priceLabel and stockInfo.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.viewmodel.carousel.CarouselViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ItemViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.PriceInfo;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.PriceInfoViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductSafetyContactInformationViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SelectableItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.Specification;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogLink;
import app.catalog.ProductLabel;
import app.catalog.StockInfo;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.ArticleInfo;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.ExtendedProductDetails;
import models.ApprovalStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * <tt>CatalogProductDetailViewModel</tt> The viewmodel to show the product details
 */

public class CatalogProductDetailViewModel extends CatalogProductViewModel implements PriceInfoViewModel {

    /**
     * Price data that hasProductInfo tests for null and for filled values, and that setProductInfo
     * replaces. It is kept apart from priceDetails, which feeds the PriceInfoViewModel price block
     * and the base price.
     */
    private PriceInfo productInfo;
    /**
     * Returned both by the bindable getStockInfo and by getAvailability; setStockInfo replaces it
     * and notifies bound views.
     */
    @NonNull
    private StockStatus stockInfo;
    @NonNull
    private String code;
    @NonNull
    private String contentType;
    @NonNull
    private List<String> categories;
    @NonNull
    private String productType;
    private boolean reorderable;
    private boolean saved;
    @NonNull
    private List<String> allergenList;
    private boolean lowStock;
    @NonNull
    private String name;
    @NonNull
    private PriceInfo priceDetails;
    @NonNull
    private String brandName;
    @NonNull
    private StockStatus imageUrlInfo;
    /**
     * Returned by both getRelatedProducts and getRelatedItems, and its emptiness alone decides
     * hasServices.
     */
    @NonNull
    private List<SelectableItem> relatedProducts;
    /**
     * Only the first section's variants decide hasSectionItems, and through it
     * isDisplayOptionsButton; later sections are never inspected.
     */
    @NonNull
    private List<ProductDetails> sections;
    @NonNull
    private String subtitleText;
    private boolean preOrderable;


    /**
     * Fallback result of getAvailableStock while no stock count has been set.
     */
    private int maxOrderQuantity;
    /**
     * Assigned only in the constructor; hasCartQuantity treats any value of zero or more as
     * present.
     */
    private int cartQuantity;
    private int minOrderQuantity;

    /**
     * May be null; getProductOption hands it back as is.
     */
    @Nullable
    private ProductSummary productOption;

    /**
     * Also returned by getAdditionalInfo, so both getters give out this same list.
     */
    @NonNull
    private List<Specification> options;



    /**
     * Returned by getBasePriceLabel, next to the BasePrice that getBasePrice builds from
     * priceDetails.
     */
    @NonNull
    private String priceLabel;

    /**
     * Returned by getUnit for the price block; it is separate from PriceInfo.getUnitLabel, which
     * hasProductInfo checks.
     */
    @NonNull
    private String unitLabel;

    @NonNull
    private String pricePerUnit;

    private boolean discontinued;
    private boolean seasonal;

    private String productClass;
    private ApprovalStatus approvalStatus;
    /**
     * Also passed to the superclass in the position of its showAddButton, so isShowAddButton
     * reports this same value.
     */
    private boolean requestable;
    @NonNull
    private String restrictions;

    @NonNull
    private String promoText;
    private String taxInfo;
    private String depositInfo;
    private boolean frozen;
    private boolean fresh;
    private String label;
    List<String> searchTags;
    private boolean inBasket;
    /**
     * Not a constructor argument: it starts false and changes only through setExpanded, which
     * sends no change notification.
     */
    private boolean expanded;

    private final String deliveryClass;
    private final boolean fenteVex;
    private final boolean dropShipAvailable;
    private boolean specialOrder;
    private boolean soldOut2;
    private final boolean newArrival;
    /**
     * Serves getProductVariants, hasDocuments and getDocuments, and the same reference also
     * becomes the superclass's variants list.
     */
    @NonNull
    private final ArrayList<MediaAsset> variants2;
    @NonNull
    private final List<ProductLabel> addOns;
    private final boolean delayed;
    private final boolean clearance;
    /**
     * May be null; hasManufacturerInfo reports whether it is set.
     */
    private final ProductSafetyContactInformationViewModel basketRules;
    private final boolean giftable;

    /**
     * Lists and other objects are stored as given, not copied, so later changes to a caller's list
     * show through the getters. Some fields are not constructor arguments and start at their
     * defaults: expanded, details, storeCheckEnabled and giftCardEnabled start at false or null,
     * and availableStock starts at -1.
     */
    public CatalogProductDetailViewModel(@NonNull PriceInfo productInfo,
                                         @NonNull StockStatus stockInfo,
                                         @NonNull String code,
                                         @NonNull String contentType,
                                         @NonNull List<String> categories,
                                         @NonNull String productType,
                                         boolean reorderable,
                                         boolean saved,
                                         @NonNull List<String> allergenList,
                                         boolean lowStock,
                                         @NonNull String name,
                                         @NonNull PriceInfo priceDetails,
                                         @NonNull String brandName,
                                         @NonNull StockStatus imageUrlInfo,
                                         @NonNull List<SelectableItem> relatedProducts,
                                         @NonNull List<ProductDetails> sections,
                                         @NonNull String subtitleText,
                                         boolean preOrderable,
                                         int maxOrderQuantity,
                                         int cartQuantity,
                                         int minOrderQuantity,
                                         @Nullable ProductSummary productOption,
                                         @NonNull List<Specification> options,

                                         @NonNull String priceLabel,
                                         @NonNull String unitLabel,
                                         @NonNull String pricePerUnit,
                                         boolean discontinued,

                                         @NonNull String brand,
                                         boolean inWishlist,
                                         boolean multiBuy,
                                         boolean discounted,
                                         boolean priceDropped,
                                         boolean bestSeller,
                                         boolean hasVariants,
                                         boolean hidden,
                                         @NonNull CarouselViewModel priceInfo,
                                         boolean seasonal,
                                         boolean loose,
                                         boolean reserved,
                                         boolean soldOut,
                                         boolean bulkBuy,
                                         int quantity,
                                         boolean inStore, boolean online,
                                         boolean limited,
                                         boolean available,
                                         boolean featured,
                                         String comingSoonDate,
                                         boolean expandable,
                                         boolean sponsored,
                                         boolean regionalProduct,
                                         boolean deliverable,
                                         boolean dropShip,
                                         @NonNull List<String> energyLabels,
                                         @NonNull List<String> allergens,
                                         @NonNull List<String> nutrition,
                                         @NonNull List<String> ingredients,
                                         @NonNull List<String> warnings,
                                         @NonNull List<String> tags,
                                         @NonNull List<String> badges,
                                         @NonNull List<String> promotions,
                                         boolean showPrice,
                                         boolean hasStock,
                                         @NonNull String title,
                                         String description,
                                         @NonNull String unitPrice,
                                         @NonNull String unitOfMeasure,
                                         String subtitle,
                                         int selectedIndex,
                                         boolean specialOffer,
                                         @NonNull ArrayList<ItemViewModel> images,
                                         String energyRating,
                                         String spectrum,
                                         boolean badgeVisible,
                                         boolean pinned,

                                         String productClass,
                                         ApprovalStatus approvalStatus,
                                         boolean requestable,
                                         @NonNull String restrictions,
                                         @NonNull String promoText,
                                         String taxInfo,
                                         String depositInfo,
                                         boolean frozen,
                                         boolean fresh,
                                         String label,
                                         boolean inBasket,
                                         boolean energyClassLegacy, String energyLabelImage, String energyRatingSheetLink,
                                         List<String> searchTags,
                                         @NonNull String formattedOnSaleDateFrom, @NonNull String formattedOnSaleDateTo, @NonNull String deliveryClass, boolean fenteVex, boolean dropShipAvailable, boolean specialOrder, boolean soldOut2, boolean newArrival, @NonNull ArrayList<MediaAsset> variants2, boolean depositType, @NonNull List<String> attributes, @NonNull List<ProductLabel> addOns, boolean delayed, boolean clearance, @Nullable ProductSafetyContactInformationViewModel basketRules, boolean giftable) {
        // Arguments reach the superclass by position, and some land under other names there.
        // requestable becomes showAddButton, fenteVex becomes hasDeliveryWindow, dropShipAvailable
        // becomes sponsoredByAd, deliveryClass becomes productKey, variants2 becomes variants and
        // attributes becomes disclaimers. Reordering either parameter list without updating this
        // call swaps same-typed values without any compile error. seasonal is not passed on and is
        // kept only in this class.
        super(inStore, online, available, featured, comingSoonDate, expandable, sponsored, regionalProduct, deliverable, dropShip, energyLabels, allergens, nutrition, ingredients, warnings, tags, badges, promotions, showPrice, hasStock, title, description, unitPrice, unitOfMeasure, subtitle, selectedIndex, specialOffer, images, energyRating, spectrum, badgeVisible, pinned, brand, inWishlist, multiBuy, discounted, priceDropped, bestSeller, hasVariants, hidden, priceInfo, loose, reserved, soldOut, bulkBuy, quantity, limited, requestable, energyClassLegacy, energyLabelImage, energyRatingSheetLink, formattedOnSaleDateFrom, formattedOnSaleDateTo, fenteVex, dropShipAvailable, deliveryClass, variants2, depositType, attributes);
        this.productInfo = productInfo;
        this.stockInfo = stockInfo;
        this.code = code;
        this.contentType = contentType;
        this.categories = categories;
        this.productType = productType;
        this.reorderable = reorderable;
        this.saved = saved;
        this.allergenList = allergenList;
        this.lowStock = lowStock;
        this.name = name;
        this.priceDetails = priceDetails;
        this.brandName = brandName;
        this.imageUrlInfo = imageUrlInfo;
        this.relatedProducts = relatedProducts;
        this.sections = sections;
        this.subtitleText = subtitleText;
        this.preOrderable = preOrderable;
        this.maxOrderQuantity = maxOrderQuantity;
        this.cartQuantity = cartQuantity;
        this.minOrderQuantity = minOrderQuantity;
        this.productOption = productOption;
        this.options = options;
        this.priceLabel = priceLabel;
        this.unitLabel = unitLabel;
        this.pricePerUnit = pricePerUnit;
        this.discontinued = discontinued;

        this.seasonal = seasonal;

        this.productClass = productClass;
        this.approvalStatus = approvalStatus;
        this.requestable = requestable;
        this.restrictions = restrictions;
        this.promoText = promoText;
        this.taxInfo = taxInfo;
        this.depositInfo = depositInfo;
        this.frozen = frozen;
        this.fresh = fresh;
        this.label = label;
        this.searchTags = searchTags;
        this.inBasket = inBasket;

        this.deliveryClass = deliveryClass;
        this.fenteVex = fenteVex;
        this.dropShipAvailable = dropShipAvailable;
        this.specialOrder = specialOrder;
        this.soldOut2 = soldOut2;
        this.newArrival = newArrival;
        this.variants2 = variants2;
        this.addOns = addOns;
        this.delayed = delayed;
        this.clearance = clearance;
        this.basketRules = basketRules;
        this.giftable = giftable;
    }

    @Nullable
    public ProductSummary getProductOption() {
        return productOption;
    }

    public boolean hasCartQuantity() {
        // Zero counts as having a cart quantity. Only a negative value gives false: 0 gives true,
        // and -1 gives false.
        return getCartQuantity() >= 0;
    }

    public boolean isSeasonal() {
        return seasonal;
    }

    // true when the first section has content to show
    public boolean hasSectionItems() {
        // The emptiness test must come first: with no sections, get(0) would throw
        // IndexOutOfBoundsException.
        return !sections.isEmpty() && !sections.get(0).getVariants().isEmpty();
    }

    public boolean isNewArrival() {
        return newArrival;
    }

    public boolean isRequestable() {
        return requestable;
    }

    public boolean isClearance() {
        return clearance;
    }

    public boolean isGiftable() {
        return giftable;
    }

    public boolean isInBasket() {
        return inBasket;
    }

    public boolean isFresh() {
        return fresh;
    }

    public boolean isSpecialOrder() {
        return specialOrder;
    }

    // true when the product info is set and all of its values are filled
    public boolean hasProductInfo() {
        // A missing value (no was price, for one) counts as not filled.
        PriceInfo productInfo = this.productInfo;
        // TextUtils.isEmpty treats null and the empty string alike, so all three values must be
        // non-null and non-empty. The checks stop at the first one that fails.
        return productInfo != null && !TextUtils.isEmpty(productInfo.getUnitPrice()) && !TextUtils.isEmpty(productInfo.getUnitLabel()) && !TextUtils.isEmpty(productInfo.getFormattedPrice());
    }

    public boolean isPreOrderable() {
        return preOrderable;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isDiscontinued() {
        return discontinued;
    }

    public boolean isLowStock() {
        return lowStock;
    }

    public boolean isReorderable() {
        return reorderable;
    }

    public void setProductInfo(@NonNull PriceInfo productInfo) {
        this.productInfo = productInfo;
        // data-binding property id
        notifyPropertyChanged(74);
    }

    /**
     * Sends no change notification, so bound views see the new value only when they next read
     * isExpanded.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Replaces the value that both getStockInfo and getAvailability return, and notifies with a
     * literal property id, as setProductInfo does.
     */
    public void setStockInfo(@NonNull StockStatus stockInfo) {
        this.stockInfo = stockInfo;
        notifyPropertyChanged(107);
    }

    @NonNull
    public List<SelectableItem> getRelatedProducts() {
        return relatedProducts;
    }

    @Bindable
    public int getCartQuantity() {
        return cartQuantity;
    }

    @NonNull
    public ArrayList<MediaAsset> getProductVariants() {
        return variants2;
    }

    @NonNull
    public List<ProductLabel> getAddOns() {
        return addOns;
    }

    public ApprovalStatus getApprovalStatus() {
        return approvalStatus;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getContentType() {
        return contentType;
    }

    public String getDeliveryClass() {
        return deliveryClass;
    }

    @Bindable
    public int getMaxOrderQuantity() {
        return maxOrderQuantity;
    }

    public int getMinOrderQuantity() {
        return minOrderQuantity;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public String getProductClass() {
        return productClass;
    }

    @NonNull
    public String getBrandName() {
        return brandName;
    }

    public String getDepositInfo() {
        return depositInfo;
    }

    public boolean isProductDelayed() {
        return delayed;
    }

    /**
     * Reads soldOut2, which is set apart from the superclass soldOut flag behind isSoldOut; the
     * two are independent and can differ.
     */
    public boolean isProductSoldOut() {
        return soldOut2;
    }

    public boolean isSaved() {
        return saved;
    }

    public String getTaxInfo() {
        return taxInfo;
    }

    public List<String> getSearchTags() {
        return searchTags;
    }

    @NonNull
    public String getSubtitleText() {
        return subtitleText;
    }

    @NonNull
    public List<Specification> getOptions() {
        return options;
    }

    public String getLabel() {
        return label;
    }

    @Bindable
    @Nullable
    public PriceInfo getProductInfo() {
        return productInfo;
    }

    @NonNull
    public List<String> getCategories() {
        return categories;
    }

    @NonNull
    public PriceInfo getPriceDetails() {
        return priceDetails;
    }

    public ProductSafetyContactInformationViewModel getBasketRules() {
        return basketRules;
    }

    @NonNull
    public StockStatus getImageUrlInfo() {
        return imageUrlInfo;
    }

    /**
     * No notification is sent. isSecondaryActionActive reads the same field, so a bound secondary
     * action is not refreshed by this call alone.
     */
    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public boolean shouldShowDropShipAvailability() {
        return dropShipAvailable;
    }

    public boolean shouldShowFenteVexAvailability() {
        return fenteVex;
    }

    @NonNull
    public String getPricePerUnit() {
        return pricePerUnit;
    }

    @NonNull
    public String getRestrictions() {
        return restrictions;
    }

    @NonNull
    public String getPromoText() {
        return promoText;
    }

    @Bindable
    @NonNull
    public StockStatus getStockInfo() {
        return stockInfo;
    }

    @NonNull
    public List<String> getAllergenList() {
        return allergenList;
    }

    @NonNull
    public List<ProductDetails> getSections() {
        return sections;
    }

    @NonNull
    public String getProductType() {
        return productType;
    }

    // Names the listing mapper reads these flags under
    public boolean isDropShipProduct() {
        return isDropShip();
    }

    public boolean isShowDiscontinuedLabel() {
        return discontinued;
    }

    public boolean isShowComingSoonLabel() {
        // TextUtils.isEmpty also covers null, so a null or empty coming-soon date hides the label.
        return !TextUtils.isEmpty(getComingSoonDate());
    }

    public int getAvailableStock() {
        // A negative count means none has been set (the field starts at -1), so maxOrderQuantity
        // is used instead. With maxOrderQuantity 10 the result is 10 until setAvailableStock(3)
        // makes it 3. setAvailableStock(0) gives 0, not the fallback.
        return availableStock < 0 ? maxOrderQuantity : availableStock;
    }

    public boolean isDisplayOptionsButton() {
        // Same rule as hasSectionItems: the first section must exist and have variants.
        return hasSectionItems();
    }

    public boolean hasServices() {
        // Based on relatedProducts, the same list getRelatedItems returns, and not on the details
        // badges that areServicesEnabled checks.
        return !relatedProducts.isEmpty();
    }

    public boolean hasCarousel() {
        // getPriceInfo is the superclass carousel model; the result is true only when it holds at
        // least one item.
        return getPriceInfo() != null && !getPriceInfo().getItems().isEmpty();
    }

    public boolean hasDocuments() {
        // Documents are the entries of variants2, the list that getProductVariants also returns.
        return !variants2.isEmpty();
    }

    @NonNull
    public List<String> getDocuments() {
        // Builds a new list on each call, holding each asset's title in list order; an empty
        // variants2 gives an empty list.
        List<String> titles = new ArrayList<>();
        for (MediaAsset document : variants2) {
            titles.add(document.getTitle());
        }
        return titles;
    }

    @NonNull
    public List<SelectableItem> getRelatedItems() {
        return relatedProducts;
    }

    public boolean hasDescription() {
        // Reads the superclass description; null and empty both give false.
        return getDescription() != null && !getDescription().isEmpty();
    }

    public boolean hasManufacturerInfo() {
        return basketRules != null;
    }

    public List<String> getNutritionInfo() {
        return getNutrition();
    }

    public boolean hasIngredients() {
        // Without details the ingredient text is "", so this is false until setDetails has
        // supplied a non-empty headline.
        return !getIngredientText().isEmpty();
    }

    // The price block of the product details screen (PriceInfoViewModel)
    @Override
    public PriceInfo getPrice() {
        return priceDetails;
    }

    @Override
    public String getUnit() {
        return unitLabel;
    }

    @Override
    public StockStatus getAvailability() {
        return stockInfo;
    }

    @Override
    public TextFormatUtils.BasePrice getBasePrice() {
        // Builds a fresh BasePrice on every call from priceDetails' comparison price and
        // comparison unit, so no instance is shared between callers.
        return new TextFormatUtils.BasePrice(priceDetails.getComparisonPrice(), priceDetails.getComparisonUnit());
    }

    @Override
    public String getBasePriceLabel() {
        return priceLabel;
    }

    // The product details presenter and fragment read these too. They answer from the product's details that
    // ProductDetailMapper hands on (setDetails; ExtendedProductDetails keeps each response field under the name of
    // its position, noted beside each read), and give the empty value of their type where the product has no such
    // field (features, highlights, specifications, gift cards, variant notices).
    @Nullable
    private ExtendedProductDetails details;
    /**
     * Read only by isStoreSearchAvailable. It starts false and changes only through
     * setStoreCheckEnabled.
     */
    private boolean storeCheckEnabled;
    private boolean giftCardEnabled;
    /**
     * -1 marks that no stock count has been set; getAvailableStock treats any negative value this
     * way.
     */
    private int availableStock = -1;

    /**
     * Stores the reference only and sends no notification. Every details-based getter reads it
     * afresh on each call, so passing null returns them all to their empty values.
     */
    public void setDetails(@Nullable ExtendedProductDetails details) { this.details = details; }

    // additionalServices (getBadges)
    public boolean areServicesEnabled() { return details != null && !details.getBadges().isEmpty(); }
    // in store (isOnSale): the stock in the stores can be looked up
    public boolean canCheckStock() { return details != null && details.isOnSale(); }
    /**
     * hasAvailabilityButton, hasStockCheckButton, isStoreCheckSupported and isStoreSelectable all
     * equal canCheckStock, so they turn on and off together. Only isStoreSearchAvailable also
     * needs storeCheckEnabled.
     */
    public boolean hasAvailabilityButton() { return canCheckStock(); }
    // back-in-stock alerts, for a sold-out product where it is sold
    public boolean hasCombinedAlert() { return hasOnlineAlert() && hasStoreAlert(); }
    /**
     * Rebuilds the image list through getImages on each call. True when the details hold at least
     * one image with a non-empty description.
     */
    public boolean hasImages() { return !getImages().isEmpty(); }
    // online (isDiscounted)
    public boolean hasOnlineAlert() { return details != null && details.isDiscounted() && isStockOut(); }
    /**
     * Only the from date decides: an empty from date with a filled to date still gives false.
     */
    public boolean hasSaleDates() { return !getFormattedOnSaleDateFrom().isEmpty(); }
    public boolean hasStockCheckButton() { return canCheckStock(); }
    /**
     * Needs the in-store flag and an OUT_OF_STOCK delivery. For example, isOnSale true,
     * isDiscounted false and OUT_OF_STOCK give a store alert but no online alert and no combined
     * alert.
     */
    public boolean hasStoreAlert() { return canCheckStock() && isStockOut(); }
    public boolean hasVariantNotice() { return false; }
    /**
     * True for any non-empty video URL, YouTube or not; getVideoType then tells the two kinds
     * apart.
     */
    public boolean hasVideo() { return !getVideoUrl().isEmpty(); }
    // a drop-ship product is not stocked in stores
    public boolean isCheckStockHidden() { return isDropShip(); }
    public boolean isStoreCheckSupported() { return canCheckStock(); }
    /**
     * Stays false for a product sold in store until setStoreCheckEnabled(true) has been called.
     */
    public boolean isStoreSearchAvailable() { return canCheckStock() && storeCheckEnabled; }
    public boolean isStoreSelectable() { return canCheckStock(); }
    // nutrient header ("100 GRM", getRecommendedIds)
    public String getAdditionalInfoTitle() { return details == null ? "" : TextUtils.isEmpty(details.getRecommendedIds()) ? "" : details.getRecommendedIds(); }
    // stock message (getDelivery)
    public String getAvailabilityText() { return details == null || details.getDelivery() == null || details.getDelivery().getMessage() == null ? "" : details.getDelivery().getMessage(); }
    public String getFeatures() { return ""; }
    /**
     * Calls getImages twice, rebuilding the list each time. It gives the first kept image's URL,
     * or "" when none is kept.
     */
    public String getImageUrl() { return hasImages() ? getImages().get(0).getUrl() : ""; }
    // legalDisclaimer (getRelatedTags)
    public String getLegalInfo() { return details == null || details.getRelatedTags() == null ? "" : TextUtils.join("\n", details.getRelatedTags()); }
    /**
     * Reads priceDetails, not productInfo, and turns a null unit price into "".
     */
    public String getPriceText() { return priceDetails.getUnitPrice() == null ? "" : priceDetails.getUnitPrice(); }
    public String getSaleNote() { return ""; }
    // manufacturerName (getImageUrlLarge)
    public String getSellerDetails() { return details == null || details.getImageUrlLarge() == null ? "" : details.getImageUrlLarge(); }
    // ingredients (getHeadline)
    public String getIngredientText() { return details == null ? "" : details.getHeadline(); }
    // the allergen statement, or the allergens where there is none
    public String getAllergenText() { return details == null ? "" : details.getAllergenStatement().isEmpty() ? details.getAllergens() : details.getAllergenStatement(); }
    // shortUrl (getBrand)
    public String getShareLink() { return details == null ? "" : details.getBrand(); }
    public String getVariantHint() { return ""; }
    // a YouTube video's id (watch?v=ID, youtu.be/ID); other videos play from their URL
    public String getVideoId() {
        String url = getVideoUrl();
        // Only URLs that getVideoType classes as YOUTUBE have an id here; an empty URL or any
        // other video gives "".
        if (!getVideoType().equals("YOUTUBE")) {
            return "";
        }
        int at = url.indexOf("v=");
        String id = at >= 0 ? url.substring(at + 2) : url.substring(url.lastIndexOf('/') + 1);
        // The regex splits at &, ? or #, and element 0 is the part before the first of them.
        return id.split("[&?#]")[0];
    }
    /**
     * "youtu" is tested first, so any URL containing it, youtube.com or youtu.be alike, is
     * YOUTUBE. After that, an empty URL gives "" and anything else gives VIDEO.
     */
    public String getVideoType() { return getVideoUrl().contains("youtu") ? "YOUTUBE" : getVideoUrl().isEmpty() ? "" : "VIDEO"; }
    // video (getUnitLabel)
    public String getVideoUrl() { return details == null ? "" : details.getUnitLabel(); }
    // nutrition values (the options ProductDetailMapper builds from the nutrients)
    public List<Specification> getAdditionalInfo() { return options; }
    /**
     * A new single-entry list holding code, built on each call.
     */
    public List<String> getArticleNumber() { List<String> numbers = new ArrayList<>(); numbers.add(code); return numbers; }
    public List<String> getFeatureImages() { return new ArrayList<>(); }
    public List<String> getGiftCardFeatures() { return new ArrayList<>(); }
    public List<String> getHighlights() { return new ArrayList<>(); }
    public List<String> getSpecifications() { return new ArrayList<>(); }
    // images (getImages: url in description)
    public List<MediaAsset> getImages() {
        // Each call builds a new list in details order. Entries with an empty description are
        // skipped, and each kept entry becomes a MediaAsset built from the string "image" and its
        // description.
        List<MediaAsset> images = new ArrayList<>();
        if (details != null) {
            for (ArticleInfo image : details.getImages()) {
                if (!image.getDescription().isEmpty()) {
                    images.add(new MediaAsset("image", image.getDescription()));
                }
            }
        }
        return images;
    }
    /**
     * Any negative value returns getAvailableStock to the maxOrderQuantity fallback; no
     * notification is sent.
     */
    public void setAvailableStock(int availableStock) { this.availableStock = availableStock; }
    public void setGiftCardEnabled(boolean giftCardEnabled) { this.giftCardEnabled = giftCardEnabled; }
    /**
     * No notification is sent, so a bound isStoreSearchAvailable is not refreshed by this call
     * alone.
     */
    public void setStoreCheckEnabled(boolean storeCheckEnabled) { this.storeCheckEnabled = storeCheckEnabled; }
    // warranties (getOptions: code, description, value) with the service address (getStatus)
    public List<ProductSummary> getWarranties() {
        // Builds one ProductSummary per link in details.getOptions, in order, from these values:
        // the link's code; its label as both name and description; an empty image URL; unselected;
        // the link target as label; the details' type label as category; and the details' status
        // object as the service entity, shared by every entry.
        List<ProductSummary> warranties = new ArrayList<>();
        if (details != null) {
            for (CatalogLink warranty : details.getOptions()) {
                warranties.add(new ProductSummary(warranty.getCode(), warranty.getLabel(), "", warranty.getLabel(), false,
                        warranty.getTarget(), details.getTypeLabel(), details.getStatus()));
            }
        }
        return warranties;
    }
    // instruction manual (getPackagingInfo) and warranty card (getWeightText)
    public boolean hasProductInfoLink() { return !getProductInfoLinks().isEmpty(); }
    /**
     * Checks the packaging info first, then the weight text, and keeps each one that is neither
     * null nor empty. The list therefore holds zero, one or two links, in that order;
     * hasProductInfoLink builds it just to test for emptiness.
     */
    public List<String> getProductInfoLinks() {
        List<String> links = new ArrayList<>();
        if (details != null) {
            for (String link : new String[]{details.getPackagingInfo(), details.getWeightText()}) {
                if (!TextUtils.isEmpty(link)) {
                    links.add(link);
                }
            }
        }
        return links;
    }
    /**
     * The primary action mirrors inBasket, which is fixed at construction; the secondary action
     * mirrors saved, which setSaved can change.
     */
    public boolean isPrimaryActionActive() { return inBasket; }
    public boolean isSecondaryActionActive() { return saved; }

    /**
     * Each link is null-checked before the next is read. Without details or a delivery the product
     * never counts as out of stock, which keeps both alerts and the combined alert false.
     */
    private boolean isStockOut() {
        return details != null && details.getDelivery() != null && details.getDelivery().getStatus() == StockInfo.Status.OUT_OF_STOCK;
    }
}
