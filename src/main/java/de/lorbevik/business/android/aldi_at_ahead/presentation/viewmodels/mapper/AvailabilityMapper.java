/*
 * Turns a catalog stock state into the StockStatus shown on screen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import app.catalog.StockInfo;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;

import javax.inject.Inject;

public class AvailabilityMapper extends BaseMapper<StockInfo, StockStatus> {

    @Inject
    public AvailabilityMapper() {
    }

    @NonNull
    @Override
    public StockStatus map(@NonNull StockInfo stockInfo) {
        // ON_SALE becomes AVAILABLE, OUT_OF_STOCK becomes SOLD_OUT and LOW_IN_STOCK becomes
        // LOW_STOCK; comparing from the constant side lets a null status fail each test.
        if (StockInfo.Status.ON_SALE.equals(stockInfo.getStatus())) {
            return StockStatus.AVAILABLE;
        } else if (StockInfo.Status.OUT_OF_STOCK.equals(stockInfo.getStatus())) {
            return StockStatus.SOLD_OUT;
        } else if (StockInfo.Status.LOW_IN_STOCK.equals(stockInfo.getStatus())) {
            return StockStatus.LOW_STOCK;
        }

        // Any other status, null included, is treated as sold out.
        return StockStatus.SOLD_OUT;
    }

}
