/*
 * Fetches a catalog product model from product list parameters, with the same signature shape as
 * ProductDetailSource.
 */
package network.api

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListParameter
import io.reactivex.Single
import models.CatalogProductModel

interface ProductSource {

    fun fetchProduct(bodyParameters: ProductListParameter): Single<CatalogProductModel>
}
