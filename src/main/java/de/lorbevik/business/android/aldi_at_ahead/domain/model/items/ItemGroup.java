/*
 * Wraps a list of product listing items behind a single getter that returns the stored reference
 * without copying it.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.items;

import java.util.List;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;

public class ItemGroup {

    List<ProductListingItem> items;

    public List<ProductListingItem> getItems() {
        return items;
    }
}
