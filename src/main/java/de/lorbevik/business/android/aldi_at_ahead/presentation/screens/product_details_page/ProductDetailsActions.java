/*
 * Declares the requests the product details screen sends out, each a void call whose outcome this
 * contract does not report back. Most take the data to show already extracted, such as ids, texts,
 * image lists or specification lists, rather than the whole product.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductSummary;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductSafetyContactInformationViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.Specification;

import java.util.List;

/**
 * Navigation and loading requests of the product details screen: the screens, activities and
 * dialogs it opens, and the reloads it starts.
 */
public interface ProductDetailsActions {

    void loadRecommendations(String ids, int position, boolean z, String source);

    void openProductOptions(@NonNull String s, String s1, String s2, String s3, @NonNull String s4);

    void openStoreSearch(boolean isStockChecker, @NonNull String productId, @NonNull String productName, boolean isRegionalProduct, String productImageUrl);

    void shareProduct(@NonNull String name, @NonNull String priceText, boolean withDate, @NonNull String date);

    void openThreeSixtyView(@NonNull List<String> images);

    void openDescription(@NonNull String productDescription, @NonNull String productId, @NonNull List<Specification> productNutrients, @NonNull List<String> productBadges, @NonNull List<String> productLegal, @NonNull boolean isLegal);

    void openIngredients(@NonNull String ingredients);

    /**
     * Uses the same Specification type as the nutrients list of openDescription, shown here under
     * a header the caller supplies.
     */
    void openNutritionAndGeneralInfo(List<Specification> items, String header);

    void openManufacturerInformation(ProductSafetyContactInformationViewModel manufacturer);

    void openWarranty(@NonNull ProductSummary warranty, @NonNull String warrantyPortalLink);

    void openDeliveryReturns(String saleDateFrom, String saleDateTo, String deliveryTimePeriod);

    void openProductDelivery(String deliveryClass);

    void openRedeemVoucher();

    void scrollToBundle();
}
