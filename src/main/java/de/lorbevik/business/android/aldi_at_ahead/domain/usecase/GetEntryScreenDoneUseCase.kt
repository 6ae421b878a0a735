package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Single
import javax.inject.Inject
import network.api.ConsentApi
import app.usecase3.SingleUseCase

class GetEntryScreenDoneUseCase @Inject constructor(private val entryScreenDoneRepository: ConsentApi) :
    SingleUseCase<Boolean> {

    /**
     * The result and any error from isConsentGiven pass through unchanged.
     */
    override fun execute(): Single<Boolean> {
        return entryScreenDoneRepository.isConsentGiven()
    }
}
