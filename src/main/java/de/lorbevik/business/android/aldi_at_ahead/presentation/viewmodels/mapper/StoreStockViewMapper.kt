/*
 * Converts a store's stock level into the app's StockStatus.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus
import app.catalog.StoreStockModel
import javax.inject.Inject

class StoreStockViewMapper @Inject constructor() : BaseMapper<StoreStockModel, StockStatus>() {

    override fun map(storeStockModel: StoreStockModel): StockStatus {
        // EMPTY maps to StockStatus.EMPTY. ON_SALE, OUT_OF_STOCK and LOW_IN_STOCK map to
        // AVAILABLE, SOLD_OUT and LOW_STOCK. Any other level falls to INVALID_STOCK, so a level
        // not listed here shows as invalid.
        return if (storeStockModel.stockLevelStatus != StoreStockModel.StockLevel.EMPTY) {
            if (StoreStockModel.StockLevel.ON_SALE == storeStockModel.stockLevelStatus) {
                StockStatus.AVAILABLE
            } else if (StoreStockModel.StockLevel.OUT_OF_STOCK == storeStockModel.stockLevelStatus) {
                StockStatus.SOLD_OUT
            } else if (StoreStockModel.StockLevel.LOW_IN_STOCK == storeStockModel.stockLevelStatus) {
                StockStatus.LOW_STOCK
            } else {
                StockStatus.INVALID_STOCK
            }
        } else {
            StockStatus.EMPTY
        }
    }
}
