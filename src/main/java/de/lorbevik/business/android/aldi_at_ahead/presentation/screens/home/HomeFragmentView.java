/*
 * Contract that the home screen implements so its presenter can drive navigation, dialogs and
 * tracking. Most string arguments are non-null.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseScreenView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel;

import java.util.Map;
import java.util.Set;

/**
 * Home screen callbacks. trackAssetClick and openSpecialBuys redeclare BaseScreenView members. trackAssetClick adds
 * nullability annotations: trackingId and pageName may be null, while componentType and targetScreen may not.
 */
public interface HomeFragmentView extends BaseScreenView {

  void openFavouriteRecipes(String title);

  void openPdfViewer(String pdfLink);

  @Override
  void trackAssetClick(@Nullable String trackingId, @NonNull String componentType, @Nullable String pageName, @NonNull String targetScreen);

  /**
   * countryCode is the only argument with no nullability annotation.
   */
  void showConfirmation(@NonNull String categoryId, @NonNull String onSaleDate, @NonNull String categoryName, @NonNull boolean isDefault, String countryCode);

  void openRecipeCategory(@NonNull String categoryId, @NonNull String categoryName);

  void openImageViewer(@NonNull String imageUrl);

  /**
   * Each query parameter arrives as one key-value entry of a string map.
   */
  void showQueryParams(@NonNull String catalogId, @NonNull String categoryName, @NonNull Set<Map.Entry<String, String>> queryParams);

  /**
   * Unlike trackAssetClick, pageName must not be null here. Only componentName may be null.
   */
  void trackComponentEvent(@Nullable String componentName, @NonNull String componentType, @NonNull String pageName, @NonNull String targetScreen);

  /**
   * categoryViewModel has no nullability annotation, unlike the two strings.
   */
  void openCategory(@NonNull String categoryId, @NonNull String categoryName, CategoryViewModel categoryViewModel);

  @Override
  void openSpecialBuys();

  void openStoreSearchIfOnline();
}
