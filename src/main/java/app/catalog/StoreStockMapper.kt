/*
 * Converts a Stock entity into a StoreStockModel by filling in defaults for missing values. The
 * status code is turned into a StockLevel enum, and that enum also picks the fallback stock level.
 */
package app.catalog

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject
import product.model.Stock

/**
 * Each missing string becomes "". A null stockLevel with status "H" (OUT_OF_STOCK), or with no
 * status, falls back to 0. The !! only asserts that the chosen value is non-null.
 */
class StoreStockMapper @Inject constructor() : BaseDataMapper<Stock, StoreStockModel>() {

    // Without a reported stock level, items on sale or low in stock count as unlimited
    override fun map(stockEntity: Stock) = StoreStockModel(
            ValueUtils.firstNonNull(stockEntity.stockLevel, if (stockEntity.stockLevelStatus
                    ?.let { StoreStockModel.StockLevel.fromCode(it) } == StoreStockModel.StockLevel.ON_SALE
                    || stockEntity.stockLevelStatus
                    ?.let { StoreStockModel.StockLevel.fromCode(it) } == StoreStockModel.StockLevel.LOW_IN_STOCK
            ) Int.MAX_VALUE else 0)!!,
            ValueUtils.firstNonNull(stockEntity.releaseDate, ""),
            ValueUtils.firstNonNull(stockEntity.stockLevelMessage, ""),
            stockEntity.stockLevelStatus?.let { StoreStockModel.StockLevel.fromCode(it) }
    )
}
