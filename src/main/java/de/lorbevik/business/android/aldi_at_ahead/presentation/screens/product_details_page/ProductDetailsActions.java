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

    void openStoreSearch(boolean z, @NonNull String s, @NonNull String s1, boolean z1, String s2);

    void shareProduct(@NonNull String s, @NonNull String s1, boolean z, @NonNull String s2);

    void openThreeSixtyView(@NonNull List<String> images);

    void openDescription(@NonNull String s, @NonNull String s1, @NonNull List<Specification> list, @NonNull List<String> list1, @NonNull List<String> list2, @NonNull boolean z);

    void openIngredients(@NonNull String s);

    void openNutritionAndGeneralInfo(List<Specification> items, String s);

    void openManufacturerInformation(ProductSafetyContactInformationViewModel manufacturer);

    void openWarranty(@NonNull ProductSummary warranty, @NonNull String s);

    void openDeliveryReturns(String s, String s1, String s2);

    void openProductDelivery(String s);

    void openRedeemVoucher();

    void scrollToBundle();
}
