package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import app.catalog.ProductOffer;
import app.catalog.ProductDetails;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SelectableItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

/**
 * Maps product offers to selectable list entries.
 */
public class SelectableItemMapper extends BaseMapper<ProductOffer, SelectableItem> {

    @NonNull
    private ProductPriceMapper priceFormatter;

    @Inject
    public SelectableItemMapper(@NonNull ProductPriceMapper priceFormatter) {
        this.priceFormatter = priceFormatter;
    }

    @NonNull
    @Override
    public SelectableItem map(@NonNull ProductOffer productOffer) {
        // The sku becomes the code, so SelectableItem equality follows the sku. Availability fills
        // featured, and every item starts unselected. A missing price falls back to
        // ProductDetails.EMPTY.
        return new SelectableItem(
                productOffer.getSku(),
                productOffer.getTitle(),
                ValueUtils.mapOrNull(priceFormatter, ValueUtils.firstNonNull(productOffer.getPrice(), ProductDetails.EMPTY)),
                productOffer.isAvailable(),
                false,
                productOffer.getImageUrl());
    }
}
