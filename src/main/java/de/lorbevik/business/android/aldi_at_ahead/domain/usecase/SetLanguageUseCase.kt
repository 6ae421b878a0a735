/*
 * Saves the string through TokenStore.saveToken when executeWith is called, not on subscription.
 * It then returns an already completed Completable, so exceptions escape from executeWith itself.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Completable
import javax.inject.Inject
import network.api.TokenStore
import app.usecase3.ParameterizedCompletableUseCase

class SetLanguageUseCase @Inject constructor(private val languageSelectionRepository: TokenStore) :
    ParameterizedCompletableUseCase<String> {

    override fun executeWith(parameter: String): Completable {
        languageSelectionRepository.saveToken(parameter)
        return Completable.complete()
    }
}
