/*
 * Callbacks the presenter uses to push each section of a product description onto the screen;
 * ProductDescriptionFragment implements them by revealing and filling the matching views.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description;

import androidx.annotation.NonNull;

import java.util.List;

import app.wishlist.view.WishlistView;

/**
 * View for product description.
 * Usage in {@link ProductDescriptionFragment}
 */
public interface ProductDescriptionView extends WishlistView {

    void showDescription(@NonNull String description);

    void showProductId(@NonNull String productId);

    void showBadges(@NonNull List<String> badges);

    public void showLegal(@NonNull String legal);
}
