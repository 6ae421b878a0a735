/*
 * Declares the calls a product details presenter can make into its screen: loading and error
 * states, title, images, badges, prices and quantities, variants, basket, wishlist and carousel
 * rows, documents, and the sub-screens it opens. Through WishlistView and
 * ProductImagePagerAdapter.ImageClickListener, an implementer also takes the wishlist and
 * image-click callbacks. The interface holds no state, so what is visible and what was last shown
 * is kept by the implementing fragment. Parameters marked NonNull must be passed even when there
 * is nothing to show, for example as an empty list.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import androidx.annotation.NonNull;

import java.util.List;

import app.basket.ProductInBasketViewModel;
import app.media.MimeType;
import app.viewmodel.carousel.CarouselViewModel;
import app.wishlist.view.WishlistView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters.ProductImagePagerAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogProductDetailViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductSummary;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.PriceInfo;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductSafetyContactInformationViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SelectableItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.Specification;

/**
 * View interface for the product details screen.
 */
public interface ProductDetailsView2 extends WishlistView, ProductImagePagerAdapter.ImageClickListener
{
    /**
     * Counterpart of hideLoading; nothing here fixes the order of the two calls, so an
     * implementation has to cope with either one arriving first or twice.
     */
    void showLoading();

    void hideLoading();

    void showTitle(String title);

    void showSubtitle(@NonNull String manufacturer);

    void showCategories(@NonNull List<String> categories);

    /**
     * Image URLs arrive as plain strings, whereas showProductImages takes MediaAsset objects.
     */
    void showImages(@NonNull List<String> imageUrls);

    /**
     * position indexes into images; no range is declared, so the implementation decides how an
     * index outside the list is handled.
     */
    void showGallery(@NonNull List<String> images, int position);


    /**
     * Overload with three required lists; the one-list showBadges further down has no NonNull mark
     * on its argument.
     */
    void showBadges(@NonNull List<String> badges, @NonNull List<String> tags, @NonNull List<String> extraBadges);

    /**
     * All strings are required. The withDate flag picks the share text that includes the date.
     */
    void shareProduct(@NonNull String name, @NonNull String priceText, boolean withDate, @NonNull String date);

    /**
     * items is unannotated, unlike most list parameters here, so nothing in the declaration rules
     * out null.
     */
    void updateNutritionRow(boolean showNutritionInfo, boolean isDeliverable, List<Specification> items);

    void openNutritionAndGeneralInfo(List<Specification> items, String header);

    void showBadge(@NonNull String promoSummary, @NonNull String perQuantityInfo);

    /**
     * The NonNull marks on these int parameters add no constraint because primitives cannot be
     * null; the signature still accepts zero and negative counts.
     */
    void showRating(@NonNull int rating, @NonNull int totalRatings);

    /**
     * Text-valued overload that addresses a carousel row by position and carouselType; the other
     * updateCarouselItem takes a ProductListingItem and a position.
     */
    void updateCarouselItem(int position, String limit, String wishlistSize, String carouselType);

    void showTabs(List<String> tabItems, int originalPrice);

    /**
     * All three arguments are required, and the document type arrives as a MimeType value rather
     * than a string.
     */
    void openDocument(@NonNull String url, @NonNull MimeType mimeType, @NonNull String title);

    void showPromotionLabel(boolean visible, int textRes);

    void showQuantity(int selectedQuantity);

    void showSpinner();

    void updateWishlistState(boolean favourite, boolean animate);

    void showSuccess();

    void setMaxQuantity(int maxQuantity, int discountTag);

    void setSelectedPage(int rowsPerPage, int errorMessage);

    void setCompareEnabled(boolean showRegularPrice);

    void showEmptyScreenState();

    void showEmptyList();

    void setShimmerVisible(boolean contentPadding);

    void showTitleAndCode(String price, String availabilityMessage);

    void setDocuments(@NonNull List<MediaAsset> mediaAssets);

    void setSharingEnabled(boolean isShared);

    void showIngredients(@NonNull List<String> ingredients);

    void showFeatures(@NonNull List<String> featureList);

    void showSpecifications(@NonNull List<String> specifications);

