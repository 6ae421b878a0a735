/*
 * Drives CartRepositoryImpl against a proxy CartDataSource. The proxy returns a fixed cart with
 * one line for p1 at quantity 2 and records each update or add request as its method name and the
 * quantity in its body. Storage reports cart id g1, not merged, and the session holds no user.
 * JUnit makes a new instance for each test, so sent and updateFails start empty and false every
 * time.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper

import android.app.Application
import app.cart.model.Cart
import app.data.source.UserSession
import auth.AuthEntity
import com.google.gson.Gson
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CartDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.CartStorage
import de.lorbevik.business.android.aldi_at_ahead.data.entity.CartUpdateResult
import de.lorbevik.business.android.aldi_at_ahead.data.utils.CartRepositoryImpl
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshManager
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException
import java.lang.reflect.Proxy

/**
 * Adding to a guest's cart: a product already in the cart gets its line updated, a new one gets a
 * line of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartRepositoryTest {

    private val gson = Gson()
    /**
     * Pairs of method name and sent quantity, in request order; a pair is added only once the
     * returned Single is subscribed.
     */
    private val sent = mutableListOf<Pair<String, Int>>()
    /**
     * When set, updateCartEntry fails at once with an IOException and records nothing.
     */
    private var updateFails = false
    private val cart = gson.fromJson("""{"code":"c1","guid":"g1","totalUnitCount":2,"entries":[
        {"entryNumber":0,"quantity":2,"product":{"code":"p1","name":"Drill","contentType":"PRODUCT"}}]}""", Cart::class.java)

    /**
     * getCart always answers with the fixed cart; any method not named here returns null.
     */
    private val dataSource = Proxy.newProxyInstance(CartDataSource::class.java.classLoader, arrayOf(CartDataSource::class.java)) { _, m, args ->
        when (m.name) {
            "getCart" -> Single.just(cart)
            // Like Retrofit, the request goes out only when the Single is subscribed.
            "updateCartEntry", "addCartEntry" -> if (updateFails && m.name == "updateCartEntry") Single.error<CartUpdateResult>(IOException("timeout")) else Single.fromCallable {
                // The request body is the first argument that is neither a String nor an Int. Gson
                // turns it into a JSON tree to read its quantity, so the stub needs no knowledge
                // of the body's class.
                sent += m.name to gson.toJsonTree(args.first { it !is String && it !is Int }).asJsonObject["quantity"].asInt
                // Every successful call answers quantity 5 and quantityAdded 3, whatever was sent.
                gson.fromJson("""{"quantity":5,"quantityAdded":3}""", CartUpdateResult::class.java)
            }
            else -> null
        }
    } as CartDataSource

    /**
     * Real mappers, a no-op storage, an empty session and a fresh RefreshManager, so only the data
     * source is stubbed.
     */
    private fun repository(): CartRepositoryImpl {
        val deposits = DepositInformationDataMapper()
        val prices = ProductDetailDataMapper2(deposits)
        val entries = CartEntryDataMapper(prices, StockDataMapper(), ProductPriceDataMapper(deposits))
        return CartRepositoryImpl(dataSource,
            object : CartStorage {
                override fun isCartMerged() = false
                override fun setCartId(cartId: String) {}
                override fun markCartMerged() {}
                override fun getCartId() = "g1"
            },
            object : UserSession {
                override val session: AuthEntity? = null
                override fun saveSession(userId: String?, accessToken: String?, refreshToken: String?, userToken: String?,
                                         mobileHandshakeToken: String?, tokenType: String?, isSocialUser: Boolean) {}
                override fun logout() {}
            },
            RefreshManager(), CartItemDataMapper(entries, prices), CartDataMapper(entries))
    }

    @Test
    fun addingToALineAddsToItsQuantityUnlessReplacing() {
        val repository = repository()
        // p1 already has 2 in the cart; adding 3 without replacing sends 2 + 3 = 5. The returned 5
        // is the stub's fixed answer.
        assertEquals(5, repository.addOrUpdateEntry("p1", emptyList(), 3, false, null, false).blockingGet().quantity)
        // With the last argument true, the 3 is sent as it is instead of being added to the line's
        // 2.
        repository.addOrUpdateEntry("p1", emptyList(), 3, false, null, true).blockingGet()
        // p2 has no line in the cart, so it goes out as addCartEntry with its quantity of 1.
        repository.addOrUpdateEntry("p2", emptyList(), 1, false, null, false).blockingGet()

        assertEquals(listOf("updateCartEntry" to 5, "updateCartEntry" to 3, "addCartEntry" to 1), sent)
    }

    @Test
    fun aLineWhoseUpdateFailsGetsNoSecondLine() {
        updateFails = true
        // The failed update must not fall back to adding a line: sent stays empty because no add
        // was subscribed either.
        repository().addOrUpdateEntry("p1", emptyList(), 1, false, null, false).test().assertError(IOException::class.java)

        assertEquals(emptyList<Pair<String, Int>>(), sent)
    }
}
