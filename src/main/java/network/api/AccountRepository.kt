/*
 * Declares asynchronous product search and carousel-tile loading, each returning an RxJava Single.
 */
package network.api

import app.domain.model.CarouselTileModel
import io.reactivex.Single
import models.CatalogProductModel

interface AccountRepository {
    fun searchProducts(query: String, sort: String): Single<CatalogProductModel>

    /**
     * readMoreUrl may be null, and the Single may emit a null tile.
     */
    fun loadCarouselTile(
        query: String,
        sort: String,
        carouselHeading: String,
        contentType: String,
        readMoreUrl: String?
    ): Single<CarouselTileModel?>
}
