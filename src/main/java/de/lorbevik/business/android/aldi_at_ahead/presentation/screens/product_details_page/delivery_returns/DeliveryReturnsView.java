/*
 * View contract that adds one call receiving a complete HTML page to display.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns;

import androidx.annotation.NonNull;

import app.wishlist.view.WishlistView;

public interface DeliveryReturnsView extends WishlistView {

	void showHtml(@NonNull String contentHtml);
}