    /**
     * All lists are required, even when empty, and isLegal is a primitive that cannot be
     * null.
     */
    void openDescription(@NonNull String productDescription, @NonNull String productId, @NonNull List<Specification> productNutrients, @NonNull List<String> productBadges, @NonNull List<String> productLegal, @NonNull boolean isLegal);

    void openDeliveryReturns(String saleDateFrom, String saleDateTo, String deliveryTimePeriod);

    void showDescription(@NonNull String description);

    /**
     * productSku is required, while productSellingPoints has no NonNull mark.
     */
    void showVariantSelector(@NonNull String productSku, String productSellingPoints);

    /**
     * Takes the same selectedIndex as scrollToItem, so both can address one row.
     */
    void highlightItem(int selectedIndex);

    /**
     * productId and productName are strings and must be non-null. The remaining
     * arguments are booleans, apart from the nullable image URL.
     */
    void openStoreSearch(boolean isStockChecker, @NonNull String productId, @NonNull String productName, boolean isRegionalProduct, String productImageUrl);

    /**
     * Addresses a row as updateCarouselItem and updateCarouselFavourite do, by position within the
     * carousel named by carouselType.
     */
    void resetCarouselItem(int position, String carouselType);

    void showNoStock();

    void showNotAvailable();

    void setFooterVisible(boolean isRefreshing);

    void setReviewsEnabled(boolean onlyCompleteOrders);

    void updateIngredientsRow(boolean showFoodIngredients, boolean isDeliverable, String ingredientText);

    void setBundleItemButtonText(int position, boolean isSelected);

    void showNotes(@NonNull List<String> notes);

    void clearBadge();

    void showAddons(PriceInfo orderSummary);

    void showCheckoutButton();

    void setCartBadgeVisible(boolean isVisible);

    void setOverlayVisible(boolean visible);

    void showNutrition();

    void openManufacturerInformation(ProductSafetyContactInformationViewModel manufacturer);

    /**
     * Both the summary and the portal link are required.
     */
    void openWarranty(@NonNull ProductSummary warranty, @NonNull String warrantyPortalLink);

    void setBundleItems(@NonNull List<SelectableItem> items);

    void showWarnings(@NonNull List<String> warnings);

    void showTags(@NonNull List<String> indicesToCheck);

    void setDetailsExpanded(boolean alignToRight);

    /**
     * favourite is a boxed Boolean, so unlike the other flags on this interface it can be
     * null. Implementations must handle that before unboxing.
     */
    void updateCarouselFavourite(int position, Boolean favourite, String carouselType);

    void setHeaderVisible(boolean header);

    void showPageCount(int pageCount);

    void setAddToCartEnabled(boolean itemsOnNotepad);

    void showPageIndicator(int pageIndicatorVisible);

    void setNotifyEnabled(boolean isSelectable);

    void showNetworkError();

    void scrollToItem(int selectedIndex);

    void showPromotionBanner();

    void resetScroll();

    void setFavoriteState(boolean isFavorite);

    void setButtonsVisible(boolean alignCartToBag, boolean addToWishlistVisible);

    void setWishlistVisible(boolean onlyWithOffers);

    void showBrandName(String productDeliveredBy);

    void setPriceVisible(boolean visible);

    void setSwipeEnabled(boolean isReturnFlow, boolean isExchangeFlow);

    void showSizeInfo(@NonNull String orderId, String sectionTitle);

    void setProgress(int sectionTitle);

    void showStock(int status);

    void showProduct(@NonNull CatalogProductDetailViewModel catalogProductItem);

    void showRecipe(@NonNull String recipeName);

    void setLoadingIndicator(boolean isLoaderVisible);

    void showProductInfo(@NonNull CarouselViewModel carousel);

    void showReviewDialog();

    /**
     * Has the same parameter shape as the ProductListingItem overload of updateCarouselItem, item
     * first and position second, but is a separate call.
     */
    void updateCarouselBasketItem(ProductListingItem product, int position);

    void hideContent();

    void refreshContent();

    // Called by ProductDetailsPresenter, declared in the form of its calls.
    void setAddToBasketEnabled(boolean enabled);

    void hideProgress();

    void resetVariantSelection();

    /**
     * Both values arrive as strings, so any number formatting happens before the call.
     */
    void showWishlistLimit(String delta, String quantity);

    void setStockBadgeVisible(boolean visible);

