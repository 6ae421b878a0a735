/*
 * Declares the callbacks of the recipe details screen on top of WishlistView, covering summary,
 * images, tags, ingredients, messages, carousel products and navigation. Only trackSaved has a
 * body, and it forwards to showRecipeSummary.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.RecommendationType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogPage;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;

import java.util.List;

import app.viewmodel.carousel.CarouselViewModel;

import app.wishlist.view.WishlistView;

public interface RecipeDetailsView2 extends WishlistView {
  /**
   * price is a double; trackingKey is text and may be empty.
   */
  void showRecipeSummary(@NonNull String productCode, boolean isAdded, boolean isProduct, String mboxLabel, double price, String trackingKey);

  /** The presenter's name for showRecipeSummary. */
  default void trackSaved(@NonNull String productCode, boolean isAdded, boolean isProduct, String mboxLabel, double price, String trackingKey) {
    // Passes all six arguments through unchanged and in the same order, so an implementer covers
    // both names by overriding showRecipeSummary alone.
    showRecipeSummary(productCode, isAdded, isProduct, mboxLabel, price, trackingKey);
  }

  void openRecipeDetails(@NonNull String recipeId, String mboxId);

  void showImages(@NonNull List<String> images);

  /**
   * saved is a boxed Boolean, so callers may pass null where a primitive would not allow it.
   */
  void showRating(int position, Boolean saved, String carouselTag);

  void shareRecipe(@NonNull String recipeName, @NonNull String nutrition);

  void showEmptyState();

  void showFavouriteOn(boolean isSwipeRefreshEnabled);

  void showListing(@NonNull ProductListingItem productListingItem);

  void showCatalog(@NonNull CatalogPage it);

  void openVideo(@NonNull String videoUrl, String videoType);

  void showAddedToListMessage();

  /**
   * Takes the recipe image URL, passed unchanged to ImageLoader.loadRecipeImage.
   */
  void loadRecipeImage(String serverError);

  void showTags(@NonNull List<String> tags);

  void showServings(int position);

  void hideEmptyState();

  void showFavouriteAddedMessage();

  void openProductPage(@NonNull String message);

  void showAllergens(@NonNull List<String> allergenList);

  void navigateBack();

  void showQuantity(int position);

  void showIngredients(@NonNull List<String> ingredients);

  void updateProduct(@NonNull CarouselViewModel product);

  void removeProduct(@NonNull CarouselViewModel product);

  void showSuccessMessage();

  /**
   * The counts arrive as strings, so any number formatting happens before this call.
   */
  void showPriceInfo(boolean showCount, String itemCount, String maxCount);

  void showErrorDialog(int messageResId, RecommendationType recommendationType);

  void scrollToStep(int position);

  void addProduct(@NonNull CarouselViewModel product);

  /**
   * numOfProducts and sourceIndex are ints, while productName and quantityUnitLabel are strings.
   */
  void showIngredientInfo(int numOfProducts, String productName, int sourceIndex, String quantityUnitLabel);

  void dismissDialog();

  void showProduct(CarouselViewModel productDetail);

  void showTimer(int position, String carouselTag);

  void showItemLimitWarning();

  void showFavouriteOff(boolean isFavorite);
}
