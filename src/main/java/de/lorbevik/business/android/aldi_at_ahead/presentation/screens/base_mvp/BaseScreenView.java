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

/**
 * Contract that presenters drive. It extends WishlistView, so every screen also takes the wishlist
 * callbacks and must implement every method, even ones it never uses.
 */
public interface BaseScreenView extends WishlistView {

    void hideLoading();

    void showLink(String productId, String mboxId);

    void showRetry();

    void showPriceRange(int tileIndex, int itemIndex, int minQuantity);

    void showItemDetails(int tileIndex, int itemIndex, @NonNull ProductListingBase item);

    /**
     * The link is non-null.
     */
    void showMessage(@NonNull String linkToScreen);

    void showItems(@NonNull List<BaseTileViewModel> items);

    void updateCartCount(int tileIndex, int itemIndex);

    void refreshWishlist();

    void hideProgress();

    void showFilters(@NonNull String categoryId, @NonNull String categoryName,
                     ArrayList<ParcelableStringPair> filterList);

    void applyFilter(CarouselViewModel carousel, int position);

    void showEmptyState();

    /**
     * Only categoryId and categoryName are annotated non-null; mboxId carries no annotation.
     */
    void showError(@NonNull String categoryId, @NonNull String categoryName, String mboxId);

    void scrollTo(int tileIndex, int itemIndex);

    void setFavorite(@NonNull String url, boolean useCustomTab);

    void showBanner(int tileIndex, int itemIndex, int savedCount, int maxCount);

    void showSubtitle(String recipeId, String mboxId);

    void showProduct(@NonNull String productCode, boolean isSaved, boolean isProduct,
                     String mboxId, double price, String productCodeWithLanguage);

    /**
     * url and webViewOptions must be non-null; webViewType is unannotated.
     */
    void showWebView(@NonNull String url, boolean isEmbeddedView, @NonNull WebViewOptions webViewOptions,
                     WebViewType webViewType);

    void clearCart();

    void showDialog(@NonNull String categoryId, @NonNull String categoryName, @NonNull boolean isCartEmpty,
                    String mboxId);

    void showProductPrice(@NonNull String productCode, double price, int quantity, String mboxId, String productCodeWithLanguage);

    void showOffer(@NonNull String productCode, @NonNull double price, int quantityChange, int quantity,
                   String mboxId, String productCodeWithLanguage);

    /**
     * The tracking id and page name may be null; the component type and target screen are
     * required.
     */
    void showAlert(@Nullable String trackingId, @NonNull String componentType,
                   @Nullable String pageName, @NonNull String targetScreen);

    /**
     * Takes a full product page URL rather than a product id as showProduct does.
     */
    void openExternalPdp(@NonNull String pdpUrl);

    void dismiss();

    void hideKeyboard();

    void removeFilter(CarouselViewModel carousel, int position);

    void setSelection(int tileIndex, int itemIndex);

    void showListingSection(ProductListingItem productListingItem, int sectionPosition, int itemPosition);
}
