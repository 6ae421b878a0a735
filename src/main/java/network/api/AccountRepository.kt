package network.api

import app.domain.model.CarouselTileModel
import io.reactivex.Single
import models.CatalogProductModel

interface AccountRepository {
    fun login(email: String, password: String): Single<CatalogProductModel>

    /**
     * All parameters are Strings, so the compiler cannot catch swapped arguments.
     */
    fun register(
        email: String,
        password: String,
        firstname: String,
        lastName: String,
        password1: String?
    ): Single<CarouselTileModel?>
}