    /**
     * selectedIndex addresses the item, as in showItemLimit and updateItemQuantity.
     */
    void showItemMinOrder(int selectedIndex, int minOrder);

    void hideProductImages();

    void updateItemQuantity(int selectedIndex, int quantityStep, boolean increase);

    void setVariantLayout(int layout);

    void showMinQuantityInfo();

    void setStoreFinderAvailable(boolean available);

    void showMinQuantityHint(int minOrderQuantity);

    void showBasketLimitReached();

    void showProductLabel(boolean visible, boolean highlighted, int textRes);

    /**
     * Sets a single bound, whereas setQuantityLimits passes minimum and maximum together and
     * setMaxQuantity pairs the maximum with a discountTag value.
     */
    void setMinOrder(int minOrder);

    void selectSpecificationTab(int position);

    void setCompactBasketButton(boolean compact);

    void showItemLimit(int selectedIndex, boolean highlight);

    void updateCarouselItem(ProductListingItem item, int position);

    void showTotalQuantity(int totalQuantity);

    void setSecondaryVariantsPending(boolean pending);

    void setAlertOptionVisible(boolean visible);

    void refreshVariantSelector();

    void showNotificationsUnavailable();

    void openCarouselProduct(String productCode, String mbox);

    /**
     * Sets both bounds in one call, minimum first and maximum second.
     */
    void setQuantityLimits(int minOrderQuantity, int maxOrderQuantity);

    void setBasketItemsVisible(boolean visible);

    void showCarouselLoading();

    void removeBasketItem(int position);

    void setBasketLimitVisible(boolean visible);

    void showServiceInfo(String name, String description);

    void setOnlineAlertEnabled(boolean enabled);

    void setStoreAlertEnabled(boolean enabled);

    void setQuantityStep(int quantityStep);

    void showBasketItems(List<ProductInBasketViewModel> basketItems);

    /**
     * One-list overload of showBadges, without the NonNull marks that the three-list variant above
     * requires.
     */
    void showBadges(List<String> badges);

    void openEnergySheet(String energyRatingSheetLink);

    void showCarouselAvailability(boolean showSpecial, boolean showDropship);

    void showEnergyLabel(String energyLabelImage);

    void showSavedConfirmation();

    void showLockedItemChanged();

    void showHelp();

    void showVariantNotice();

    void openExternalVideo();

    void reload();

    void close();

    void showMoreInfo();

    void showMaxQuantityReached();

    // Calls of ProductDetailsPresenter, declared in the form of its calls.
    void setPrimaryVariants(@NonNull List<String> variants);

    void setSecondaryVariants(@NonNull List<String> variants);

    /**
     * MediaAsset counterpart of showImages, which takes URL strings.
     */
    void showProductImages(List<MediaAsset> images);

    /**
     * showAddons receives the same PriceInfo type.
     */
    void showPrice(@NonNull PriceInfo price);

    void showVariantDetails(@NonNull String details);

    void showHighlights(List<String> highlights);

    /**
     * Takes the quantity first and the limit second, both as plain ints.
     */
    void showBasketLimit(int quantity, int limit);

    void showPriceDetails(String unitPrice, String deposit, String priceNote);

    void hideKeyboard();

    void showAvailabilityButton(boolean visible);

    void showStockCheckButton(boolean visible);

    void setCheckStockVisible(boolean visible);

    void setVariantHint(String hint);

    void showLegalInfo(String legalInfo);

    void showAvailabilityText(String text);

    void showSaleDates(String from, String to, String note);

    void showVideo(String video, String videoType);

    /**
     * images is required, even when it is empty.
     */
    void openThreeSixtyView(@NonNull List<String> images);

    /**
     * Carries the same name, price text and date as shareProduct, plus an image URL, but without
     * NonNull marks or the withDate flag.
     */
    void showShareContent(String name, String imageUrl, String priceText, String date);

    void shareLink(String shareLink, String originalLink);

    void showArticleNumber(List<String> articleNumbers);

    void openIngredients(@NonNull String ingredients);

    void openProductDelivery(String deliveryClass);

    void showFenteVexInfo();

    void showDropShipInfo();

    /**
     * Takes a page index, separate from the int values that showPageCount and showPageIndicator
     * receive.
     */
    void selectImagePage(int page);
}
