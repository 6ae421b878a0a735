/*
 * Declares what a Preiskick screen must offer on top of WishlistView: the listing itself, per-row
 * price, quantity and added feedback, and opening PDFs or images. showUnavailableFeedback and
 * onRangeChanged redeclare methods inherited from WishlistView.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

import androidx.annotation.NonNull;

import java.util.List;

import app.wishlist.view.WishlistView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;

public interface PreiskickView extends WishlistView {

    void updateItemPrice(int position, int originalPrice, int discountedPrice);

    void onItemAdded(int position);

    void openPdf(String url);

    void showProductListing(@NonNull List<ProductListingItem> items, String title, String preiskickBtnText, String topMessageText, String subtitleTextPreiskick, String bottomText);

    void updateItemQuantity(int position, int minOrderQuantity);

    void dismissPropositionMessage();

    @Override
    void showUnavailableFeedback(int position);

    @Override
    void onRangeChanged(int minOrderQuantity, int position);

    void openImageViewer(String imageLink);
}
