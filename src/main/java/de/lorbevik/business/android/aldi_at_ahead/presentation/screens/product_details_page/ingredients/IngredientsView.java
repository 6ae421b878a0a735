/*
 * View contract for the ingredients screen, adding the text display call to WishlistView.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients;

import androidx.annotation.NonNull;

import app.wishlist.view.WishlistView;

public interface IngredientsView extends WishlistView {

  void showIngredients(@NonNull String ingredients);
}
