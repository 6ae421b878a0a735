/*
 * Declares what a screen must offer on top of WishlistView. This covers showing tile lists, empty
 * and retry states, and navigating to products, recipes, listings, filters, web content and other
 * screens. It also covers reporting tracking events for wishlist, cart and asset clicks. Several
 * methods address one entry by a tileIndex plus itemIndex pair.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tiles.BaseTileViewModel;

import webview.WebViewOptions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableStringPair;

import app.wishlist.view.WishlistView;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel.carousel.CarouselViewModel;

public interface BaseScreenView extends WishlistView {

    void openStoreSearch();

    void navigateToProductDetails(String productId, String mboxId);

    void showRetry();

    /**
     * Like updateCartCount, scrollTo, showWishlistLimit and showMinQuantityInfo, this method
     * targets a single item by its tileIndex and itemIndex.
     */
    void setMinOrderQuantity(int tileIndex, int itemIndex, int minQuantity);

    void showItemDetails(int tileIndex, int itemIndex, @NonNull ProductListingBase item);

    /**
     * The link is non-null.
     */
    void openLinkedScreen(@NonNull String linkToScreen);

    void showItems(@NonNull List<BaseTileViewModel> items);

    void updateCartCount(int tileIndex, int itemIndex);

    void refreshWishlist();

    void openVoucherRedemption();

    /**
     * The category id and name are required; the filter list carries no annotation and is passed
     * as a concrete ArrayList of ParcelableStringPair.
     */
    void showFilters(@NonNull String categoryId, @NonNull String categoryName,
                     ArrayList<ParcelableStringPair> filterList);

    void applyFilter(CarouselViewModel carousel, int position);

    void showEmptyState();

    /**
     * Only categoryId and categoryName are annotated non-null; mboxId carries no annotation.
     */
    void navigateToRecipeListing(@NonNull String categoryId, @NonNull String categoryName, String mboxId);

    void scrollTo(int tileIndex, int itemIndex);

    void openInBrowser(@NonNull String url, boolean useCustomTab);

    /**
     * Passes the current saved count and the maximum together with the item's position.
     */
    void showWishlistLimit(int tileIndex, int itemIndex, int savedCount, int maxCount);

    void navigateToRecipeDetails(String recipeId, String mboxId);

    /**
     * Only productCode is annotated non-null. The two flags tell whether the entry is now saved
     * and whether it is a product, and the price arrives as a plain double.
     */
    void trackWishlistChange(@NonNull String productCode, boolean isSaved, boolean isProduct,
                     String mboxId, double price, String productCodeWithLanguage);

    /**
     * The URL and options are required. isEmbeddedView and webViewType are separate arguments, so
     * a caller chooses both the display mode and the web view type.
     */
    void showWebView(@NonNull String url, boolean isEmbeddedView, @NonNull WebViewOptions webViewOptions,
                     WebViewType webViewType);

    void clearCart();

    void navigateToProductListing(@NonNull String categoryId, @NonNull String categoryName, @NonNull boolean isCartEmpty,
                    String mboxId);

    /**
     * Takes a single quantity, whereas trackProductRemoved takes both a quantityChange and a
     * quantity.
     */
    void trackProductAdded(@NonNull String productCode, double price, int quantity, String mboxId, String productCodeWithLanguage);

    void trackProductRemoved(@NonNull String productCode, @NonNull double price, int quantityChange, int quantity,
                   String mboxId, String productCodeWithLanguage);

    /**
     * The tracking id and page name may be null; the component type and target screen are
     * required.
     */
    void trackAssetClick(@Nullable String trackingId, @NonNull String componentType,
                   @Nullable String pageName, @NonNull String targetScreen);

    /**
     * Takes a full product page URL rather than a product id as navigateToProductDetails does.
     */
    void openExternalPdp(@NonNull String pdpUrl);

    void openSpecialBuys();

    void hideKeyboard();

    void removeFilter(CarouselViewModel carousel, int position);

    void showMinQuantityInfo(int tileIndex, int itemIndex);

    void showListingSection(ProductListingItem productListingItem, int sectionPosition, int itemPosition);
}
