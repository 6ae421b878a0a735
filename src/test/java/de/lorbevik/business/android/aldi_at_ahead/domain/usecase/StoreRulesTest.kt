/*
 * Covers GetFilteredStoresUseCase and StoreListUseCase over four fixed stores, each differing in
 * stock level and services. The repository fake returns the same list whatever the parameters. The
 * favourite-store fake picks which store id should get isDisplayed. Filtering may also change the
 * caller's filter list.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.catalog.StoreStockModel
import app.catalog.StoreStockModel.StockLevel
import app.consent.UserFavouriteStoreModel
import app.store.model.StoreModel
import app.wishlist.data.WishlistConfigSource
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreListParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStoreListParameter
import io.reactivex.Completable
import io.reactivex.Single
import network.api.StoreRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The store finder's filters and the flag on the user's favourite store. */
class StoreRulesTest {

    /**
     * Only the id, name, services and stock level differ between stores. The id is also passed as
     * a later field.
     */
    private fun store(id: String, level: StockLevel?, vararg services: String) = StoreModel(
        "", id, "Store $id", "", "", emptyList(), 0.0, 0.0, "", services.toList(), emptyList(), "AT", "",
        false, false, "", "", StoreStockModel(0, null, null, level), false, id, null
    )

    /**
     * Store 1 is on sale with parking and bakery, store 2 is low with parking, store 3 is out of
     * stock with parking, and store 4 is on sale with bakery only.
     */
    private val stores = listOf(
        store("1", StockLevel.ON_SALE, "Parking", "Bakery"),
        store("2", StockLevel.LOW_IN_STOCK, "Parking"),
        store("3", StockLevel.OUT_OF_STOCK, "Parking"),
        store("4", StockLevel.ON_SALE, "Bakery")
    )

    private val repository = object : StoreRepository {
        override fun getStores(bodyParameter: RetrieveStoreListParameter) = Single.just(stores)
        override fun getStoresByQuery(bodyParameter: RetrieveStockCheckStoreListParameter) = Single.just(stores)
        override fun getAllStores() = Single.just(stores)
        // Looks a store up by id. The stock details go through the same lookup.
        override fun getStoreDetails(storeId: String) = Single.just(stores.first { it.id == storeId })
        override fun getStoreStockDetails(storeId: String, productCode: String) = getStoreDetails(storeId)
    }

    private fun favourite(id: String) = object : WishlistConfigSource {
        override fun saveFavouriteStore(
            storeId: String, storeName: String, storeAddress: String, isoCode: String,
            streetLine: String, postalCode: String, town: String
        ) = Completable.complete()

        override fun getFavouriteStore(): Single<UserFavouriteStoreModel> =
            Single.just(UserFavouriteStoreModel(id, "", "", "", "", "", ""))
    }

    @Test
    fun inStockKeepsStoresOnSaleOrLowAndEveryOtherFilterMustBeAService() {
        val filters = mutableListOf("InStock", "Parking")

        // InStock keeps stores 1, 2 and 4, and Parking keeps 1, 2 and 3. Both together leave 1 and
        // 2, of which 2 is the favourite.
        val result = GetFilteredStoresUseCase(repository, favourite("2")).execute(filters).blockingGet()

        assertEquals(listOf("1", "2"), result.map { it.id })
        assertEquals(listOf(false, true), result.map { it.isDisplayed })
        // The stock filter is taken out of the caller's list.
        assertEquals(listOf("Parking"), filters)
    }

    @Test
    fun withoutFiltersEveryStoreIsKept() {
        // With no filters all four stores pass, and the id none matches no store.
        val result = GetFilteredStoresUseCase(repository, favourite("none")).execute(mutableListOf()).blockingGet()

        assertEquals(4, result.size)
        assertTrue(result.none { it.isDisplayed })
    }

    @Test
    fun onlyTheFavouriteStoreOfTheListIsDisplayed() {
        // Every flag is set to true first, so the use case must also clear the flag on stores that
        // are not the favourite. JUnit builds a new instance for each test, so the change does not
        // leak into other tests.
        stores.forEach { it.isDisplayed = true }

        val result = StoreListUseCase(repository, favourite("3"))
            .execute(RetrieveStoreListParameter(0.0, 0.0, "", "10"))
            .blockingGet()

        assertTrue(result.single { it.id == "3" }.isDisplayed)
        assertFalse(result.filter { it.id != "3" }.any { it.isDisplayed })
    }
}
