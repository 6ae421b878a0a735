package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseScreenView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel;

import java.util.Map;
import java.util.Set;

/**
 * Home screen callbacks. showAlert and dismiss redeclare BaseScreenView members. showAlert adds
 * nullability annotations: title and label may be null, while message and url may not.
 */
public interface HomeFragmentView extends BaseScreenView {

  void openFavouriteRecipes(String title);

  void showError(String error);

  @Override
  void showAlert(@Nullable String title, @NonNull String message, @Nullable String label, @NonNull String url);

  void showConfirmation(@NonNull String title, @NonNull String message, @NonNull String label, @NonNull boolean shouldCancel, String url);

  void openRecipeCategory(@NonNull String categoryId, @NonNull String categoryName);

  void openUrl(@NonNull String url);

  void showQueryParams(@NonNull String title, @NonNull String message, @NonNull Set<Map.Entry<String, String>> queryParams);

  void trackComponentEvent(@Nullable String componentName, @NonNull String componentType, @NonNull String pageName, @NonNull String targetScreen);

  void openCategory(@NonNull String image, @NonNull String title, CategoryViewModel categoryViewModel);

  @Override
  void dismiss();

  void refreshContent2();
}
