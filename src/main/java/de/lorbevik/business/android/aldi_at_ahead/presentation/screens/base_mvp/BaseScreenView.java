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

    void showLink(String linkText, String linkUrl);

    void showRetry();

    void showPriceRange(int max, int min, int min2);

    void showItemDetails(int positionOfItem, int positionOfSection, @NonNull ProductListingBase sectionItem);

    /**
     * The message is non-null.
     */
    void showMessage(@NonNull String message);

    void showItems(@NonNull List<BaseTileViewModel> items);

    void updateCartCount(int itemCount, int itemOriginalCount);

    void refreshWishlist();

    void hideProgress();

    void showFilters(@NonNull String filterKey, @NonNull String filterTitle,
                     ArrayList<ParcelableStringPair> filterList);

    void applyFilter(CarouselViewModel carousel, int position);

    void showEmptyState();

    /**
     * Only title and description are annotated non-null; iconUrl carries no annotation.
     */
    void showError(@NonNull String title, @NonNull String description, String iconUrl);

    void scrollTo(int x, int y);

    void setFavorite(@NonNull String id, boolean isFavorite);

    void showBanner(int imageVisibility, int titleVisibility, int subTitleVisibility, int gradientVisibility);

    void showSubtitle(String subtitleText, String list);

    void showProduct(@NonNull String productId, boolean isInfoForcedVisible, boolean isAddToShoppingListVisible,
                     String items, double price, String baseUnit);

    /**
     * url and webViewOptions must be non-null; webViewType is unannotated.
     */
    void showWebView(@NonNull String url, boolean isLink, @NonNull WebViewOptions webViewOptions,
                     WebViewType webViewType);

    void clearCart();

    void showDialog(@NonNull String title, @NonNull String message, @NonNull boolean isCartEmpty,
                    String dismissText);

    void showProductPrice(@NonNull String productId, double price, int quantity, String packageUnit, String baseUnit);

    void showOffer(@NonNull String offerId, @NonNull double offerPrice, int measurementUnitId, int offerCountingUnitId,
                   String startDateTime, String endDateTime);

    /**
     * Title and positive button text may be null. Negative button text is required, so every alert
     * has at least one button label.
     */
    void showAlert(@Nullable String title, @NonNull String message,
                   @Nullable String btnPositiveText, @NonNull String btnNegativeText);

    /**
     * Takes a full product page URL rather than a product id as showProduct does.
     */
    void openExternalPdp(@NonNull String pdpUrl);

    void dismiss();

    void hideKeyboard();

    void removeFilter(CarouselViewModel carousel, int position);

    void setSelection(int position, int itemCount);

    void showListingSection(ProductListingItem productListingItem, int sectionPosition, int itemPosition);
}
