package de.lorbevik.business.android.aldi_at_ahead.data.repository

import app.common.text.TextTriple
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.shorturl.ShortUrlDataSource
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListRequest
import io.reactivex.Single
import javax.inject.Inject
import network.api.ShortUrlApi

/**
 * Short links of the given products from the back end, one TextTriple(code, name, short URL) per
 * link (ShortUrlViewMapper reads the short URL from value, the original one from label).
 */
class ShortUrlRepositoryImpl @Inject constructor(
    private val shortUrlDataSource: ShortUrlDataSource
) : ShortUrlApi {

    override fun getShortUrls(productListRequest: ProductListRequest): Single<List<TextTriple>> =
        shortUrlDataSource.getShortUrls(productListRequest).map { response ->
            // A response without "data" gives no links.
            response.data.orEmpty().map { TextTriple(it.code, it.name, it.shortUrl) }
        }
}
