package network.api

import app.domain.model.CarouselTileModel
import io.reactivex.Single
import models.CatalogProductModel

interface AccountRepository {
    fun login(query: String, sort: String): Single<CatalogProductModel>

    /**
     * All parameters are Strings, so the compiler cannot catch swapped arguments.
     */
    fun register(
        query: String,
        sort: String,
        carouselHeading: String,
        contentType: String,
        readMoreUrl: String?
    ): Single<CarouselTileModel?>
}
