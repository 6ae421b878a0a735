/*
 * Feeds stock JSON through Gson into Stock and then through StoreStockMapper, and checks the
 * level, texts and status the resulting model gets.
 */
package app.catalog;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import product.model.Stock;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreStockMapperTest {

    private static StoreStockModel map(String json) {
        return new StoreStockMapper().map(new Gson().fromJson(json, Stock.class));
    }

    @Test
    public void missingLevelCountsAsUnlimitedOnlyWhenOnSaleOrLow() {
        // Without a stockLevel, statuses A and B give Integer.MAX_VALUE, while H and a missing
        // status give 0.
        assertEquals(Integer.MAX_VALUE, map("{\"stockLevelStatus\":\"A\"}").getStockLevel());
        assertEquals(Integer.MAX_VALUE, map("{\"stockLevelStatus\":\"B\"}").getStockLevel());
        assertEquals(0, map("{\"stockLevelStatus\":\"H\"}").getStockLevel());
        assertEquals(0, map("{}").getStockLevel());
    }

    @Test
    public void reportedLevelWinsAndMissingTextsBecomeEmpty() {
        // A reported level of 3 is kept even with status H, which maps to OUT_OF_STOCK. The absent
        // release date and message come back as empty strings, not null.
        StoreStockModel model = map("{\"stockLevel\":3,\"stockLevelStatus\":\"H\"}");
        assertEquals(3, model.getStockLevel());
        assertEquals("", model.getReleaseDate());
        assertEquals("", model.getStockLevelMessage());
        assertEquals(StoreStockModel.StockLevel.OUT_OF_STOCK, model.getStockLevelStatus());
    }

    @Test
    public void unknownStatusCodeIsInvalidStock() {
        // An unmatched code such as Z yields INVALID_STOCK.
        assertEquals(StoreStockModel.StockLevel.INVALID_STOCK, map("{\"stockLevelStatus\":\"Z\"}").getStockLevelStatus());
    }
}
