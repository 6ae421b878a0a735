/*
 * Calls that WarrantyPresenter makes on the warranty screen, added to the wishlist view contract.
 * WarrantyFragment implements them.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty;

import androidx.annotation.NonNull;

import app.wishlist.view.WishlistView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductSummary;

public interface WarrantyView extends WishlistView {

  void openPortal(@NonNull String link);

  void showWarranty(@NonNull ProductSummary warranty, String warrantyPortalLink);

  void showPortalLink(@NonNull String portalLink);
}
