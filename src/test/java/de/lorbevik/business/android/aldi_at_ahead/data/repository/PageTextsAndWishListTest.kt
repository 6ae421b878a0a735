/*
 * Covers two paths that have to finish as a value or a Rx error instead of throwing. In the first,
 * page texts are read from a preference store that never holds anything. In the second, a carousel
 * tile is loaded through WishListRepository with a null id, and its data source always answers
 * with an empty catalog. The product mapper built in the second test is shared by the catalog
 * mapper and the tile mapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import app.mapper.catalog.ProductDomainMapper
import com.google.gson.Gson
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.WishListUpdateDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageTextsStorage
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.DepositInformationDataMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.FacetDataMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.FacetValueDataMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ProductDetailDataMapper2
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ProductLinkDataMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.PromotionDataMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.RecipeDataMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.StockDataMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.TileSectionMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.BadgesDataMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.CatalogMapper
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import product.model.CatalogEntity

/**
 * Page texts never saved, and a carousel tile without its id: each ends in a value or an error, not a throw.
 */
class PageTextsAndWishListTest {

    /**
     * Every read returns the caller's default and every write is dropped, so no page texts can
     * ever be found.
     */
    private class EmptyStore : PreferenceStore {
        override fun getString(key: String, defaultValue: String?) = defaultValue
        override fun getBoolean(key: String, defaultValue: Boolean) = defaultValue
        override fun getLong(key: String, defaultValue: Long) = defaultValue
        override fun putString(key: String, value: String?) {}
        override fun putLong(key: String, value: Long) {}
        override fun putBoolean(key: String, value: Boolean) {}
        override fun remove(key: String) {}
        override fun clear() {}
    }

    @Test
    fun textsOfAPageNeverSavedEndInAnError() {
        // The NullPointerException arrives through the Single's error channel. A synchronous throw
        // would fail the test before test() subscribed.
        PageTextsStorage(EmptyStore(), Gson()).getTexts("imprint").test()
            .assertError(NullPointerException::class.java)
    }

    @Test
    fun aCarouselTileWithoutItsIdIsAnEmptySection() {
        // This single product mapper feeds both the catalog mapper and the tile section mapper
        // below.
        val products = ProductDomainMapper(ProductDetailDataMapper2(DepositInformationDataMapper()), BadgesDataMapper(), StockDataMapper())
        // The data source ignores all four of its arguments and always answers with an empty
        // CatalogEntity.
        val repository = WishListRepository(WishListUpdateDataSource { _, _, _, _ -> Single.just(CatalogEntity()) },
            CatalogMapper(PromotionDataMapper(), products, ProductLinkDataMapper(), FacetDataMapper(FacetValueDataMapper())),
            TileSectionMapper(products, RecipeDataMapper(BadgesDataMapper())))
        // With a null id the tile is still built: it keeps the given heading and holds no items.
        val tile = repository.loadCarouselTile("code:1:", "name-asc", "Offers", "PRODUCT", null).blockingGet()
        assertEquals("Offers", tile?.heading)
        assertEquals(0, tile?.itemModels?.size)
    }
}
