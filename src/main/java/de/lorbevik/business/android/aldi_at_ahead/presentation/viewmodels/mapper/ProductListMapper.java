package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import basket.BasketModel;
import app.basket.BasketItemList;
import app.listing3.ProductListingMapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatter;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Maps a basket model to a BasketItemList. Each in-stock item gets a formatted label written onto
 * it before the listing mapper maps the list.
 */
public class ProductListMapper extends BaseMapper<BasketModel, BasketItemList> {

    @NonNull
    private ProductListingMapper listingMapper;

    public String labelPrefix;

    public String labelSuffix;

    @Inject
    public ProductListMapper(@NonNull ProductListingMapper listingMapper) {
        this.listingMapper = listingMapper;
    }

    @Override
    @NonNull
    public BasketItemList map(@NonNull BasketModel cartList) {
        List<DetailedProductItem> items = cartList.getItems();
        // A null item list is treated as empty, so the result is an empty BasketItemList instead
        // of a failure.
        if (items == null) {
            items = new ArrayList<>();
        }

        // Only items that are in stock get the formatted label
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isInStock()) {
                // A null brand or unit is passed to the formatter as an empty string. The value is
                // set on the item objects themselves.
                items.get(i).setStoreId(TextFormatter.INSTANCE.formatDateRange(labelPrefix, labelSuffix,
                    ValueUtils.firstNonNull(items.get(i).getBrand(), ""),
                    ValueUtils.firstNonNull(items.get(i).getUnit(), "")));
            }
        }
        return new BasketItemList(listingMapper.mapList(items));
    }
}
