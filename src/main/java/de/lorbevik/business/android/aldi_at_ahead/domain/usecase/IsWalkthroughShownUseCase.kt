/*
 * Reports the walkthrough flag by returning FlagService.hasActiveSession unchanged, with its value
 * and errors passed straight to subscribers.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Single
import javax.inject.Inject
import network.api.FlagService
import app.usecase3.SingleUseCase

class IsWalkthroughShownUseCase @Inject constructor(private val walkthroughRepository: FlagService) :
    SingleUseCase<Boolean> {

    override fun execute(): Single<Boolean> {
        return walkthroughRepository.hasActiveSession()
    }
}
