/*
 * Declares what the product details presenter pushes to its screen: the whole product through
 * showProduct, then finer updates to rows, variants, bundle items, carousels, service options,
 * tags, messages and dialogs. Bundle and carousel entries are addressed by position, and most
 * carousel calls also carry a carouselType string. Every method returns void, so the screen
 * reports nothing back through this interface.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import androidx.annotation.NonNull;

import app.tiles.BaseTileViewModel;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogProductDetailViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FeatureViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.PriceInfoViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.Specification;

import java.util.List;

/**
 * What the product details screen draws: the product, its sections, rows, variants, bundle,
 * carousels, messages and dialogs.
 */
public interface ProductDetailsListener {

    /**
     * Product-level minimum; setBundleMinimumOrder carries the bundle's own value separately.
     */
    void updateMinimumOrderQuantity(int quantity);

    void showUnavailableDialog();

    void showDropShipInfo();

    /**
     * Row updates take a show flag and a deliverable flag alongside the content, here the
     * ingredient text; updateNutritionRow has the same shape with a specification list.
     */
    void updateIngredientsRow(boolean showFoodIngredients, boolean isDeliverable, String ingredientText);

    void setSecondaryVariants(@NonNull List<String> variants);

    void setBundleMinimumOrder(int quantity);

    void setBasketButtonVisible(boolean visible);

    void setDocumentsRowVisible(boolean visible);

    /**
     * Progress given as two counts, e.g. selected 2 and total 5.
     */
    void showSelectionCount(int selected, int total);

    void showCarouselAvailability(boolean showFenteVex, boolean showDropShip);

    void showBundleInfo(int count);

    void showImages(@NonNull List<String> images);

    void showProduct(@NonNull CatalogProductDetailViewModel product);

    /**
     * Takes the same ids, position and source as ProductDetailsActions.loadRecommendations, minus
     * its boolean.
     */
    void hideRecommendations(String ids, int position, String source);

    void showCertifications(@NonNull List<String> tags);

    void showConsentDialog();

    void showFavouriteAdded(String delta, String quantity);

    void setFeatures(@NonNull List<FeatureViewModel> features);

    void showFeatures(@NonNull List<String> tags);

    void setDocuments(@NonNull List<MediaAsset> documents);

    void setBundleItemButtonText(int position, boolean isSelected);

    void updateNutritionRow(boolean showNutritionInfo, boolean isDeliverable, List<Specification> items);

    /**
     * Primary, secondary and tertiary service options each have their own checked setter.
     */
    void setSecondaryServiceOptionChecked(boolean checked);

    void showLifestyleTags(@NonNull List<String> tags);

    void showErrorDialog();

    void resetCarouselItem(int position, String carouselType);

    void expandBundleItem(int position);

    void showStock(int status);

    void setDeliveryRowEnabled(boolean enabled);

    void showPromotionLabel(boolean visible, int textRes);

    void hideLoading();

    /**
     * favourite is a boxed Boolean, so null can be passed besides true or false.
     */
    void updateCarouselFavourite(int position, Boolean favourite, String carouselType);

    void setBundleSectionVisible(boolean visible);

    void showFavouriteRemoved();

    void showDietTags(@NonNull List<String> tags);

    void setPrimaryServiceOptionChecked(boolean checked);

    void setSelectionFooterVisible(boolean visible);

    void showRecommendations(BaseTileViewModel tile, int position);

    void updateCarouselItem(int position, String limit, String wishlistSize, String carouselType);

    void updateCarouselBasketItem(ProductListingItem product, int position);

    void selectImagePage(int page);

    void showBasePrice(PriceInfoViewModel priceInfo);

    void setPrimaryVariants(@NonNull List<String> variants);

    void setGalleryButtonEnabled(boolean enabled);

    void setNoticeVisible(boolean visible);

    void setTertiaryServiceOptionChecked(boolean checked);

    void setDeliveryRowVisible(boolean visible);

    void setSecondaryVariantsEnabled(boolean enabled);

    void setBundleItemQuantity(int position, int quantity);

    void showFenteVexInfo();

    void hideSecondaryVariants();

    void showBadges(@NonNull List<String> badges, @NonNull List<String> tags, @NonNull List<String> extraBadges);
}
