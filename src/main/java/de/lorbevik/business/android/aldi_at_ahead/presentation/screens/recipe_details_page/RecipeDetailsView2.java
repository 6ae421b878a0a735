package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.RecommendationType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogPage;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;

import java.util.List;

import app.viewmodel.carousel.CarouselViewModel;

import app.wishlist.view.WishlistView;

/**
 * Contract the recipe details presenter drives. It also inherits the wishlist callbacks from
 * WishlistView.
 */
public interface RecipeDetailsView2 extends WishlistView {
  /**
   * rating is a double here while showRating takes an int. ratingCount arrives as text rather than
   * a number.
   */
  void showRecipeSummary(@NonNull String title, boolean isRecipeFavorite, boolean showDislike, String priceInfo, double rating, String ratingCount);

  /** The presenter's name for showRecipeSummary. */
  default void trackSaved(@NonNull String title, boolean isRecipeFavorite, boolean showDislike, String priceInfo, double rating, String ratingCount) {
    showRecipeSummary(title, isRecipeFavorite, showDislike, priceInfo, rating, ratingCount);
  }

  void showTitle(@NonNull String title, String vendor);

  void showImages(@NonNull List<String> images);

  void showRating(int rating, Boolean isRecipeFavorite, String priceInfo);

  void showNutritionInfo(@NonNull String calorieCount, @NonNull String proteinCount);

  void showEmptyState();

  void showLoading(boolean isSwipeRefreshEnabled);

  void showListing(@NonNull ProductListingItem productListingItem);

  void showCatalog(@NonNull CatalogPage it);

  void showDescription(@NonNull String description, String shareLink);

  void refreshScreen2();

  /**
   * Takes raw message text, unlike showErrorDialog, which takes a resource id.
   */
  void showErrorMessage(String serverError);

  void showTags(@NonNull List<String> tags);

  void showServings(int servings);

  void hideEmptyState();

  void onRetry6();

  void showMessage(@NonNull String message);

  void showAllergens(@NonNull List<String> allergenList);

  void navigateBack();

  void showQuantity(int quantity);

  void showIngredients(@NonNull List<String> ingredients);

  void updateProduct(@NonNull CarouselViewModel product);

  void removeProduct(@NonNull CarouselViewModel product);

  void showSuccessMessage();

  void showPriceInfo(boolean isEasyOrderItem, String orderDate, String listPrice);

  /**
   * messageResId is a resource id, not text. The recommendation type is passed along with it.
   */
  void showErrorDialog(int messageResId, RecommendationType recommendationType);

  void scrollToStep(int position);

  void addProduct(@NonNull CarouselViewModel product);

  /**
   * step and stepLabel are ints, while info and infoLabel are strings.
   */
  void showIngredientInfo(int step, String info, int stepLabel, String infoLabel);

  void dismissDialog();

  void showProduct(CarouselViewModel productDetail);

  void showTimer(int timer, String timerLabel);

  void hideLoading();

  void setFavorite(boolean isFavorite);
}
