/*
 * Forwards a ProductListRequest to ShortUrlApi.getShortUrls and returns its Single of TextTriple
 * items unchanged, adding no validation, mapping or error handling.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListRequest
import io.reactivex.Single
import javax.inject.Inject
import network.api.ShortUrlApi
import app.common.text.TextTriple
import app.usecase3.ParameterizedSingleUseCase

class ShortUrlUseCase @Inject constructor(
    private val shortUrlRepository: ShortUrlApi
) : ParameterizedSingleUseCase<ProductListRequest, List<TextTriple>> {

    override fun execute(shortUrlParameter: ProductListRequest): Single<List<TextTriple>> {
        return shortUrlRepository.getShortUrls(shortUrlParameter)
    }
}
