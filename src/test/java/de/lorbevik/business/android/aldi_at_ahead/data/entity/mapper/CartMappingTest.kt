/*
 * Parses server carts and stock entries from JSON with Gson and checks the app's cart model that
 * the mapper chain builds from them. Runs under Robolectric with a plain Application. The stock
 * mapper is a single shared field, so the cart chain and the direct stock checks go through the
 * same instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper

import android.app.Application
import app.cart.model.Cart
import app.catalog.StockInfo
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import product.model.Stock

/**
 * The cart as the mappers build it from the server's cart: product lines, their service badges,
 * the pin rule and the stock rules.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartMappingTest {

    /**
     * Used both inside cartMapper's entry mapper and directly by the stock test.
     */
    private val stockMapper = StockDataMapper()

    /**
     * Builds a fresh chain on each call and hands the same detail mapper to both the entry mapper
     * and the cart item mapper.
     */
    private fun cartMapper(): CartItemDataMapper {
        val deposits = DepositInformationDataMapper()
        val prices = ProductDetailDataMapper2(deposits)
        return CartItemDataMapper(CartEntryDataMapper(prices, stockMapper, ProductPriceDataMapper(deposits)), prices)
    }

    /**
     * Turns a stock JSON fragment into the server's Stock entity, so each case can give only the
     * fields it needs.
     */
    private fun stock(json: String) = Gson().fromJson(json, Stock::class.java)

    @Test
    fun cartKeepsProductLinesWithTheirServicesAsBadges() {
        // Entry 0 points at entry 1 through relatedEntries, entry 1 is the "Service" line, and
        // only entry 2 carries PINcode. The contentType casing differs on purpose: "PRODUCT" and
        // "product".
        val cart = Gson().fromJson("""
            {"code":"c1","guid":"g1","totalUnitCount":3,"entries":[
              {"entryNumber":0,"quantity":2,"relatedEntries":[1],
               "product":{"code":"p1","name":"Drill","contentType":"PRODUCT"}},
              {"entryNumber":1,"quantity":1,
               "product":{"code":"s1","name":"Warranty","contentType":"Service","longDescription":"3 years"}},
              {"entryNumber":2,"quantity":1,"PINcode":"1234",
               "product":{"code":"p2","name":"Saw","contentType":"product"}}]}
            """.trimIndent(), Cart::class.java)

        val model = cartMapper().map(cart)

        assertEquals("c1", model.code)
        // Taken from totalUnitCount, not added up from the lines, which would give 2 + 1 + 1 = 4.
        assertEquals(3, model.unitsCount)
        // The service line is no line of its own; it shows as the drill's badge.
        assertEquals(listOf(0, 2), model.entries.map { it.entryNumber })
        val drill = model.entries[0].product
        // The badge carries the service product's code, s1, as its sku.
        assertEquals(listOf("s1"), drill.badges.map { it.sku })
        assertTrue(model.entries[1].product.badges.isEmpty())
        // Only a product line with a pin code makes its product selectable.
        assertFalse(drill.isSelectable)
        assertTrue(model.entries[1].product.isSelectable)
    }

    @Test
    fun aCartWithoutEntriesHasAnEmptyEntryList() {
        // The JSON has no entries key at all, yet the model's entry list comes back empty and not
        // null.
        val model = cartMapper().map(Gson().fromJson("""{"code":"c2","totalUnitCount":0}""", Cart::class.java))
        assertTrue(model.entries.isEmpty())
    }

    @Test
    fun stockWithoutCountIsUnlimitedOnlyWhileOnSale() {
        // Status A without stockLevel gives the count Int.MAX_VALUE, B does the same, and H gives
        // 0.
        val onSale = stockMapper.map(stock("""{"stockLevelStatus":"A"}"""))
        assertEquals(StockInfo.Status.ON_SALE, onSale.status)
        assertEquals(Int.MAX_VALUE, onSale.count)
        assertEquals(Int.MAX_VALUE, stockMapper.map(stock("""{"stockLevelStatus":"B"}""")).count)
        assertEquals(0, stockMapper.map(stock("""{"stockLevelStatus":"H"}""")).count)

        // An explicit level always wins, and an unknown code reads as UNKNOWN.
        assertEquals(3, stockMapper.map(stock("""{"stockLevelStatus":"A","stockLevel":3}""")).count)
        // Z matches no known status; its stockLevelMessage still passes through as the message.
        val unknown = stockMapper.map(stock("""{"stockLevelStatus":"Z","stockLevelMessage":"ask"}"""))
        assertEquals(StockInfo.Status.UNKNOWN, unknown.status)
        assertEquals("ask", unknown.message)
    }
}
