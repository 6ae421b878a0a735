/*
 * Declares one call per tracked action on a product: basket adds and removals, views, impressions,
 * shares, favourites, saves and searches.
 */
package tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Analytics events of a product screen, sent by the view that shows the product.
 */
public interface TrackingView {

    void trackAddToBasket(@NonNull String code, double price, int quantity, @Nullable String productCode, boolean isFirstItem, @NonNull List<String> services, String listName, @NonNull String productSuffix);

    void trackProductViewed(@NonNull String productCode);

    void trackProductImpression(@NonNull String productCode);

    void trackProductShared(@NonNull String productCode);

    /**
     * The product code may be null here, unlike in the viewed, impression and shared events.
     */
    void trackFavouriteAdded(@Nullable String productCode, boolean isProduct);

    void trackFavouriteRemoved(@Nullable String productCode, boolean isProduct);

    /**
     * Takes both the removed amount and a quantity, whereas trackAddToBasket takes a single
     * quantity.
     */
    void trackRemoveFromBasket(@NonNull String code, double price, String productCode, @NonNull List<String> services, int removedQuantity, int quantity, String listName, @NonNull String locale);

    void trackSave(@NonNull String code, boolean saved, boolean isProduct, String mbox, double price, @NonNull String productSuffix);

    void trackSearch(@Nullable String searchTerm);
}
