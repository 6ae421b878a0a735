/*
 * Use case that takes a page key and returns the repository's Single of string-to-string
 * configuration entries; @JvmSuppressWildcards keeps Map free of Java wildcards for injection.
 */
package app.pageconfig

import app.source.PageRepository
import app.usecase3.ParameterizedSingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class PageConfiguration @Inject constructor(private val pageConfigurationRepository: PageRepository) : ParameterizedSingleUseCase<String, @JvmSuppressWildcards Map<String, String>> {
    override fun execute(pageKey: String): Single<Map<String,String>> {
        return pageConfigurationRepository.loadPage(pageKey)
    }
}
