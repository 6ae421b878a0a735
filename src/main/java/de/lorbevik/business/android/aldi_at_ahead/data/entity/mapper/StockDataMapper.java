/*
 * Converts a stock entity into StockInfo. It derives the status from the level status code, plus a
 * count to use when the entity gives no stock level. CartEntryDataMapper calls it directly, and
 * other mappers call it through mapOrDefault.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import app.catalog.StockInfo;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import product.model.Stock;

import javax.inject.Inject;

/**
 * Maps stock entities to the domain model.
 */
public class StockDataMapper extends BaseDataMapper<Stock, StockInfo> {

    @SuppressWarnings("WeakerAccess")
    @Inject
    public StockDataMapper() {
    }

    @NonNull
    @Override
    public StockInfo map(@NonNull Stock stockEntity) {
        // Null stock gives zero units, empty texts and status UNKNOWN instead of an exception.
        if (stockEntity == null) {
            return new StockInfo(0, "", "", StockInfo.Status.UNKNOWN);
        }

        final StockInfo.Status status = StockInfo.Status.fromCode(stockEntity.getStockLevelStatus());

        final Integer count;
        if (status == StockInfo.Status.ON_SALE || status == StockInfo.Status.LOW_IN_STOCK) {
            // without an explicit count these statuses are treated as unlimited stock
            count = Integer.MAX_VALUE;
        } else {
            count = 0;
        }

        // Example: ON_SALE with no stock level gives Integer.MAX_VALUE, and an explicit level of 4
        // stays 4. Any status other than ON_SALE or LOW_IN_STOCK with no level gives 0.
        return new StockInfo(
                ValueUtils.firstNonNull(stockEntity.getStockLevel(), count),
                ValueUtils.firstNonNull(stockEntity.getReleaseDate(), ""),
                ValueUtils.firstNonNull(stockEntity.getStockLevelMessage(), ""),
                status
        );
    }
}
