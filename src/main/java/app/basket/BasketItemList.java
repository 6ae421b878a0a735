package app.basket;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;

import java.util.List;

/** List of products in the basket. */
public class BasketItemList {
  /** List of products in the basket. */
  @NonNull private final List<ProductListingItem> items;

  /** @param items List of products in the basket. */
  public BasketItemList(@NonNull List<ProductListingItem> items) {
    // The caller's list is stored as is, not copied, so later changes to it show through getItems.
    this.items = items;
  }

  /** List of products in the basket. */
  @NonNull
  public List<ProductListingItem> getItems() {
    return items;
  }
}
