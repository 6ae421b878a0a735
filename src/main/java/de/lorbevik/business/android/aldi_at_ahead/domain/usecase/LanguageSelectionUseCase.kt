/*
 * Exposes TokenStore.getToken as a SingleUseCase and returns its Single unchanged, with no
 * mapping, caching or error handling.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Single
import javax.inject.Inject
import network.api.TokenStore
import app.usecase3.SingleUseCase

/**
 * Returns the value provided by the language selection repository.
 */
class LanguageSelectionUseCase @Inject constructor(
    private val languageSelectionRepository: TokenStore
) : SingleUseCase<String> {

    override fun execute(): Single<String> {
        return languageSelectionRepository.getToken()
    }
}
